/*
 * A single permission constant whose id is its own name, "SCHEDULED_CHAT".
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.role.SYPermission

enum class ScheduledMessagesPermission: SYPermission {
    SCHEDULED_CHAT;

    override var id: String = this.name
}
