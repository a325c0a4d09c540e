package com.braririo.core.modules.version_checker.data

import com.braririo.core.app.data.models.CoreBaseModel

/**
 * The remote config's newest version: its code, from when the update applies, and whether it is
 * forced.
 */
class VersionUpdateDataModel(
    val versionCode: Int = 0,
    val whenUpdateMillis: Long = 0,
    val isForceUpdate: Boolean = false
) : CoreBaseModel()
