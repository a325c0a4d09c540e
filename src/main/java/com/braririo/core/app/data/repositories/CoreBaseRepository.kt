package com.braririo.core.app.data.repositories

/**
 * Base of the repositories that join the local database and the API through the bound
 * resources.
 */
abstract class CoreBaseRepository
