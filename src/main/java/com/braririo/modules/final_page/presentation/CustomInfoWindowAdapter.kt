/*
 * Fills a Google Maps info window with a marker's title and HTML location text. The default window
 * frame is kept and only its contents are built here.
 */
package com.braririo.modules.final_page.presentation

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.braririo.R
import com.braririo.kosmo.of
import com.braririo.modules.guide_pages.domain.models.GuidePageModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Holds the last view built, so a null marker gets the previous contents back.
     */
    private var infoWindow: View? = null

    /**
     * Returning null makes the map use its default frame and ask getInfoContents() for the body.
     */
    override fun getInfoWindow(marker: Marker?): View? = null

    override fun getInfoContents(marker: Marker?): View? {
        marker?.let {
            // Every marker shown with this adapter must carry a GuidePageModel as its tag, or the
            // cast throws.
            val item = it.tag as GuidePageModel
            val view = LayoutInflater.from(context).inflate(R.layout.view_map_info_window, null, false)
            val tvTitle = of<TextView>(R.id.tvTitleInfoWindow, view)
            tvTitle.text = item.title ?: ""
            val tvMessage = of<TextView>(R.id.tvMessageInfoWindow, view)
            // The description is parsed as HTML, so tags in it render as formatting.
            tvMessage.text = Html.fromHtml(item.locationTextDescription) ?: ""
            infoWindow = view
        }
        return infoWindow
    }
}
