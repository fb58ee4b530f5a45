package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

class ScheduledMessagesPermissionProvider : SYPermissionProvider {

    var theModule: ScheduledMessagesModule? = null

    override fun permissions(): List<SYPermission> {
        return listOf(ScheduledMessagesPermission.SCHEDULED_CHAT)
    }

    /**
     * Scheduling is granted by the "SCHEDULED_CHAT" feature of the user's plan; other feature
     * names map to null.
     */
    override fun syFeatureToPermission(feature: String): SYPermission? {
        return when (feature) {
            "SCHEDULED_CHAT" -> ScheduledMessagesPermission.SCHEDULED_CHAT
            else -> null
        }
    }
}
