package com.dratebex.androidcoresdk.core.modules.pushnotification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text labels for the two token-deletion actions; the second also updates the server.
 */
internal object SYPushNotificationModule_DevKt {
    var lambda_1: (@Composable (RowScope.() -> Unit)) = {
        Text("Delete token from FCM")
    }
    var lambda_2: (@Composable (RowScope.() -> Unit)) = {
        Text("Delete token from FCM & Update sY server")
    }
}
