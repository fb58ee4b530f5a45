package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class ProPlanPermissionProvider : SYPermissionProvider {
    override fun permissions(): List<SYPermission> = listOf(ProPlanPermission.ENHANCED_SCREEN_MODES)

    /**
     * Only the feature key "ENHANCED_SCREEN_MODES" maps to a permission.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? = when (feature) {
        ProPlanPermission.ENHANCED_SCREEN_MODES.id -> ProPlanPermission.ENHANCED_SCREEN_MODES
        else -> null
    }

    /** The pro plan ("PRO") is the plan that gives this module's permissions. */
    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? = if (planId == "PRO") permissions() else null
}
