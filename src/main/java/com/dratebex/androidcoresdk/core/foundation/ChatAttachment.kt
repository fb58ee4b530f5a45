/*
 * Reads the attachment fields from a JSONObject, and any other input leaves all of them null.
 * getString throws on a missing key, so that field and all later ones stay null while earlier ones
 * keep their values and the error is logged.
 */
package com.dratebex.androidcoresdk.core.foundation

import android.util.Log
import org.json.JSONObject

open class ChatAttachment(jsonObj: Any) {
    var uploadId: String? = null
    var fileName: String? = null
    var contentType: String? = null
    var viewUrl: String? = null
    var src: String? = null

    init {
        if (jsonObj is JSONObject) {
            try {
                uploadId = jsonObj.getString("uploadId")
                fileName = jsonObj.getString("fileName")
                contentType = jsonObj.getString("contentType")
                viewUrl = jsonObj.getString("viewUrl")
                src = jsonObj.getString("src")
            } catch (e: Exception) {
                Log.e("ChatAttachment", e.localizedMessage ?: e.toString())
            }
        }
    }
}
