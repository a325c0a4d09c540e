/*
 * Resolves a URL to an internal guide page or an external link. prepareUrl completes the relative
 * URL, looks up its menu page, caches any hit in menuMap, then calls internalLink or externalLink.
 * internalLink consumes the cache entry and picks a navigator route, so a page is used only if
 * prepareUrl cached it first. fromWhatToSee is reset after each lookup finishes.
 */
package com.braririo.modules.guide_pages.domain.models

import androidx.lifecycle.Observer
import com.braririo.app.commons.GuidesFragmentManager
import com.braririo.app.commons.navigator
import com.braririo.app.commons.urlUtils
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.urls.domain.CoreUrlsViewModel
import com.braririo.modules.main.data.MenuPageRepository
import java.util.LinkedHashMap

class UrlsViewModel : CoreUrlsViewModel() {
    private val repository = MenuPageRepository()
    private val menuMap: MutableMap<String, MenuGuidePageModel> = LinkedHashMap()
    var fromWhatToSee = false

    override fun prepareUrl(url: String) {
        val completeUrl = urlUtils.getCompletedUrlFromRelative(url)

        val menuLiveData = repository.getMenuPageBySlug(completeUrl)

        menuLiveData.observeForever(object : Observer<CoreResource<MenuGuidePageModel>> {
            override fun onChanged(resource: CoreResource<MenuGuidePageModel>?) {
                // Loading emissions return early, which keeps the observer registered until a
                // final result arrives.
                if (resource?.status == Status.LOADING) return

                if (resource?.data != null) {
                    menuMap[completeUrl] = resource.data!!
                    internalLink.invoke(completeUrl)
                } else externalLink.invoke(completeUrl)

                // observeForever has no lifecycle owner, so the observer removes itself after its
                // first non-loading result.
                menuLiveData.removeObserver(this)
                fromWhatToSee = false
            }
        })
    }

    override var internalLink: (url: String) -> Unit = { url ->
        if (hasActivityAttached() || hasFragmentAttached() && !fragmentGetter.invoke().isDetached) {
            val context = if (hasFragmentAttached())
                fragmentGetter.invoke().requireContext()
            else
                activityGetter.invoke()

            when {
                fromWhatToSee -> navigator.navigateToGuidePageFromSearch(context, url, fromWhatToSee, true)
                menuMap.containsKey(url) -> {
                    if (GuidesFragmentManager.isWhatToSee(url)) navigator.navigateToWhatToSee(context, menuMap[url]!!)
                    else navigator.navigateToGuidePage(context, menuMap[url]!!)

                    menuMap.remove(url)
                }
                else -> navigator.navigateToGuidePageFromSearch(context, url, false, true)
            }
        }
    }
}
