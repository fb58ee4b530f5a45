/*
 * Plain data holder for one like on a chat message, including who created it.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model

import com.dratebex.androidcoresdk.core.foundation.User

class ChatMessageLike(
    var id: String,
    var chatMessageId: String,
    var likeType: String,
    var createdAt: String,
    var createdBy: User
)
