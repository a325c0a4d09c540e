/*
 * Exposes two independent menu-page streams, parent and child, and each one queries the repository
 * by slug whenever its selection changes. The setters push a slug into a private selection
 * LiveData. switchMap then swaps the observed repository result for the new slug's result and
 * drops the previous one.
 */
package com.braririo.modules.guide_pages.domain

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.main.data.MenuPageRepository

class SearchMenuPageViewModel : BaseKtViewModel() {

    val parentMenuPage: LiveData<CoreResource<MenuGuidePageModel>>

    val childMenuPage: LiveData<CoreResource<MenuGuidePageModel>>
    private val parentMenuSelectedMutable: MutableLiveData<String> = MutableLiveData()
    private val childMenuSelectedMutable: MutableLiveData<String> = MutableLiveData()
    private val repository: MenuPageRepository = MenuPageRepository()

    /**
     * Must stay below the selection fields and the repository, because properties initialize in
     * declaration order and switchMap needs a non-null source.
     */
    init {
        this.parentMenuPage = initParent()
        this.childMenuPage = initChild()
    }

    private fun initParent(): LiveData<CoreResource<MenuGuidePageModel>> {
        return Transformations.switchMap(parentMenuSelectedMutable, Function { slug -> repository.getMenuPageBySlug(slug) })
    }

    private fun initChild(): LiveData<CoreResource<MenuGuidePageModel>> {
        return Transformations.switchMap(childMenuSelectedMutable, Function { slug -> repository.getMenuPageBySlug(slug) })
    }

    /**
     * Null or empty input is ignored, so the last selection and its result stay in place. setValue
     * must run on the main thread.
     */
    fun setParentMenuPageSelected(parent: String?) {
        if (parent != null && !parent.isEmpty()) parentMenuSelectedMutable.setValue(parent)
    }

    fun setChildMenuPageSelected(slug: String?) {
        if (slug != null && !slug.isEmpty()) childMenuSelectedMutable.setValue(slug)
    }
}
