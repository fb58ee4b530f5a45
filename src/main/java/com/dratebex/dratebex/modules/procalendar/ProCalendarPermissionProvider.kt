/*
 * Maps feature, user, team and plan inputs to calendar permissions.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

/**
 * The enhanced calendar comes only from the feature of that name; users, teams and plans add none.
 */
class ProCalendarPermissionProvider : SYPermissionProvider {
    /**
     * Lists the one permission this provider can grant.
     */
    override fun permissions(): List<SYPermission> = listOf(ProCalendarPermission.ENHANCED_CALENDAR)

    override fun syUserToPermissions(user: User): List<SYPermission> = emptyList()

    /**
     * The match is on the exact string, so the feature name must equal the enum name. Any other
     * name, including one in a different case, yields null.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? = when (feature) {
        "ENHANCED_CALENDAR" -> ProCalendarPermission.ENHANCED_CALENDAR
        else -> null
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? = null

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission> = emptyList()
}
