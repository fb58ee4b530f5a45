package com.dratebex.androidcoresdk.utils

import org.json.JSONObject

/** An error as the screens show it: the server's code (0 when it gave none) and its message. */
class SYError(val code: Int, val message: String)

class SYErrorHelper {
    companion object {
        val shared = SYErrorHelper()
    }

    /**
     * The server reports a failure as a JSON message, {"code": 10, "message": "..."}; any other
     * message is kept as it is, with code 0.
     */
    fun errorFrom(error: Error): SYError {
        val text = error.message ?: "Unknown error"
        return try {
            val json = JSONObject(text)
            SYError(json.optInt("code", 0), json.optString("message", text))
        } catch (e: Exception) {
            SYError(0, text)
        }
    }
}
