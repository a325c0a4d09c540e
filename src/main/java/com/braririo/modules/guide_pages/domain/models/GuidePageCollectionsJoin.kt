/*
 * Links a guide page id to a collection parent page id.
 */
package com.braririo.modules.guide_pages.domain.models

class GuidePageCollectionsJoin(
        val guidePageId: String,

        val collectionParentPageId: String
)
