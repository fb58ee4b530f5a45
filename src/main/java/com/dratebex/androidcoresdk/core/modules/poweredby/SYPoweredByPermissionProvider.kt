/*
 * Gives the role system the two powered-by permissions and translates feature strings into them.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

// INTERNAL
class SYPoweredByPermissionProvider: SYPermissionProvider {
    var theModule: SYPoweredByModule? = null
    override fun permissions(): List<SYPermission> = listOf(
        SYPoweredByPermission.POWERED_BY_VIEW,
        SYPoweredByPermission.POWERED_BY_NO_ADS
    )

    /**
     * Only the exact strings "POWERED_BY" and "NO_ADS" map to a permission; any other feature
     * returns null.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? = when (feature) {
        "POWERED_BY" -> SYPoweredByPermission.POWERED_BY_VIEW
        "NO_ADS" -> SYPoweredByPermission.POWERED_BY_NO_ADS
        else -> null
    }
}
