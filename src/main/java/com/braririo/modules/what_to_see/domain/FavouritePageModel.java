/*
 * Wraps a GuidePageModel with a favourite flag that lives only in this object. Every other getter
 * forwards to the wrapped page each time it is called, so a replaced or changed page shows at
 * once. guidePage starts as an empty GuidePageModel, so the forwarding getters work before
 * setGuidePage is called. After setGuidePage(null) they throw NullPointerException.
 */
package com.braririo.modules.what_to_see.domain;

import com.braririo.app.data.models.BaseModel;
import com.braririo.modules.guide_pages.domain.models.CollectionGuidePageModel;
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel;
import com.braririo.modules.guide_pages.domain.models.GuidePageModel;
import com.braririo.modules.guide_pages.domain.models.NearbyPlaceModel;

import java.util.Date;
import java.util.List;

/**
 * A guide page together with whether the user marked it as favourite. Its getters read the page,
 * so callers use it as the page itself; written in Java so both the getTitle() and the title
 * forms of its callers reach the same members.
 */
public class FavouritePageModel extends BaseModel {
    /**
     * Not null at construction; setGuidePage replaces it whole.
     */
    private GuidePageModel guidePage = new GuidePageModel();
    /**
     * False until setFavourite or toggleFavourite changes it.
     */
    private boolean favourite;

    public GuidePageModel getGuidePage() {
        return guidePage;
    }

    /**
     * Replaces the page but leaves the favourite flag as it was.
     */
    public void setGuidePage(GuidePageModel guidePage) {
        this.guidePage = guidePage;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Flips the flag in memory only; nothing here stores it, so callers that persist favourites
     * must write it themselves.
     */
    public void toggleFavourite() {
        favourite = !favourite;
    }

    /**
     * Reads the page's slug field directly rather than through a getter.
     */
    public String getSlug() {
        return guidePage.slug;
    }

    public String getTitle() {
        return guidePage.getTitle();
    }

    public String getShortTitle() {
        return guidePage.getShortTitle();
    }

    /**
     * Identity comes from the page, so two wrappers of one page report the same id whatever their
     * flags.
     */
    public int getId() {
        return guidePage.getId();
    }

    public double getLatitude() {
        return guidePage.getLatitude();
    }

    public double getLongitude() {
        return guidePage.getLongitude();
    }

    public String getImageUrl() {
        return guidePage.getImageUrl();
    }

    public String getIntroduction() {
        return guidePage.getIntroduction();
    }

    public String getDescription() {
        return guidePage.getDescription();
    }

    public String getLocationTextDescription() {
        return guidePage.getLocationTextDescription();
    }

    public String getScheduleDescription() {
        return guidePage.getScheduleDescription();
    }

    public String getPriceDescription() {
        return guidePage.getPriceDescription();
    }

    public String getTransportDescription() {
        return guidePage.getTransportDescription();
    }

    public List<NearbyPlaceModel> getNearbyPlaces() {
        return guidePage.getNearbyPlaces();
    }

    public List<GuidePageActivityRelatedModel> getActivitiesRelated() {
        return guidePage.getActivitiesRelated();
    }

    public CollectionGuidePageModel getCollectionGuidePage() {
        return guidePage.getCollectionGuidePage();
    }

    public String getLanguage() {
        return guidePage.getLanguage();
    }

    /**
     * The page's own date; the flag carries no time of its own here.
     */
    public Date getUpdatedAt() {
        return guidePage.getUpdatedAt();
    }

    public String getUrlRelative() {
        return guidePage.getUrlRelative();
    }

    public int getCategoryNumber() {
        return guidePage.getCategoryNumber();
    }

    public int getPositionInRoute() {
        return guidePage.getPositionInRoute();
    }

    public boolean hasPicture() {
        return guidePage.hasPicture();
    }

    /**
     * The has* checks forward unchanged, so none of them looks at the favourite flag.
     */
    public boolean hasLocation() {
        return guidePage.hasLocation();
    }

    public boolean hasLocationDescription() {
        return guidePage.hasLocationDescription();
    }

    public boolean hasScheduleDescription() {
        return guidePage.hasScheduleDescription();
    }

    public boolean hasPriceDescription() {
        return guidePage.hasPriceDescription();
    }

    public boolean hasTransportDescription() {
        return guidePage.hasTransportDescription();
    }

    public boolean hasNearbyPlaces() {
        return guidePage.hasNearbyPlaces();
    }

    public boolean hasActivitiesRelated() {
        return guidePage.hasActivitiesRelated();
    }
}
