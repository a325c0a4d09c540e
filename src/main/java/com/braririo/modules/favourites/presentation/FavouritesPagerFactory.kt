/*
 * Supplies the favourites pager's two fragments, pages first and activities second, to the shared
 * base factory.
 */
package com.braririo.modules.favourites.presentation

import com.braririo.app.presentation.BasePageFactory
import com.braririo.core.app.presentation.fragments.CoreBaseFragment

class FavouritesPagerFactory : BasePageFactory<CoreBaseFragment>(
    FavouritesPagesFragment.newInstance(),
    FavouriteActivitiesFragment.newInstance()
)
