/*
 * Registers the pro media permission with the role system and maps feature id strings to it.
 */
package com.dratebex.dratebex.modules.promedia

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

/**
 * Permission provider for Pro Media module
 */
class ProMediaPermissionProvider : SYPermissionProvider {
    /**
     * Returns the single permission this module defines.
     */
    override fun permissions(): List<SYPermission> {
        return listOf(
            ProMediaPermission.ENHANCED_MEDIA_DOWNLOAD
        )
    }

    /**
     * Only the exact string "ENHANCED_MEDIA_DOWNLOAD", which equals the constant's id, maps to a
     * permission; any other id, including other casing, gives null.
     */
    override fun syFeatureToPermission(featureId: String): SYPermission? {
        return when (featureId) {
            "ENHANCED_MEDIA_DOWNLOAD" -> ProMediaPermission.ENHANCED_MEDIA_DOWNLOAD
            else -> null
        }
    }
}
