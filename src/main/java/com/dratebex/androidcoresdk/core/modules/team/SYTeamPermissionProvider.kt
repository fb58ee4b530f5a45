/*
 * Publishes the team permission to the role service and grants it to a user based on their
 * team-creation restriction flag.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class SYTeamPermissionProvider : SYPermissionProvider {
    var theModule: SYTeamModule? = null

    override fun permissions(): List<SYPermission> =
        listOf(SYTeamPermission.CREATE_TEAMS_AND_GROUP)

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        return mutableListOf<SYPermission>().apply {


            // A null flag counts as unrestricted, so only an explicit true withholds the
            // permission.
            if(!(user.isTeamCreationRestricted ?: false)){
                add(SYTeamPermission.CREATE_TEAMS_AND_GROUP)
            }
        }.let {
            // An empty list is reported as null.
            if (it.isEmpty()) null else it
        }
    }
}
