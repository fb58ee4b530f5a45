package com.dratebex.dratebex.modules.scheduledmessages.model

import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.api.graphql.fragment.ScheduledMessageFragment

/**
 * A chat message waiting to be sent at its scheduled time.
 */
class ScheduledMessage(fragment: ScheduledMessageFragment) {
    var id: String? = fragment.id
    var chatId: String? = fragment.chatId
    var message: String? = fragment.message
    var scheduledTime: String? = fragment.scheduledTime
    var uploads: List<Upload> = fragment.uploads.orEmpty().mapNotNull { it?.uploadFragment?.let { upload -> Upload(upload) } }

    /**
     * Takes the values of a newer copy of the same message.
     */
    fun update(from: ScheduledMessage) {
        chatId = from.chatId
        message = from.message
        scheduledTime = from.scheduledTime
        uploads = from.uploads
    }
}
