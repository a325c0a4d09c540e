/*
 * Lists favourite activities with CoreNearbyActivitiesAdapter's behaviour unchanged, adding no
 * members.
 */
package com.braririo.core.modules.favourites.presentation

import android.content.Context

import com.braririo.core.modules.nearby.presentation.CoreNearbyActivitiesAdapter

class CoreFavouritesActivitiesAdapter(context: Context) : CoreNearbyActivitiesAdapter(context)
