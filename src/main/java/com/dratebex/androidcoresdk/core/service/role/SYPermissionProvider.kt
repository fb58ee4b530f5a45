package com.dratebex.androidcoresdk.core.service.role

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User

/**
 * A module's permissions and how it grants them: from the features the server reports as active
 * for the user, from the user, from a team's features and from a subscription plan. Each mapping
 * answers null (or nothing) for what the module does not know.
 */
interface SYPermissionProvider {
    fun permissions(): List<SYPermission>

    fun syFeatureToPermission(feature: String): SYPermission? = null

    fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? = null

    fun syUserToPermissions(user: User): List<SYPermission>? = null

    fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? = null
}
