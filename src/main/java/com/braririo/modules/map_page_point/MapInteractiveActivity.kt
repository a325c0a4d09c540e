/*
 * Receives a FavouritePageModel as an intent extra, which putExtra can only take because the model
 * is Serializable or Parcelable. setup casts it back and titles the toolbar with the page. Once
 * the map fragment delivers its map, setup places a marker and centres the camera on the page's
 * coordinates.
 */
package com.braririo.modules.map_page_point

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.of
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A guide page's place on a map the user can move and zoom, with a marker titled with the page.
 */
class MapInteractiveActivity : BaseActivity() {

    companion object {
        private const val KEY_PAGE = "KEY_PAGE"
        private const val ZOOM = 15f

        fun getCallingIntent(context: Context, page: FavouritePageModel): Intent {
            val intent = Intent(context, MapInteractiveActivity::class.java)
            intent.putExtra(KEY_PAGE, page)
            return intent
        }
    }

    override val activityLayout: Int = R.layout.activity_map_interactive

    override fun setup() {
        // The non-null cast throws if the extra is missing, so this screen must be started through
        // getCallingIntent.
        val page = getExtra(KEY_PAGE) as FavouritePageModel
        val position = LatLng(page.latitude, page.longitude)

        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvTitle, this).text = page.title

        val mapFragment = SupportMapFragment.newInstance()
        setFragment(R.id.containerMap, mapFragment)
        mapFragment.getMapAsync { map ->
            map.uiSettings.isZoomControlsEnabled = true
            map.addMarker(MarkerOptions().position(position).title(page.title))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        }
    }
}
