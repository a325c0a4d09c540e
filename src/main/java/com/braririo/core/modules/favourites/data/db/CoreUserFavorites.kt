/*
 * Holds a user's favourite activities as one list for observers.
 */
package com.braririo.core.modules.favourites.data.db

import com.braririo.core.modules.favourites.data.LocalActivityModel

class CoreUserFavorites(val favorites: List<LocalActivityModel>)
