/*
 * getCallingIntent packs the coordinates, name and meeting-point text as extras. setup reads them
 * back and fills the title and description. It then adds a fresh map fragment and places the
 * marker and camera only when the map arrives. The only state held in fields is the two text
 * views, found lazily.
 */
package com.braririo.modules.map_meeting_point.presentation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.kosmo.of
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * An activity's meeting point on a map: a marker at the point with the activity's name, and the
 * meeting point's description above the map.
 */
class MapMeetingPointActivity : BaseActivity() {

    companion object {
        private const val KEY_LONGITUDE = "KEY_LONGITUDE"
        private const val KEY_LATITUDE = "KEY_LATITUDE"
        private const val KEY_NAME = "KEY_NAME"
        private const val KEY_MEETING_POINT = "KEY_MEETING_POINT"
        /**
         * A Maps zoom level of 15, close enough to show the streets around the point.
         */
        private const val ZOOM = 15f

        /**
         * Takes longitude before latitude, the opposite of LatLng. Each value is stored under its
         * own key, so the order matters only to callers.
         */
        fun getCallingIntent(
            context: Context,
            longitude: Double,
            latitude: Double,
            name: String,
            meetingPoint: String
        ): Intent {
            val intent = Intent(context, MapMeetingPointActivity::class.java)
            intent.putExtra(KEY_LONGITUDE, longitude)
            intent.putExtra(KEY_LATITUDE, latitude)
            intent.putExtra(KEY_NAME, name)
            intent.putExtra(KEY_MEETING_POINT, meetingPoint)
            return intent
        }

        /**
         * A missing field becomes 0.0 or an empty string. A model without coordinates therefore
         * opens the map at latitude 0, longitude 0.
         */
        fun getCallingIntent(context: Context, braririoActivity: CoreBraririoActivityModel): Intent =
            getCallingIntent(
                context,
                braririoActivity.longitude ?: 0.0,
                braririoActivity.latitude ?: 0.0,
                braririoActivity.name ?: "",
                braririoActivity.meetingPoint ?: ""
            )
    }

    private val tvTitle: TextView by lazy { of<TextView>(R.id.tvTitle, this) }
    private val tvMeetingPoint: TextView by lazy { of<TextView>(R.id.tvMeetingPoint, this) }

    override val activityLayout: Int = R.layout.activity_map_meeting_point

    override fun setup() {
        val name = getExtraString(KEY_NAME, "")
        val meetingPoint = getExtraString(KEY_MEETING_POINT, "")
        val position = LatLng(getExtraDouble(KEY_LATITUDE), getExtraDouble(KEY_LONGITUDE))

        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        tvTitle.text = name
        tvMeetingPoint.text = meetingPoint
        // An empty meeting point hides its text view instead of leaving a blank line.
        tvMeetingPoint.visibility = if (meetingPoint.isEmpty()) View.GONE else View.VISIBLE

        val mapFragment = SupportMapFragment.newInstance()
        setFragment(R.id.containerMap, mapFragment)
        // Runs once the map is ready. The marker's title is the name and its snippet is the
        // meeting point, which may be empty.
        mapFragment.getMapAsync { map ->
            map.addMarker(MarkerOptions().position(position).title(name).snippet(meetingPoint))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        }
    }
}
