/*
 * Permission of the community module; its id is the constant's name.
 */
package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYCommunityPermission : SYPermission {
    CAN_VIEW_COMMUNITY_POST_POLL_DETAIL;

    override var id: String = name
}
