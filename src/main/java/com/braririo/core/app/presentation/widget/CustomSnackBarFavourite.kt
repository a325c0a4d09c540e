/*
 * Shows a short favourites snackbar in dark yellow with black text; the elvis fallback picks the
 * added-to-favorites message whenever then returns null.
 */
package com.braririo.core.app.presentation.widget

import android.view.ViewGroup

import com.braririo.core.R
import com.braririo.kosmo.then
import com.google.android.material.snackbar.Snackbar

class CustomSnackBarFavourite {
    companion object {
        fun show(rootView: ViewGroup, isFavourite: Boolean) {
            CustomSnackBar.make(
                rootView, isFavourite.then(R.string.removed_from_favorites) ?: R.string.added_to_favorites,
                Snackbar.LENGTH_SHORT,
                R.color.dark_yellow,
                R.color.black_100
            ).show()
        }
    }
}
