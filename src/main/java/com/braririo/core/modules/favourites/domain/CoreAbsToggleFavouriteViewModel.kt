package com.braririo.core.modules.favourites.domain

import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel

/**
 * A favourite toggle: adds the item to the favourites when it is not one yet, removes it when it
 * is, and flips the item's own flag.
 */
abstract class CoreAbsToggleFavouriteViewModel<T> : CoreBaseKtViewModel() {

    abstract fun toggle(favourite: T?)
}
