/*
 * Renders a settings screen where the user turns push notifications on or off for each followed
 * community and for all of them at once. The entry composable loads the followed list once and
 * shows a loading or error text until it is done. It then hands shared state holders (the master
 * switch value, the opt-in flag and a coroutine scope) to the body, header, list and info
 * composables. Checkbox toggles and the master switch save settings through coroutines launched on
 * that scope, and each single-community change recomputes the master switch from cached
 * communities. The opt-in flag decides whether controls are enabled and whether the info text
 * appears.
 */
package com.dratebex.androidcoresdk.core.modules.community.view.pushNotificationSettings

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.getCommunity
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.core.service.system.SystemSettings
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.linkColor
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.theme.color.secondaryTextColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Owns the state every child reads. All holders are created here with remember and passed down as
 * MutableState, so a child can write the master switch and the header sees the change on the next
 * recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
public fun AllCommunityPageSettings(cm: SYCommunityModule, appStateVM: MyAppStateViewModel) {
    // Starts true, so the switch looks on until the first recomputation after loading replaces it
    // with the value derived from the cached communities.
    val isSwitchOn = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val fetchingInProgress = remember { mutableStateOf(false) }
    // An empty string means no error; any non-empty message replaces the whole body with that
    // text.
    val error = remember { mutableStateOf("") }
    // Read once on first composition and refreshed by the foreground effect below.
    val isAuthorized = remember { mutableStateOf(PushNotificationService.shared.didUserOptIn()) }
    // Keyed on Unit, so the fetch runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        fetchingInProgress.value = true
        try {
            cm.followingCommunities.findFollowingCommunities()
        } catch (e: Exception) {
            Log.e("AllCommunityPageSettings", e.localizedMessage ?: "Unknown error")
            error.value = e.localizedMessage ?: "Unknown error"
        } finally {
            // finally runs after both success and failure, so the loading text is always cleared
            // and the switch reflects whatever communities are cached, even after an exception.
            fetchingInProgress.value = false
            AllCommunityPageSettingsUpdateMainSwitchIfNeeded(cm, isSwitchOn)
        }
    }

    // Re-runs when runningState differs between recompositions. On return to foreground the opt-in
    // is read again, so a change made in system settings enables or disables the controls.
    LaunchedEffect(appStateVM.runningState) {
        if (appStateVM.runningState == AppRunningState.foreground) {
            isAuthorized.value = PushNotificationService.shared.didUserOptIn()
        }
    }

    // Loading takes precedence over error, and error over the body; nothing in this file resets
    // the error once it is set.
    if (fetchingInProgress.value) {
        Box {
            Text("Loading...")
        }
    } else if (error.value != "") {
        Box {
            Text(error.value)
        }
    } else {
        AllCommunityPageSettingsBody(cm, isSwitchOn, isAuthorized, scope)
    }


}

@Composable
private fun AllCommunityPageSettingsBody(
    module: SYCommunityModule,
    isSwitchOn: MutableState<Boolean>,
    isAuthorized: MutableState<Boolean>,
    scope: CoroutineScope
) {
    // Recomputes the switch each time the body enters composition, for example when it first
    // replaces the loading text.
    LaunchedEffect(Unit) {
        AllCommunityPageSettingsUpdateMainSwitchIfNeeded(module, isSwitchOn)
    }

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.backgroundColor), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalDivider(color = MaterialTheme.dividerColor)
        Column(
            modifier = Modifier.padding(
                start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp
            )
        ) {
            AllCommunityPageSettingsHeader(isAuthorized, isSwitchOn, scope, module)
            AllCommunityPageSettingsCommunityList(module, isAuthorized, scope, isSwitchOn)

            // Shown only while the user has not opted in, pointing them to the system notification
            // settings.
            if (!isAuthorized.value) {
                HorizontalDivider(color = MaterialTheme.dividerColor)
                AllCommunityPageSettingsInfo(module)
            }
        }
    }
}

@Composable
private fun AllCommunityPageSettingsCommunityList(
    module: SYCommunityModule,
    isAuthorized: MutableState<Boolean>,
    scope: CoroutineScope,
    isSwitchOn: MutableState<Boolean>
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are community ids. An id missing from SYCache produces no row, so the list can
        // show fewer rows than followingCommunities.items holds.
        items(module.followingCommunities.items) { communityId ->
            SYCache.shared.getCommunity(communityId)?.let { community ->
                CommunityNotificationSetting(community, isPushEnabled = isAuthorized.value) {
                    // The checkbox callback has already written sendNotifications. This coroutine
                    // calls setPushNotification and only then recomputes the switch, so the master
                    // state follows the new per-community value.
                    scope.launch {
                        community.setPushNotification()
                        AllCommunityPageSettingsUpdateMainSwitchIfNeeded(module, isSwitchOn)
                    }
                }
            }
        }
    }

}

@Composable
private fun AllCommunityPageSettingsHeader(
    isAuthorized: MutableState<Boolean>,
    isSwitchOn: MutableState<Boolean>,
    scope: CoroutineScope,
    module: SYCommunityModule
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AutoSizeText(
            text = "PUSH NOTIFICATIONS",
            style = SYTextStyle.syTextStyleSizeSXL(
                color = MaterialTheme.customColorScheme.text.tertiary
            ),
            modifier = Modifier.weight(1f),
            2,
        )
        Spacer(modifier = Modifier.widthIn(min = 10.dp))

        // A fixed 120 dp width keeps the switch from being squeezed by the weighted title.
        Row(modifier = Modifier.width(120.dp)) {
            SYSwitch(
                checked = isSwitchOn,
                enabled = isAuthorized.value
            ) {
                // Whatever value isSwitchOn holds when the coroutine runs is passed to
                // setAllPushNotification. The switch is not recomputed here, unlike after a single
                // checkbox change.
                scope.launch {
                    module.followingCommunities.setAllPushNotification(isSwitchOn.value)
                }
            }
        }
    }
}

@Composable
private fun AllCommunityPageSettingsInfo(module: SYCommunityModule) {
    val context = LocalContext.current
    val message = buildAnnotatedString {
        append("Your general notification setting is disabled. If you want to enable push notifications in the Page settings, you need to adjust the general notification settings for the PlayField app from here")
        // Highlights the trailing "here" as the link text
        addStyle(SpanStyle(color = MaterialTheme.linkColor), 190, 194)
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center).padding(top = if (module.followingCommunities.items.isEmpty()) 20.dp else 0.dp),
        verticalArrangement = Arrangement.Center
    ) {
        ClickableText(
            message,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp),
            style = SYTextStyle.syTextStyleSmallLabel(color = MaterialTheme.secondaryTextColor).copy(textAlign = TextAlign.Center),
            onClick = {
                val failure: Throwable? =
                    SystemSettings.shared.openNotificationSettings(context)
                failure?.let {
                    Toast.makeText(SYApplication.shared.appContext, it.message, Toast.LENGTH_SHORT).show()
                }
            },

        )
    }
}

// The main switch is on as soon as any followed community sends notifications.
private fun AllCommunityPageSettingsUpdateMainSwitchIfNeeded(
    module: SYCommunityModule,
    isSwitchOn: MutableState<Boolean>
) {
    // Stops at the first cached community with sendNotifications on. For example, with ids [a, b,
    // c] where only b is on, it sets true after checking a and b. Ids absent from the cache are
    // skipped.
    for (community in module.followingCommunities.items) {
        val c = SYCache.shared.getCommunity(community)
        if (c != null) {
            if (c.sendNotifications.value) {
                isSwitchOn.value = true
                return
            }
        }
    }
    // Reached for an empty list, when every cached community is off, or when none of the ids is
    // cached.
    isSwitchOn.value = false
}

/**
 * One row per community: a checkbox labelled with the community name, disabled while push is not
 * authorized.
 */
@Composable
internal fun CommunityNotificationSetting(
    community: Community,
    isPushEnabled: Boolean,
    onChangeSetting: () -> Unit,
) {

    val isChecked = community.sendNotifications.value
    // The remembered holder is overwritten from sendNotifications on every recomposition, so the
    // checkbox mirrors the community model rather than keeping its own state.
    val checkboxStatus = remember { mutableStateOf(SYCheckboxStatus.Selected) }
    checkboxStatus.value = if (isChecked) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {

        SYCheckBox(
            status = checkboxStatus,
            labelText = community.name,
            labelColor = MaterialTheme.primaryTextColor,
            enabled = isPushEnabled,
            onCheckChanged = {
                community.sendNotifications.value = ( it == SYCheckboxStatus.Selected)
                onChangeSetting()
            }
        )
        // The weighted spacer takes the leftover width, keeping the checkbox at the start of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
    }
}
