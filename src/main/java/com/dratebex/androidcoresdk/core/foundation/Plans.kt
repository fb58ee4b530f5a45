/*
 * Checks whether a team's feature list includes VIEW_CHAT_VIEWED.
 */
package com.dratebex.androidcoresdk.core.foundation

class Plans {
    companion object {
        fun canViewChatViewed(teamFeatures: List<String>) =
            teamFeatures.any { it == "VIEW_CHAT_VIEWED" }
    }
}
