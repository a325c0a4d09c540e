package com.braririo.core.modules.version_checker.domain.models

/**
 * What the app should do about its version: nothing, ask the user to update, or force the update.
 */
enum class VersionCheckerType {
    NOTHING, ASK_UPDATE, FORCE_UPDATE
}
