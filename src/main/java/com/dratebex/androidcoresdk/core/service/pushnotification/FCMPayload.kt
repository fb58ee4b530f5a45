/*
 * Bundles the display fields, the parsed data block and the raw message of one push; on
 * construction a present original_body replaces body in the given FCM.
 */
package com.dratebex.androidcoresdk.core.service.pushnotification

import com.google.firebase.messaging.RemoteMessage

class FCMPayload(
    fcm: FCM,
    var data: DATA?,
    var remoteMessage: RemoteMessage? = null
) {

    var fcm: FCM? = fcm

    private var silent: Boolean = false

    init {
        if (fcm.original_body != null) {
            this.fcm!!.body = fcm.original_body
        }
    }

    /**
     * Derived from the data block on each read, and false when there is no data block.
     */
    val isSilent: Boolean
        get() {
            return this.data?.isSilent ?: false
        }

    fun setSilent(isSilent: Boolean) {
        this.silent = isSilent
    }

}
