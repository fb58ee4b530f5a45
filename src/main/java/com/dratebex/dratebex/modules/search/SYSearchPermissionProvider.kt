/*
 * Exposes a single enhanced-search permission to the role framework and maps the feature string
 * "ENHANCED_SEARCH" to it, while any other feature string yields null.
 */
package com.dratebex.dratebex.modules.search

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class SYSearchPermissionProvider : SYPermissionProvider {

    var theModule: SYSearchModule? = null

    override fun permissions(): List<SYPermission> {
        return listOf(
            SYEnhancedSearchPermission.ENHANCED_SEARCH
        )
    }

    /**
     * Matching is exact and case-sensitive, so "enhanced_search" returns null.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? {
        return when (feature) {
            "ENHANCED_SEARCH" -> {
                SYEnhancedSearchPermission.ENHANCED_SEARCH
            }
            else -> null
        }
    }
}
