/*
 * Exposes the single RevenueCat access permission and maps the feature key "REVENUE_CAT" to it for
 * the role service.
 */
package com.dratebex.dratebex.modules.revenuecat

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class RevenueCatModulePermissionProvider : SYPermissionProvider {

    var theModule: RevenueCatModule? = null

    override fun permissions(): List<SYPermission> = listOf(
        RevenueCatPermission.ACCESS_REVENUECAT
    )

    /**
     * Matching is exact and case-sensitive; any other feature string yields null.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? = when (feature) {
        "REVENUE_CAT" -> RevenueCatPermission.ACCESS_REVENUECAT
        else -> null
    }
}
