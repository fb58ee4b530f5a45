/*
 * Lists the poll permissions; each one's id is its enum constant name.
 */
package com.dratebex.androidcoresdk.core.modules.poll

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class SYPollPermission : SYPermission {
    CAN_VIEW_DEFAULT_POST_POLL_DETAIL;

    override var id = name
}
