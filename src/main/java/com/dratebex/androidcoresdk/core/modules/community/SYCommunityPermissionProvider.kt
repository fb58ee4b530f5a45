package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

/**
 * SYCommunityPermissionProvider is an extension of the base SYPermissionProvider API. It is responsible for publishing the community permissions
 * in the system
 */

internal class SYCommunityPermissionProvider : SYPermissionProvider {
    var theModule: SYCommunityModule? = null

    //region Overrides of SYPermissionProvider

    /**
     * Publishes a list containing the set of `SYPermission` instances that can be assigned/consumed via the system
     */
    override fun permissions(): List<SYPermission> {
        // Only this one permission is published; a community permission not listed here cannot be
        // assigned or consumed through this provider.
        return listOf(SYCommunityPermission.CAN_VIEW_COMMUNITY_POST_POLL_DETAIL)
    }

    /**
     * No community permissions are derived from the user, so this always returns an empty list.
     */
    override fun syUserToPermissions(user: User): List<SYPermission> {
        // The user argument is never read, so every user maps to the same empty result.
        return emptyList()
    }


    //endregion
}
