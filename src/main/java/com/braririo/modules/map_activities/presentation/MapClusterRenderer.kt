/*
 * Draws clustered map markers for MainMapItem points, deciding when to group them and which
 * category icon each lone marker shows. Grouping needs both the library's size rule, with a
 * minimum cluster size of 20, and a zoom below 18. That zoom is the value cached in onCameraIdle,
 * so the zoom check only changes if this renderer receives camera idle events. Lone markers take
 * their icon from the category map passed in, except the marker stored by setMarkSelected, which
 * keeps the icon it already has. Marker clicks reaching this listener are consumed without any
 * action.
 */
package com.braririo.modules.map_activities.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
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

class MapClusterRenderer(
        private val context: Context,
        private val map: GoogleMap,
        clusterManager: ClusterManager<MainMapItem<*>>,
        private val iconsMarkersCategoryMap: Map<Int, BitmapDescriptor>,
        private val onItemSelectedRendered: () -> Unit = {},
        private val onClusterMarkerItemRendered: (marker: Marker) -> Unit = {}
) : DefaultClusterRenderer<MainMapItem<*>>(
        context,
        map,
        clusterManager
),
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    companion object {
        /**
         * Shared by all instances through the companion object; applied in init and also returned
         * by getMinClusterSize.
         */
        private var MIN_CLUSTER_SIZE = 20
    }

    private var iconDefaultSize: BitmapDescriptor? = null
    // Starts at 0, so until the first camera idle every cluster that passes the size rule is
    // grouped.
    private var currentZoomLevel = 0f
    // Compared by equality in onClusterItemRendered; while null, every rendered marker gets its
    // category icon.
    private var markerSelected: Marker? = null

    init {
        minClusterSize = MIN_CLUSTER_SIZE
    }

    // Creates a blank bitmap 20 px larger in each direction than the meeting-point icon
    // dimensions, then draws the category drawable scaled to those dimensions at the top-left.
    // This leaves a transparent 20 px strip on the right and bottom. For example, a width of 40
    // and a height of 50 give a 60 by 70 bitmap.
    private fun makeBitmap(context: Context, categoryNumber: Int, markerLabel: String?): Bitmap {
        val scale = context.resources.displayMetrics.density

        val size = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        val width = context.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_width)

        val mMutableBitmap = Bitmap.createBitmap(width + 20, size + 20, Bitmap.Config.ARGB_8888)

        // Passing false for the filter flag scales without bilinear filtering.
        val mProfileBitmap = Bitmap.createScaledBitmap(getBitmapByCategory(categoryNumber).bitmap, width, size, false)

        val result = Bitmap.createBitmap(mMutableBitmap.width, mMutableBitmap.height, mMutableBitmap.config)

        //draw bitmaps into result
        val mCanvas = Canvas(result)

        mCanvas.drawBitmap(mMutableBitmap, Matrix(), null)
        mCanvas.drawBitmap(mProfileBitmap, Matrix(), null)

        val mPaintLabel = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaintLabel.color = Color.WHITE
        mPaintLabel.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        mPaintLabel.textSize = 11 * scale

        return result
    }

    private fun getBitmapByCategory(categoryNumber: Int): BitmapDrawable {
        // The cast throws ClassCastException if the resource is not a BitmapDrawable, such as a
        // vector drawable.
        return context.resources.getDrawable(getDrawableByCategory(categoryNumber)) as BitmapDrawable
    }

    private fun getDrawableByCategory(categoryNumber: Int): Int {
        // Unknown category numbers fall back to the generic map marker, the same icon ACTIVITY
        // uses. NEARBY_TRIP shares the tourist visit icon.
        return when (categoryNumber) {
            CategoryPageModel.AIRPORT -> R.drawable.ic_marker_airport
            CategoryPageModel.TRAIN_STATION -> R.drawable.ic_marker_train
            CategoryPageModel.BUS_STATION -> R.drawable.ic_marker_bus
            CategoryPageModel.PORT -> R.drawable.ic_marker_port
            CategoryPageModel.STREET -> R.drawable.ic_marker_square
            CategoryPageModel.BEACH -> R.drawable.ic_marker_beach
            CategoryPageModel.TOURIST_VISIT -> R.drawable.ic_marker_tourist_visits
            CategoryPageModel.MUSEUM -> R.drawable.ic_marker_museums
            CategoryPageModel.RELIGIOUS_BUILDING -> R.drawable.ic_marker_religious
            CategoryPageModel.PARK -> R.drawable.ic_marker_parks
            CategoryPageModel.SHOPPING -> R.drawable.ic_marker_shopping
            CategoryPageModel.THEME_PARK -> R.drawable.ic_marker_theme_park
            CategoryPageModel.ZOO -> R.drawable.ic_marker_zoo
            CategoryPageModel.LEISURE -> R.drawable.ic_marker_leissure
            CategoryPageModel.BUILDING -> R.drawable.ic_marker_buildings
            CategoryPageModel.HOTEL -> R.drawable.ic_marker_hotels
            CategoryPageModel.RESTAURANT -> R.drawable.ic_marker_restaurants
            CategoryPageModel.NEARBY_TRIP -> R.drawable.ic_marker_tourist_visits
            CategoryPageModel.ACTIVITY -> R.drawable.ic_marker_map
            else -> R.drawable.ic_marker_map
        }
    }


    override fun onBeforeClusterItemRendered(item: MainMapItem<*>, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // A new bitmap is built on every item render and stored in iconDefaultSize, not set on
        // markerOptions. The visible icon is assigned later in onClusterItemRendered.
        iconDefaultSize = BitmapDescriptorFactory.fromBitmap(makeBitmap(context, item.categoryNumber, item.markerLabel))
    }


    override fun getColor(clusterSize: Int): Int {
        // Every cluster bubble uses the brand color, whatever its size.
        return ContextCompat.getColor(context, R.color.colorBraririo)
    }

    override fun getMinClusterSize(): Int = MIN_CLUSTER_SIZE

    override fun shouldRenderAsCluster(cluster: Cluster<MainMapItem<*>>): Boolean {
        return when {
            // For example, a cluster of 25 items at zoom 17.5 is grouped. The same cluster at zoom
            // 18 or more, or any cluster the library rejects by size, is drawn as separate markers
            // and calls onItemSelectedRendered on each such check.
            super.shouldRenderAsCluster(cluster) && currentZoomLevel < 18F -> true
            else -> {
                onItemSelectedRendered()
                false
            }
        }
    }

    override fun onCameraIdle() {
        currentZoomLevel = map.cameraPosition.zoom
    }

    override fun onClusterItemRendered(clusterItem: MainMapItem<*>, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // The tag keeps the category number so it can be read later from the Marker alone, and the
        // empty title leaves the info window without text.
        marker.tag = clusterItem.categoryNumber
        marker.title = ""

        // The selected marker keeps its current icon, while every other marker is reset to the
        // icon mapped to its category.
        if (marker != markerSelected) {
            marker.setIcon(iconsMarkersCategoryMap[clusterItem.categoryNumber])
        }

        marker.hideInfoWindow()
        onClusterMarkerItemRendered(marker)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes every click given to this listener, so the map neither centers
        // on the marker nor opens its info window.
        return true
    }

    // Only records the marker; the icon exemption in onClusterItemRendered applies from the next
    // render onward.
    fun setMarkSelected(marker: Marker) {
        markerSelected = marker
    }

    override fun onClusterRendered(cluster: Cluster<MainMapItem<*>>, marker: Marker) {
        super.onClusterRendered(cluster, marker)

    }
}
