package com.braririo.core.modules.user.presenter

/**
 * Marks the screens that show the common profile rows ([commonProfile], [updateCurrency]).
 */
interface CommonProfileImpl
