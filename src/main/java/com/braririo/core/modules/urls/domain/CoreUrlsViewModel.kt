package com.braririo.core.modules.urls.domain

import android.content.Context
import androidx.fragment.app.Fragment
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel

/**
 * Base ViewModel that handles clicked URLs, depending on whether they are internal or external.
 * <br>
 * - Internal => guide page navigation
 * - External => external web
 */
abstract class CoreUrlsViewModel : CoreBaseKtViewModel() {

    /**
     * Completes the relative url and navigates to the guide page for it,
     * using the attached Fragment's context or the attached Activity.
     */
    open var internalLink: (url: String) -> Unit = {

        if (hasActivityAttached() || hasFragmentAttached() && !(fragmentGetter() as Fragment).isDetached){
            // When a fragment is attached its context is used even if an activity is attached too;
            // the activity is used only when no fragment is attached.
            val context: Context = if (hasFragmentAttached()) (fragmentGetter() as Fragment).requireContext() else activityGetter() as Context

            // Clicked links arrive relative, so they are completed into a full URL before being
            // passed to the navigator.
            val fullUrl = CoreManager.getUrlUtils().getCompletedUrlFromRelative(it)

            CoreManager.getNavigator().navigateToGuidePageFromSearch(context, fullUrl, false,true)

        }
    }

    /**
     * If it is an external url, open it as an external web
     */
    open var externalLink: (url: String) -> Unit = {
        if (hasActivityAttached() || hasFragmentAttached() && !(fragmentGetter() as Fragment).isDetached){
            val context: Context = if (hasFragmentAttached()) (fragmentGetter() as Fragment).requireContext() else activityGetter() as Context

            val fullUrl = coreUrlUtils.getCompletedUrlFromRelative(it)
            CoreManager.getNavigator().navigateToExternalWeb(context, fullUrl)
        }
    }

    /**
     * Subclasses decide whether a URL goes to internalLink or externalLink.
     */
    abstract fun prepareUrl(url: String)
}
