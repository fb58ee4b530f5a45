package com.dratebex.dratebex.modules.intercom

enum class IntercomPushType {
    Conversation,
    Other
}

/** A messenger push: its type, the raw data and the id of the item it points at. */
data class IntercomPushPayload(
    val type: IntercomPushType,
    val raw: Map<String, String>,
    val id: String?
)

object IntercomPushParser {
    /** A push that names a conversation is a conversation push. */
    fun parse(data: Map<String, String>): IntercomPushPayload {
        val conversationId = data["conversation_id"]
        return if (conversationId != null) {
            IntercomPushPayload(IntercomPushType.Conversation, data, conversationId)
        } else {
            IntercomPushPayload(IntercomPushType.Other, data, data["instance_id"])
        }
    }
}
