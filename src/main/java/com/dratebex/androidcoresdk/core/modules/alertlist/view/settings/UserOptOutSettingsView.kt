/*
 * Builds the notification opt-out settings screen in Compose. It shows a spinner until the view
 * model's userSetting is loaded, then an Email section and an Alerts section. Each section has a
 * header switch and, only while that switch's state is true, a list of checkbox rows. Each row is
 * bound to a MutableState field of userSetting: a tap changes that shared state at once, then
 * launches a coroutine in viewModelScope. That coroutine sends the opposite of the checked value,
 * so a checked box means the user is not opted out.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.launch

/**
 * The row and the checkbox both flip the caller's MutableState in place, then pass on the new
 * value. onCheckedChange ignores the value Compose gives it and negates the current state instead.
 * Because the state is owned by the caller, the change shows at once and does not wait for the
 * update to finish.
 */
@Composable
fun CheckboxListItem(text: String, checked: MutableState<Boolean>, onCheckChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                // Toggle the state and report the new value
                checked.value = !checked.value
                onCheckChange.invoke(checked.value)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the checked and checkmark colours come from the custom scheme, so the other
        // checkbox colours use the Material defaults.
        val checkBoxColors = MaterialTheme.customColorScheme.component.checkBox
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                checked.value = !checked.value
                onCheckChange.invoke(checked.value)
            },
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = checkBoxColors.checked,
                checkmarkColor = checkBoxColors.checkmark
            )
        )
        Text(
            text = text,
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}

/**
 * Each callback negates checked because the update takes an opt-out flag. For example, ticking
 * "New Posts" gives checked = true, so OPTOUT_TYPE_ALERT_POST is sent with false. The !! calls
 * depend on UserOptOutSettingsView composing this only when userSetting is non-null.
 */
@Composable
fun MyAlertSettings(vm: NotificationSettingsViewModel) {
    CheckboxListItem(
        "Calendar Events",
        vm.userSetting!!.alertCalendarEvents
    ) { checked ->
        vm.viewModelScope.launch {
            // The update runs in a coroutine in viewModelScope, so the click handler returns at
            // once; the checkbox already shows the new state before this call completes.
            vm.updateAlertSetting(
                UserOptOutSetting.OPTOUT_TYPE_ALERT_CALENDAR_EVENT,
                !checked
            )
        }
    }
    CheckboxListItem("New Posts", vm.userSetting!!.alertNewPosts) { checked ->
        vm.viewModelScope.launch {
            vm.updateAlertSetting(
                UserOptOutSetting.OPTOUT_TYPE_ALERT_POST,
                !checked
            )
        }
    }
    CheckboxListItem("New Comments", vm.userSetting!!.alertNewComments) { checked ->
        vm.viewModelScope.launch {
            vm.updateAlertSetting(
                UserOptOutSetting.OPTOUT_TYPE_ALERT_COMMENT,
                !checked
            )
        }
    }
    CheckboxListItem("New Likes", vm.userSetting!!.alertNewLikes) { checked ->
        vm.viewModelScope.launch {
            vm.updateAlertSetting(
                UserOptOutSetting.OPTOUT_TYPE_ALERT_LIKE,
                !checked
            )
        }
    }
    CheckboxListItem("New Albums", vm.userSetting!!.alertNewAlbums) { checked ->
        vm.viewModelScope.launch {
            vm.updateAlertSetting(
                UserOptOutSetting.OPTOUT_TYPE_ALERT_ALBUM,
                !checked
            )
        }
    }
}

/**
 * Works like MyAlertSettings but for three email rows, each sent through updateEmailSetting with
 * the checked value negated.
 */
@Composable
fun MyEmailSettings(vm: NotificationSettingsViewModel) {
    CheckboxListItem("Contact Requests", vm.userSetting!!.emailFriendRequest) { checked ->
        vm.viewModelScope.launch {
            vm.updateEmailSetting(
                UserOptOutSetting.OPTOUT_TYPE_EMAIL_FRIEND_REQUEST,
                !checked
            )
        }
    }
    CheckboxListItem("Calendar Events", vm.userSetting!!.emailCalendarEvents) { checked ->
        vm.viewModelScope.launch {
            vm.updateEmailSetting(
                UserOptOutSetting.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT,
                !checked
            )
        }
    }
    CheckboxListItem("New Posts", vm.userSetting!!.emailNewPosts) { checked ->
        vm.viewModelScope.launch {
            vm.updateEmailSetting(
                UserOptOutSetting.OPTOUT_TYPE_EMAIL_POST,
                !checked
            )
        }
    }
}

@Composable
private fun SettingsHeader(model: NotificationSettingsViewModel, type: SettingsType) {
    // The same header serves both sections; type decides which shared switch state the header
    // reads and which opt-out-all call it makes.
    val switch = if (type == SettingsType.Alerts) model.alertSwitch else model.emailSwitch
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = if (type == SettingsType.Alerts) "Alerts".uppercase() else "Email".uppercase(),
            style = SYTextStyle.syTextStyleTeamName(
                MaterialTheme.customColorScheme.text.primary,
                FontWeight.Bold
            )
        )
        SYSwitch(switch, Modifier) {
            // switch.value is read inside the coroutine and negated, so a true value sends an
            // opt-out of false.
            model.viewModelScope.launch {
                if (type == SettingsType.Alerts) {
                    model.optOutAllAlerts(!switch.value)
                } else {
                    model.optOutAllEmail(!switch.value)
                }
            }
        }
    }
}

@Composable
fun UserOptOutSettingsView(vm: NotificationSettingsViewModel) {
    val model = vm
    // While userSetting is null only the spinner is shown, which keeps the !! reads in the row
    // lists from running too early.
    if (model.userSetting == null) {
        CircularProgressIndicator(
            modifier = Modifier.padding(20.dp),
            color = MaterialTheme.customColorScheme.component.progressBar.indicator
        )
    } else {
        SettingsHeader(model, SettingsType.Email)

        // The list is composed only while the switch state is true, so turning the switch off
        // removes its rows from the screen.
        if (model.emailSwitch.value) {
            MyEmailSettings(model)
        }
        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        // The Alerts section follows the Email section, with the same switch-gated list and a
        // closing divider.
        SettingsHeader(model, SettingsType.Alerts)
        if (model.alertSwitch.value) {
            MyAlertSettings(model)
        }
        Divider(color = MaterialTheme.customColorScheme.divider.primary)
    }
}
