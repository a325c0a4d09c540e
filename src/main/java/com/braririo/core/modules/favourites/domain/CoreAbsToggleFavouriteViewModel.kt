package com.braririo.core.modules.favourites.domain

import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel

/**
 * Adds a favourite of type T, or removes it when it already is one. A null item is ignored.
 */
abstract class CoreAbsToggleFavouriteViewModel<T> : CoreBaseKtViewModel() {

    abstract fun toggle(favourite: T?)
}
