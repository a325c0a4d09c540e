/*
 * Draws map markers for route items of one category: each item gets that category's icon with its
 * route number printed in a black circle near the lower right. onBeforeClusterItemRendered builds
 * the icon and caches it under positionInRoute, then onClusterItemRendered applies the cached icon
 * to the created marker and tags it with the same number, so for each item the first callback must
 * run before the second. Groups of two or more items are drawn as clusters in the app colour.
 * Camera idle events record the zoom level, and marker clicks are not consumed.
 */
package com.braririo.modules.map_filter_pages.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.braririo.R
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class MapFilterActivitiesClusterRenderer(
        private val context: Context,
        private val map: GoogleMap,
        clusterManager: ClusterManager<FilterActivityMapItem>,
        private val categoryNumber: Int
) : DefaultClusterRenderer<FilterActivityMapItem>(context, map, clusterManager), GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private var iconDefaultSize: BitmapDescriptor? = null
    /**
     * Keyed by positionInRoute, so two items with the same number share one entry and the icon
     * built last replaces the earlier one.
     */
    private val icons = HashMap<Int, BitmapDescriptor>()
    private var currentZoomLevel = 0f

    /**
     * The output bitmap is 20 px wider and taller than the marker dimensions, leaving room for the
     * badge circle to extend past the background's lower edge.
     */
    fun makeBitmap(context: Context, text: String?): Bitmap {

        val scale = context.resources.displayMetrics.density
        val markerHeight = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val markerWidth = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)


        val bitmapToDraw = Bitmap.createBitmap(markerWidth + 20, markerHeight + 20, Bitmap.Config.ARGB_8888)

        // The category drawable must decode to a BitmapDrawable, otherwise the cast throws
        // ClassCastException.
        val backgroundBitmap = (context.resources.getDrawable(getDrawableByCategory(categoryNumber)) as BitmapDrawable).bitmap

        // The background is stretched to the marker dimension resources without filtering and
        // drawn at the top-left corner.
        val scaledBackground = Bitmap.createScaledBitmap(backgroundBitmap, markerWidth, markerHeight, false)

        val mutableBitmap = Bitmap.createBitmap(bitmapToDraw.width, bitmapToDraw.height, bitmapToDraw.config)
        val canvas = Canvas(mutableBitmap)

        canvas.drawBitmap(bitmapToDraw, Matrix(), null)
        canvas.drawBitmap(scaledBackground, Matrix(), null)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        // Text size is 11 dp converted to pixels, for example 22 px at density 2.0.
        paint.textSize = 11 * scale

        // Null or empty text leaves the plain category icon without a badge.
        if (text != null && text.isNotEmpty()) {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)

            // The text is right-aligned against the background's right edge: a 60 px wide
            // background and 14 px wide text give xPos 46.
            val xPos = scaledBackground.width - bounds.width()
            val yPos = scaledBackground.height

            val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
            paint2.color = Color.BLACK

            // Multi-digit numbers put the circle centre 7 px right of the text start, single
            // digits 9 px; the 20 px radius circle is centred 12 px above the baseline, so on a 60
            // px tall background it spans y 28 to 68, which fits inside the 80 px canvas.
            if (text.length > 1) {
                canvas.drawCircle((xPos + 7).toFloat(), (yPos - 12).toFloat(), 20f, paint2)
            } else {
                canvas.drawCircle((xPos + 9).toFloat(), (yPos - 12).toFloat(), 20f, paint2)
            }

            // The text is drawn after the circle so it sits on top, with its baseline on the
            // background's bottom edge.
            canvas.drawText(text, xPos.toFloat(), yPos.toFloat(), paint)
        }

        return mutableBitmap
    }

    /**
     * Each category constant picks its own marker drawable, except that NEARBY_TRIP reuses the
     * tourist visit icon, and ACTIVITY and any unmatched value fall back to ic_marker_map.
     */
    private fun getDrawableByCategory(categoryNumber: Int): Int {

        return if(categoryNumber == CategoryPageModel.AIRPORT){
            R.drawable.ic_marker_airport
        } else if(categoryNumber == CategoryPageModel.TRAIN_STATION) {
            R.drawable.ic_marker_train
        } else if(categoryNumber == CategoryPageModel.BUS_STATION) {
            R.drawable.ic_marker_bus
        }else if(categoryNumber == CategoryPageModel.PORT) {
        R.drawable.ic_marker_port
    }
        else if(categoryNumber == CategoryPageModel.STREET) {
            R.drawable.ic_marker_square
        }else if(categoryNumber == CategoryPageModel.BEACH) {
            R.drawable.ic_marker_beach
        }
        else if(categoryNumber == CategoryPageModel.TOURIST_VISIT) {
            R.drawable.ic_marker_tourist_visits
        }
        else if(categoryNumber == CategoryPageModel.MUSEUM) {
            R.drawable.ic_marker_museums
        }
        else if(categoryNumber == CategoryPageModel.RELIGIOUS_BUILDING) {
            R.drawable.ic_marker_religious
        }
        else if(categoryNumber == CategoryPageModel.PARK) {
            R.drawable.ic_marker_parks
        }
        else if(categoryNumber == CategoryPageModel.SHOPPING) {
            R.drawable.ic_marker_shopping
        }
        else if(categoryNumber == CategoryPageModel.THEME_PARK) {
            R.drawable.ic_marker_theme_park
        }
        else if(categoryNumber == CategoryPageModel.ZOO) {
            R.drawable.ic_marker_zoo
        }
        else if(categoryNumber == CategoryPageModel.LEISURE) {
            R.drawable.ic_marker_leissure
        }
        else if(categoryNumber == CategoryPageModel.BUILDING) {
            R.drawable.ic_marker_buildings
        }
        else if(categoryNumber == CategoryPageModel.HOTEL) {
            R.drawable.ic_marker_hotels
        }
        else if(categoryNumber == CategoryPageModel.RESTAURANT) {
            R.drawable.ic_marker_restaurants
        }
        else if(categoryNumber == CategoryPageModel.NEARBY_TRIP) {
            R.drawable.ic_marker_tourist_visits
        }

        else if(categoryNumber == CategoryPageModel.ACTIVITY) {
            R.drawable.ic_marker_map
        }
       else  {
            R.drawable.ic_marker_map
        }
    }

    /**
     * Only the icon cache is filled here; the marker gets its icon later in onClusterItemRendered.
     */
    override fun onBeforeClusterItemRendered(item: FilterActivityMapItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        val icon = BitmapDescriptorFactory.fromBitmap(makeBitmap(context, item.positionInRoute.toString()))
        icons[item.positionInRoute] = icon
    }

    /**
     * Clusters of every size get the same app colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.colorBraririo)
    }

    /**
     * Any group of two or more items is drawn as a cluster, so only isolated items show their
     * numbered icons.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<FilterActivityMapItem>): Boolean {
        return cluster.size > 1
    }

    override fun onCameraIdle() {
        // The latest zoom is kept in currentZoomLevel, which starts at 0.
        currentZoomLevel = map.cameraPosition.zoom
    }

    override fun onClusterItemRendered(clusterItem: FilterActivityMapItem, marker: Marker){
        super.onClusterItemRendered(clusterItem, marker)
        // The tag carries the same positionInRoute used as the icon cache key, and the empty title
        // with a hidden info window keeps a label from appearing over the number.
        marker.tag = clusterItem.positionInRoute
        marker.title = ""
        marker.setAnchor(0.5f, 0.5f)
        marker.hideInfoWindow()
        // This relies on onBeforeClusterItemRendered having cached an icon for this number; a
        // missing entry passes null, which gives the default marker.
        marker.setIcon(icons[clusterItem.positionInRoute])
    }

    /**
     * Returning false leaves the click unconsumed, so the map's default handling still runs.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

}
