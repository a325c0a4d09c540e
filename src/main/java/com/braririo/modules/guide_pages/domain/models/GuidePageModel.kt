/*
 * Describes a guide page read by Gson, where several JSON keys map to differently named fields,
 * plus unannotated fields such as pageCategory, language and positionInRoute. The has methods turn
 * nullable lists, strings and zero coordinates into yes/no checks.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

class GuidePageModel : BaseModel() {

    //region Variables

    @Expose
    @SerializedName("slug")
    lateinit var slug: String

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("shortTitle")
    var shortTitle: String? = null

    @Expose
    @SerializedName("introduction")
    var introduction: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * JSON key location fills this field; transport, schedule, price and slugId below are renamed
     * the same way.
     */
    @Expose
    @SerializedName("location")
    var locationTextDescription: String? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @Expose
    @SerializedName("longitude")
    var longitude: Double = 0.0

    @Expose
    @SerializedName("slugId")
    var id: Int = 0

    @Expose
    @SerializedName("keywords")
    var keywords: String? = null

    @Expose
    @SerializedName("zoom")
    var zoom: Int = 0

    /**
     * The JvmName makes the Java getter hasPicture() rather than getHasPicture().
     */
    @Expose
    @SerializedName("hasPicture")
    @get:JvmName("hasPicture")
    var hasPicture: Boolean = false

    @Expose
    @SerializedName("transport")
    var transportDescription: String? = null

    @Expose
    @SerializedName("schedule")
    var scheduleDescription: String? = null

    @Expose
    @SerializedName("price")
    var priceDescription: String? = null

    @Expose
    @SerializedName("collections")
    var collectionPages: List<CollectionPageModel>? = null
        /**
         * Only this class, or Gson writing the field by reflection, can assign it.
         */
        private set

    /**
     * getCategoryNumber dereferences this with !!, so it throws while this is null.
     */
    var pageCategory: CategoryPageModel? = null

    @Expose
    @SerializedName("nearbyPlaces")
    var nearbyPlaces: List<NearbyPlaceModel>? = null

    var updatedAt: Date? = null

    var language: String? = null

    var positionInRoute: Int = 0

    var collectionGuidePage: CollectionGuidePageModel? = null

    /**
     * Not derived from latitude in this class; stays 0.0 until assigned.
     */
    var latitudeCosRad: Double = 0.0
    var latitudeSinRad: Double = 0.0

    var longitudeCosRad: Double = 0.0
    var longitudeSinRad: Double = 0.0

    @Expose
    @SerializedName("relatedActivities")
    var activitiesRelated: List<GuidePageActivityRelatedModel>? = null

    var urlRelative: String = ""

    //endregion

    //region Getters

    fun getCategoryNumber() = pageCategory!!.number

    //endregion

    //region Public Methods

    fun hasCollectionPages() = !collectionPages.isNullOrEmpty()
    /**
     * Both must be non-zero: latitude 0.0 with longitude -43.2 gives false, as does the 0.0
     * default.
     */
    fun hasLocation() = latitude != 0.0 && longitude != 0.0
    fun hasLocationDescription() = !this.locationTextDescription.isNullOrEmpty()
    fun hasTransportDescription() = !this.transportDescription.isNullOrEmpty()
    fun hasScheduleDescription() = !this.scheduleDescription.isNullOrEmpty()
    fun hasPriceDescription() = !this.priceDescription.isNullOrEmpty()
    /**
     * A null list and an empty list both return false.
     */
    fun hasNearbyPlaces() = !nearbyPlaces.isNullOrEmpty()

    fun hasActivitiesRelated() = !activitiesRelated.isNullOrEmpty()

    //endregion
}
