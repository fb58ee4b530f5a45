package com.dratebex.androidcoresdk.core.modules.alertlist

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.FriendRequest

/**
 * A module that shows a pending request in the alert list.
 */
interface SYFriendRequestHandler {
    fun canHandleFriendRequest(request: FriendRequest): Boolean

    @Composable
    fun formattedMessageView(request: FriendRequest)
}
