/*
 * Compose screen that checks whether this device's push token is registered with the service, and
 * offers to re-check it or request a new one. The entry view takes the module's troubleshoot view
 * model, resets it and loads the current token once. It then reacts to each change of newToken by
 * clearing the result, verifying the token and arming a five-second timeout. The private helpers
 * read and write the same view model fields (tokenValid, isWatingForResponse, statusMessage,
 * currentToken). Because of this, the screen switches between the unchecked, success and failure
 * states as those fields change.
 */
package com.dratebex.dratebex.modules.pushnotificationstatus.view

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.textColor
import com.dratebex.dratebex.modules.pushnotificationstatus.PushNotificationStatusModule

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun DeviceTokenTroubleshootView(theModule: PushNotificationStatusModule) {
        val vm = theModule.troubleshootVM

        // Keyed on Unit, so this runs once each time the view enters composition. reset comes
        // before loading so results from an earlier visit are cleared first.
        LaunchedEffect(Unit) {
            vm.reset()
            vm.loadCurrentDeviceToken()
        }

        // Restarts whenever newToken changes. A restart cancels a pending delay, so only the
        // timeout for the latest token can fire.
        LaunchedEffect(vm.newToken) {
            Log.d("DeviceTokenTroubleshootView", "newToken: ${vm.newToken}")
            vm.newToken?.let {newToken ->
                vm.tokenValid = null
                vm.statusMessage = "Checking token validity..."
                // An empty token still shows the checking message and reaches the timeout check,
                // but no verify request is sent.
                if (newToken.isNotEmpty()){
                    vm.sendRequestForVerifyToken(newToken)
                }

                // If a response clears isWatingForResponse within 5000 ms, nothing more happens.
                // Otherwise onTimeout ends the wait.
                delay(5000)

                if (vm.isWatingForResponse) {
                    vm.onTimeout()
                }

            }
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.backgroundColor, RectangleShape)
            .padding(10.dp)
    ) {
        Text(text = "This checks if your current device can receive push notifications.", color = MaterialTheme.textColor)
        HorizontalDivider(thickness = DividerDefaults.Thickness, color = MaterialTheme.dividerColor)
        TokenVerificationView(vm)
        if (vm.statusMessage.isNotEmpty()) {
            Text(vm.statusMessage, color = MaterialTheme.textColor)
        }
        // Weight takes the leftover height, which pushes the second divider and the token details
        // to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        HorizontalDivider(thickness = DividerDefaults.Thickness, color = MaterialTheme.customColorScheme.divider.primary)
        DetailInfo(vm)

    }


}

@Composable
private fun DetailInfo(model: DeviceTokenTroubleshootViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Your current device token:", color = MaterialTheme.textColor, style = SYTextStyle.syTextStyleBodyText())
        // A null currentToken shows the placeholder text instead.
        Text(text = model.currentToken ?: "Token Not Found", color = MaterialTheme.textColor)
    }
}

@Composable
private fun FixButton(model: DeviceTokenTroubleshootViewModel, text: String) {
    SYButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        text = text,
        19,
        {
            // Setting the waiting flag first disables this button through the enabled argument. It
            // also hides the failure branch while the new token is requested.
            model.isWatingForResponse = true
            // With newToken cleared, the effect keyed on it skips its let block until a new value
            // is assigned.
            model.newToken = null
            model.viewModelScope.launch {
                model.requestNewToken()
            }
        },
        !model.isWatingForResponse
    )
}

@Composable
private fun VerifyButton(model: DeviceTokenTroubleshootViewModel, text: String) {
    SYButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        text = text,
        19,
        {
            // Does nothing when currentToken is null. The check and its timeout run in
            // viewModelScope, so they continue even if this view leaves composition.
            model.currentToken?.let { token ->
                model.viewModelScope.launch {
                    model.statusMessage = "Checking token validity..."
                    model.sendRequestForVerifyToken(token)
                    delay(5000)
                    if (model.isWatingForResponse) {
                        model.onTimeout()
                    }
                }

            }

        },
        true
    )
}

@Composable
private fun TokenVerificationView(model: DeviceTokenTroubleshootViewModel) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // A null tokenValid means unchecked, and the button appears only when not waiting. true
        // shows the success text. false shows the retry and fix actions, but only when no request
        // is pending.
        if (model.tokenValid == null) {
            if (!model.isWatingForResponse) {
                Text("Tap the button below to check your device status.", color = MaterialTheme.textColor)
                VerifyButton(model, "Check it now")
            }

        } else if (model.tokenValid == true) {
            Text(
                "Your device token is registered to our service correctly!",
                style = SYTextStyle.syTextStyleValidMessage(),
                color = MaterialTheme.customColorScheme.text.success
            )
        } else if (model.tokenValid == false) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (!model.isWatingForResponse) {
                    Text(
                        "Your current device token is not registered to our service correctly.",
                        style = SYTextStyle.syTextStyleInvalidMessage(),
                        color = MaterialTheme.customColorScheme.text.error
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    VerifyButton(model, "Try again")
                    Text("Or", color = MaterialTheme.textColor)
                    FixButton(model, "Fix it")
                }

            }

        }



    }
}
