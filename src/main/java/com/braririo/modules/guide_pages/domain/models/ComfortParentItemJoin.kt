/*
 * Pairs a comfort parent id with a comfort item id.
 */
package com.braririo.modules.guide_pages.domain.models

class ComfortParentItemJoin(
        val joinComfortParentId: String,
        val joinComfortItemId: String
)
