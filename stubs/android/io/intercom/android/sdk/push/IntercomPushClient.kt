// Stand-in for the Intercom SDK's push client (see io/intercom/android/sdk/Intercom.kt): a push
// is the messenger's when its "receiver" is "intercom_sdk".
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    fun isIntercomPush(message: Map<String, String>): Boolean = message["receiver"] == "intercom_sdk"

    fun handlePush(application: Application, message: Map<String, String>) {
        lastPush = message
    }

    fun sendTokenToIntercom(application: Application, token: String) {
        deviceToken = token
    }

    companion object {
        var deviceToken: String? = null
            private set
        var lastPush: Map<String, String>? = null
            private set
    }
}
