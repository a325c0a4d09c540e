package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel

class GroupedSearch(total: Int, data: List<SearchResult>?) : BaseModel() {

    //region Variables

    private var data: List<SearchResult>? = data
    private var total: Int = total

    //endregion

    //region Getters

    fun getTotal() = total
    /**
     * A null list is replaced by an empty one, and total drops to 0 only once this runs.
     */
    fun getData(): List<SearchResult> {

        //Si data es null se inicializa con una lista vacía y el total a 0
        if (data == null) {
            data = ArrayList()
            total = 0
        }

        return data as List<SearchResult>
    }

    //endregion
}
