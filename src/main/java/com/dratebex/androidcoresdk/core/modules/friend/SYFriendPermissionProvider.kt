/*
 * Declares ADD_CONTACT as the friend module's only permission and grants it to any user whose
 * contact creation is not restricted.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class SYFriendPermissionProvider : SYPermissionProvider {

    var theModule: SYFriendModule? = null

    override fun permissions(): List<SYPermission> {
        return listOf(
            SYFriendPermission.ADD_CONTACT,
        )
    }

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        val permissions = mutableListOf<SYPermission>()
        // A null restriction flag counts as unrestricted, so the permission is granted.
        if (!(user.isContactCreationRestricted ?: false)) {
            permissions.add(SYFriendPermission.ADD_CONTACT)
        }
        // With a single possible permission, null is returned exactly for restricted users.
        if (permissions.isEmpty()) {
            return null
        }
        return permissions
    }
}
