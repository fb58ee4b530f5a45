/*
 * Declares the team module's single permission, whose id is its enum name.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYTeamPermission: SYPermission {
    CREATE_TEAMS_AND_GROUP
    ;

    override var id: String = name
}
