/*
 * Defines the friend module's single permission, whose id is its enum name.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYFriendPermission : SYPermission {
    ADD_CONTACT;

    override var id: String = name
}
