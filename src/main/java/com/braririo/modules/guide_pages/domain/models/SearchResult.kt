/*
 * Abstract base that pairs a slug with a name, which is exposed only through getName.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel

abstract class SearchResult(private val name: String, val slug: String) : BaseModel() {
    fun getName() = name
}
