/*
 * Claims every friend request and renders it with the request-friend string, showing the sender's
 * first and last names joined by a space and bolded.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.modules.alertlist.SYFriendRequestHandler

class SYFriendModuleFriendRequestHandler : SYFriendRequestHandler {
    override fun canHandleFriendRequest(request: FriendRequest): Boolean {
        return true
    }

    @Composable
    override fun formattedMessageView(request: FriendRequest) {
        // A missing name becomes empty, so firstName Ann with no lastName gives "Ann " with a
        // trailing space.
        StyledText(
            text = stringResource(R.string.alert_request_friend, setBoldText((request.firstName ?: "") + ' ' + (request.lastName ?: "")))
        )
    }
}
