/*
 * Parses the nested "data" object of a push notification JSON payload into nullable string fields
 * plus a silent flag, all filled once in the constructor.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import org.json.JSONObject

class DATA(json: JSONObject) {

    var title: String? = null
    var isSilent: Boolean? = false
    var notificationType: String? = null
    var notificationId: String? = null
    var postId: String? = null

    var type: String? = null
    var eventId: String? = null

    var senderUserId: String? = null
    var timestamp: String? = null
    var chatToken: String? = null
    var chatMessageId: String? = null
    var messageType: String? = null

    var teamId: String? = null
    var teamType: String? = null

    var content: String? = null
    var commentId: String? = null

    var planId: String? = null

    init {
        // getJSONObject throws JSONException when "data" is missing or not an object, so
        // construction fails rather than leaving every field null.
        val data = json.getJSONObject("data")
        // optString with a null fallback yields null when the key is absent; a present non-string
        // value is converted to its string form.
        this.title = data.optString("title", null)
        // An absent or non-boolean value gives false, so isSilent is non-null after construction
        // despite its nullable type.
        this.isSilent = data.optBoolean("isSilent", false)

        this.notificationType = data.optString("notificationType", null)
        this.notificationId = data.optString("notificationId", null)
        this.postId = data.optString("postId", null)

        this.type = data.optString("type", null)
        this.eventId = data.optString("eventId", null)

        this.senderUserId = data.optString("senderUserId", null)
        this.timestamp = data.optString("timestamp", null)
        this.chatToken = data.optString("chatToken", null)
        this.chatMessageId = data.optString("chatMessageId", null)
        this.messageType = data.optString("messageType", null)

        this.teamId = data.optString("teamId", null)
        this.teamType = data.optString("teamType", null)

        this.content = data.optString("content", null)
        this.commentId = data.optString("commentId", null)
        this.planId = data.optString("planId", null)
    }
}
