/*
 * Supplies the nearby screen's pages: a new NearbyPagesFragment and NearbyActivitiesFragment each
 * time it is constructed.
 */
package com.braririo.modules.nearby.presentation

import com.braririo.app.presentation.BasePageFactory
import com.braririo.core.app.presentation.fragments.CoreBaseFragment

class NearbyPagerFactory() : BasePageFactory<CoreBaseFragment>(
        NearbyPagesFragment.newInstance(),
        NearbyActivitiesFragment.newInstance()
)
