package com.dratebex.androidcoresdk.core.service.websocket.library

import org.json.JSONArray
import org.json.JSONObject

/**
 * One Socket.IO event, `["name", {params}]`: messageType is the name ("unknown" when there is
 * none), params the object's fields. jsonObj is the event as given.
 */
open class SYWebSocketMessage(val jsonObj: Any) {
    var messageType: String = "unknown"
    var params: Map<String, Any?> = emptyMap()

    init {
        (jsonObj as? JSONArray)?.let { array ->
            (array.opt(0) as? String)?.let { messageType = it }
            (array.opt(1) as? JSONObject)?.let { obj ->
                params = obj.keys().asSequence().associateWith { key -> obj.opt(key).takeIf { it != JSONObject.NULL } }
            }
        }
    }

    override fun toString(): String = jsonObj.toString()
}
