/*
 * Search result holder with destination and activity groups, each defaulting to an empty
 * GroupedSearch rather than null.
 */
package com.braririo.modules.main.domain

import com.braririo.app.data.models.BaseModel
import com.braririo.modules.guide_pages.domain.models.GroupedSearch

open class SearchResponse  : BaseModel(){
    var destinations: GroupedSearch = GroupedSearch(0, ArrayList())
    var activities: GroupedSearch = GroupedSearch(0, ArrayList())

}
