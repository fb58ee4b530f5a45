/*
 * Declares the poll module's permissions for the role service: a single permission to view the
 * default post poll detail.
 */
package com.dratebex.androidcoresdk.core.modules.poll

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class SYPollModulePermissionProvider : SYPermissionProvider {
    var theModule: SYPollModule? = null

    override fun permissions(): List<SYPermission> {
        return listOf(SYPollPermission.CAN_VIEW_DEFAULT_POST_POLL_DETAIL)
    }

    /**
     * The user argument is never read, so every user receives the same one-element list.
     */
    override fun syUserToPermissions(user: User): List<SYPermission> {
        return listOf(SYPollPermission.CAN_VIEW_DEFAULT_POST_POLL_DETAIL)
    }
}
