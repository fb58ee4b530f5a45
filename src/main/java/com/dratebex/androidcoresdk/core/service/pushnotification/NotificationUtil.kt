/*
 * Looks up one property of a shown Notification from its extras, first in the nested data object
 * of a JSON "data" extra, otherwise directly in the extras when they are marked silent.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import android.app.Notification
import org.json.JSONException
import org.json.JSONObject

class NotificationUtil {

    companion object {
        fun notificationProp(
            prop: String,
            notification: Notification
        ): String? {
            try {
                val bundle = notification.extras


                // When the data extra exists but lacks prop, the result is null; the silent
                // fallback runs only when that extra is absent.
                val dataStr = bundle.getString("data")
                dataStr?.let {
                    val data = JSONObject(it).getJSONObject("data")
                    if (data.has(prop)) {
                        return data.getString(prop)
                    }
                } ?: run {
                    // The check uses equals against "true", so only a stored string matches; a
                    // Boolean true does not.
                    val silent = bundle.get("silent") ?: "false"
                    if (silent.equals("true")) {
                        return bundle.getString(prop)
                    }
                }
            } catch (e: JSONException) {
            }
            // Invalid JSON or a missing nested data object also end here and return null.
            return null
        }
    }
}
