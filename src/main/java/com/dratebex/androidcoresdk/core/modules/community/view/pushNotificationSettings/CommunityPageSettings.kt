/*
 * Shows a community page's push-notification settings as one switch, plus a notice when the user
 * has not opted in to push notifications. CommunityPageSettings owns the switch state, the opt-in
 * flag and a coroutine scope, and passes them down to the body and header composables. The body
 * fetches the community once and then copies its sendNotifications value into the switch. Toggling
 * the switch writes the new value into the community first and sends it through
 * setPushNotification. The notice links to the system notification settings.
 */
package com.dratebex.androidcoresdk.core.modules.community.view.pushNotificationSettings

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.AppRunningState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.core.service.system.SystemSettings
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.primaryColor
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CommunityPageSettings(community: Community, appStateVM: MyAppStateViewModel) {

    // Starts as true and stays true until the body's fetch effect copies the community's stored
    // value in.
    val switchOn = remember { mutableStateOf(true) }
    // Read once when first composed; the foreground check below refreshes it.
    val isAuthorized = remember { mutableStateOf(PushNotificationService.shared.didUserOptIn()) }
    // Coroutines launched from this scope are cancelled when this composable leaves the
    // composition, so a pending toggle request dies with the screen.
    val scope = rememberCoroutineScope()

    // Restarts whenever a recomposition sees a new runningState value. On a return to the
    // foreground, the opt-in flag is read again, so changes made in the system settings screen
    // show up.
    LaunchedEffect(appStateVM.runningState) {
        if (appStateVM.runningState == AppRunningState.foreground ) {
            isAuthorized.value = PushNotificationService.shared.didUserOptIn()
        }
    }

    CommunityPageSettingsBody(community, switchOn, isAuthorized, scope)
}

@Composable
private fun CommunityPageSettingsBody(community: Community, switchOn: MutableState<Boolean>, isAuthorized: MutableState<Boolean>,
                                      scope: CoroutineScope) {
    LaunchedEffect(Unit) {
        // A null id exits before the try block, so the finally step never runs and the switch
        // keeps its initial true.
        val id = community.id ?: return@LaunchedEffect
        try {
            // A null result leaves the community unchanged, but the finally step still syncs the
            // switch from it.
            SYCommunityModuleAPI.shared.fetchCommunity(id)?.let { community.update(it) }
        } catch (e: Exception) {
            Log.e("CommunityPageSettings", e.localizedMessage ?: "Unknown error")
        } finally {
            // Runs after success, failure or a null fetch, so the switch always ends up showing
            // the community's local value.
            switchOn.value = community.sendNotifications.value
        }
    }

    Column(modifier = Modifier
        .background(MaterialTheme.backgroundColor)
        .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
            Divider(color = MaterialTheme.dividerColor)
            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp)
            ) {
                CommunityPageSettingsHeader(switchOn, isAuthorized, scope, community)
                // Shown only while not opted in; in that state the header's switch is also
                // disabled.
                if (!isAuthorized.value) {
                    Divider(color = MaterialTheme.dividerColor)
                    CommunityPageSettingsInfo()
                }
            }
    }
}

@Composable
private fun CommunityPageSettingsHeader(switchOn: MutableState<Boolean>, isAuthorized: MutableState<Boolean>,
                                        scope: CoroutineScope, community: Community) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp, top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AutoSizeText(text = "PUSH NOTIFICATIONS",
            maxLines = 2,
            modifier = Modifier.weight(1f),
            style = SYTextStyle.syTextStyleSizeSXL(MaterialTheme.customColorScheme.text.tertiary)
        )
        Spacer(modifier = Modifier
            .widthIn(min = 10.dp))

        // Tapping is blocked unless the user has opted in to push notifications.
        SYSwitch(checked = switchOn, Modifier, enabled = isAuthorized.value) {
            scope.launch {
                // The new value is set before the request, so setPushNotification sends the
                // toggled value.
                community.sendNotifications.value = it
                // It will revert the send notification switch value on error
                community.setPushNotification()?.let {
                    // Flips the value back to its state before the tap and pushes it into the
                    // switch, so the switch matches the community again.
                    community.sendNotifications.value = !community.sendNotifications.value
                    switchOn.value = community.sendNotifications.value
                }
            }
        }
    }
}

@Composable
private fun CommunityPageSettingsInfo() {
    // Captured during composition because the click handler runs outside it and cannot read
    // LocalContext.
    val context = LocalContext.current

    val text = buildAnnotatedString {
        append("Your general notification setting is disabled. If you want to enable push notifications in the Page settings, you need to adjust the general notification settings for the DrateBex app from here")
        // Offsets 189 to 193 cover the final word "here" in the 193-character text. Editing the
        // sentence means recomputing them.
        addStyle(
            style = SpanStyle(
                color = MaterialTheme.primaryColor
            ),
            start = 189,
            end = 193
        )
    }

    // Starts from the shared label style and changes only the alignment, so the colour and size
    // stay the same.
    val textStyle = SYTextStyle.syTextStyleSmallLabel(color = MaterialTheme.primaryTextColor)
        .copy(textAlign = TextAlign.Center)

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The onClick lambda ignores the tapped offset, so tapping anywhere in the sentence opens
        // the settings, not only the coloured word.
        ClickableText(text = text, style = textStyle,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp),
            onClick = { SystemSettings.shared.openNotificationSettings(context)?.let {
                // Uses the application context rather than the composable's context for the toast.
                Toast.makeText(SYApplication.shared.appContext, it.message, Toast.LENGTH_SHORT).show()
            }
            }
        )
    }
}
