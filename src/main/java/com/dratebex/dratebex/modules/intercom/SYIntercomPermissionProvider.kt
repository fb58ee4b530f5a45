/*
 * Registers the premium-support permission with the role system and maps feature strings to it.
 * Only the exact, case-sensitive string "PREMIUM_SUPPORT" resolves to the permission; any other
 * feature yields null.
 */
package com.dratebex.dratebex.modules.intercom

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class SYIntercomPermissionProvider : SYPermissionProvider {

    var theModule: SYIntercomModule? = null

    override fun permissions(): List<SYPermission> {
        return listOf(SYIntercomPermission.PREMIUM_SUPPORT)
    }
    override fun syFeatureToPermission(feature: String): SYPermission? {
        return when (feature) {
            "PREMIUM_SUPPORT" -> SYIntercomPermission.PREMIUM_SUPPORT
            else -> null
        }
    }
}
