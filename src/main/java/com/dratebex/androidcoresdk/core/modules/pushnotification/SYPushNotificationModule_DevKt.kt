/*
 * Developer screen for the push module. It shows the device token and offers two buttons that
 * delete the FCM token. The second button then fetches a fresh token and gives the old and new
 * tokens to the module's TokenUpdateTask. Results and errors appear as text at the bottom. The
 * object holds replaceable composable label lambdas.
 */
package com.dratebex.androidcoresdk.core.modules.pushnotification

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import kotlinx.coroutines.launch

/**
 * The labels are vars so they can be swapped at runtime. Each one is a RowScope composable, the
 * same shape as a Button's content slot.
 */
internal object SYPushNotificationModule_DevKt {
    var deleteTokenLabel: (@Composable (RowScope.() -> Unit)) = {
        Text("Delete token from FCM")
    }
    var deleteTokenAndUpdateServerLabel: (@Composable (RowScope.() -> Unit)) = {
        Text("Delete token from FCM & Update sY server")
    }
}

@Composable
fun SYPushNotificationDevView(theModule: SYPushNotificationModule) {
    // An empty string hides the status text at the bottom.
    var errorMessage by remember { mutableStateOf("") }

    // Read from the module once on first composition; shows empty when the module has no token.
    var currentToken by remember { mutableStateOf(theModule.getDeviceToken() ?: "") }

    val scope = rememberCoroutineScope()

    Column(modifier = Modifier.padding(10.dp)) {
        Text("Device token")
        Divider()
        // onValueChange ignores input, so the field only displays currentToken.
        TextField(value = currentToken, onValueChange = { _ -> })
        Divider()
        // Deletes the token from FCM only. currentToken is not refreshed, so the field keeps
        // showing the old value.
        Button(onClick = {
            PushNotificationService.shared.deleteFMCToken { err ->
                if (err != null) {
                    errorMessage = err.localizedMessage ?: "Unknown error while deleting FCM token"
                } else {
                    errorMessage = "Current token has been removed (invalidated)"
                }
            }
        }) { Text("Invalidate token") }
        Text("- This action removes current token from FCM only")
        Divider()
        Button(onClick = {
            PushNotificationService.shared.deleteFMCToken { err ->
                if (err != null) {
                    errorMessage = err.localizedMessage ?: "Unknown error while deleting FCM token"
                } else {
                    errorMessage = "Done!"
                }
                // Captured before the launch, so updateToken gets the token shown before the
                // refresh, for example old "abc" and new "xyz".
                val oldToken = currentToken
                // Runs even when deletion failed, so a new token is still fetched and the update
                // task is still called.
                scope.launch {
                    try {
                        val token = PushNotificationService.shared.getFCMToken()
                        currentToken = token
                        // Gives both tokens to the update task. Nothing here calls saveToken for
                        // the new token.
                        theModule.tokenUpdateTask
                            ?.updateToken(oldToken, token)
                    } catch (e: Exception) {
                        // When fetching fails, the field shows this message and the update task is
                        // not called.
                        currentToken = "Couldn't read FCM token"
                        Log.e("SYPushNotificationModule", "Error: " + e.message)
                    }
                }
            }
        }) {
            Text("Invalidate token and retake new one from server")
        }

        Text("This button will do 3 tasks")
        Text("- 1) Deleting token from FCM")
        Text("- 2) Removing token from sY server")
        Text("- 3) Register a new token to sY server")

        // Shows the latest status from either button.
        if (errorMessage != "") Text(errorMessage)
    }
}
