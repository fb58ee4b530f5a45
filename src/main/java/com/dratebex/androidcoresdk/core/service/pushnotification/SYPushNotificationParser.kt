/*
 * Reads a message map whose "data" entry is a JSON string and records a few fields, such as badge,
 * silent, type and chat token, in a property map. After `parse`, `strValueFor` and `intValueFor`
 * read those fields.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import java.util.NoSuchElementException

import org.json.JSONException
import org.json.JSONObject

class SYPushNotificationParser {
    /**
     * Never cleared, so keys from an earlier `parse`, such as "badge" or "chatToken", remain if a
     * later message lacks them.
     */
    private var mProps: MutableMap<String, Any> = mutableMapOf()

    /**
     * Returns false on a JSON or lookup failure and true otherwise, including when "data" is
     * absent and nothing is stored.
     */
    fun parse(message: Map<String, Any>): Boolean
    {
        try {

            if (message["data"] != null)
            {
                val jsonString = message["data"].toString()
                val json = JSONObject(jsonString)
                // The string must hold an outer object with a nested "data" object; "badge" is
                // read from the outer one and the rest from the inner one. For example,
                // {"badge":3,"data":{"type":"chat"}} stores badge 3, silent "false" and type
                // "chat".
                val pushDetails = json.getJSONObject("data")
                if (json.has("badge")) {
                    val badge = json.getInt("badge")
                    mProps["badge"] = badge
                }

                if (pushDetails.has("silent")) {
                    val silent = pushDetails.getString("silent")
                    mProps["silent"] = silent
                } else {
                    mProps["silent"] = "false"
                }

                if (pushDetails.has("type")) {
                    val type = pushDetails.getString("type")
                    mProps["type"] = type
                } else {
                    mProps["type"] = "notification"
                }

                if (pushDetails.has("chatToken")) {
                    val chatToken = pushDetails.getString("chatToken")
                    mProps["chatToken"] = chatToken
                }
            }

        }
        catch (e: NullPointerException) {
            return false
        }
        catch (e:NoSuchElementException)  {
            return false
        }
        catch (e: JSONException) {
            return false
        }
        return true
    }

    fun strValueFor(key: String) :String?
    {
        // "badge" is stored as an Int, so asking for it here gives null.
        if(mProps.isNotEmpty() && mProps[key] is String) {
            return mProps[key] as String?

        }
        return null
    }



    /**
     * Returns -1 when the key is missing or not an Int.
     */
    fun intValueFor(key:String): Int {
        return if(mProps.isNotEmpty() && mProps[key] is Int) {
            mProps[key] as Int
        } else {
            -1
        }

    }
}
