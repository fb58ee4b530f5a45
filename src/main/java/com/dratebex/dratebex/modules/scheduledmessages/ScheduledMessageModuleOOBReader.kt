/*
 * Reacts to out-of-band chat messages: a message of type message_to_client created by the current
 * user makes the module remove timed-up scheduled messages from its local list, and any other
 * message is only logged.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import android.util.Log
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceOOBReaderInterface

class ScheduledMessageModuleOOBReader : ChatServiceOOBReaderInterface {
    var theModule: ScheduledMessagesModule? = null

    override fun onReceiveOOBMessage(message: ChatMessage, from: SYModule) {
        // Both conditions must hold; a message from another user with the same type only reaches
        // the log.
        if (message.createdById == Session.shared.currentUser?.userId && message.messageType == "message_to_client") {
            theModule?.removeTimedUpScheduledMessageLocally()
        } else {
            Log.d("ScheduledMessageModuleOOBReader", "message type: ${message.messageType}")
        }
    }
}
