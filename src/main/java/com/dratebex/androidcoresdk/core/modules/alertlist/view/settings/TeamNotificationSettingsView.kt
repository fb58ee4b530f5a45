/*
 * Renders notification settings for each team in Compose. The list view emits one section per
 * entry in the view model's team settings. Each section has a header with the team name and a
 * master switch, and, when the team has any opt-in, checkboxes for the opt-out types the team
 * module enables for that team. One remembered MutableState<Boolean> per section is shared by the
 * switch and the checkboxes, so a checkbox change can move the switch. All writes are suspend
 * calls on the view model, launched in its viewModelScope.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.dividerColor
import com.dratebex.androidcoresdk.theme.teamNameColor
import kotlinx.coroutines.launch

@Composable
fun SingleTeamNotificationSettings(
    vm: NotificationSettingsViewModel,
    teamSetting: TeamOptOutSetting,
) {
    // Seeded from hasAnyOptIn at first composition. remember has no key, so later changes reach it
    // only through the header effect and the checkbox callbacks.
    val teamSwitch = remember { mutableStateOf(teamSetting.hasAnyOptIn()) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TeamSettingHeader(vm, teamSetting, teamSwitch)

        // Visibility reads the setting itself, not teamSwitch, so the checkbox list follows the
        // stored flags rather than the switch's current position.
        if (teamSetting.hasAnyOptIn()) {
            TeamSettings(vm, teamSetting, teamSwitch)
        }

        Divider(color = MaterialTheme.dividerColor)
    }
}

@Composable
fun TeamNotificationSettingsView(vm: NotificationSettingsViewModel) {
    vm.teamsSettings.forEachIndexed { index, teamSetting ->
        SingleTeamNotificationSettings(
            vm = vm,
            teamSetting = teamSetting,
        )
        // The 44dp bottom spacer is added only after the last team; an empty list emits nothing at
        // all.
        if (index + 1 == vm.teamsSettings.size) {
            Spacer(modifier = Modifier.height(44.dp))
        }
    }
}

@Composable
private fun TeamSettingHeader(
    vm: NotificationSettingsViewModel,
    teamSetting: TeamOptOutSetting,
    teamSwitch: MutableState<Boolean>,
) {
    // Keyed on Unit, so this runs once when the header enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        teamSwitch.value = teamSetting.hasAnyOptIn()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the name all width left after the switch and spacer, so a long name
        // wraps to at most three lines and then ellipsizes instead of pushing the switch out.
        Text(
            modifier = Modifier.weight(1f),
            text = teamSetting.team.name.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = SYTextStyle.syTextStyleTeamName(MaterialTheme.teamNameColor, FontWeight.Bold),
        )
        Spacer(modifier = Modifier.width(width = 6.dp))
        // it is the switch's new opt-in state. Turning the switch off sends true, opting the whole
        // team out, and on sends false.
        SYSwitch(teamSwitch, Modifier) {
            vm.viewModelScope.launch {
                // The switch shows opt-in, so the opt-out flag is its inverse
                vm.optOutAllTeamNotifications(!it, teamSetting)
            }
        }
    }

}

@Composable
private fun TeamSettings(
    vm: NotificationSettingsViewModel,
    teamSetting: TeamOptOutSetting,
    teamSwitch: MutableState<Boolean>,
) {
    // Rebuilt on every composition. If the module is missing or is not an SYTeamModule, the list
    // stays empty and no checkboxes appear.
    val list: ArrayList<String> = ArrayList()
    (SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule)?.let {
        list.addAll(it.teamFeatureDeterminer.enabledOptoutSettings(teamSetting.team))
    }

    // Membership is tested with OptOut constants, while the update below is sent with the matching
    // UserOptOutSetting constant.
    if (list.contains(OptOut.OPTOUT_TYPE_ALERT_CALENDAR_EVENT)) {
        CheckboxListItem(
            "Alert: Calendar Events",
            teamSetting.alertCalendarEvents,
        ) {
            // Example: unchecking this box gives it = false, so true (opt out) is sent. After the
            // suspend call returns, teamSwitch is recomputed, so if that was the team's last
            // opt-in the header switch turns off.
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_ALERT_CALENDAR_EVENT,
                    teamSetting.team.id,
                    !it
                )
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    if (list.contains(OptOut.OPTOUT_TYPE_ALERT_POST)) {
        CheckboxListItem(
            "Alert: New Posts",
            teamSetting.alertNewPosts,
        ) {
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_ALERT_POST,
                    teamSetting.team.id,
                    !it
                )
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    if (list.contains(OptOut.OPTOUT_TYPE_ALERT_COMMENT)) {
        CheckboxListItem(
            "Alert: New Comments",
            teamSetting.alertNewComments,
        ) {
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_ALERT_COMMENT,
                    teamSetting.team.id,
                    !it
                )
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    if (list.contains(OptOut.OPTOUT_TYPE_ALERT_LIKE)) {
        CheckboxListItem(
            "Alert: New Likes",
            teamSetting.alertNewLikes,
        ) {
            vm.viewModelScope.launch {
                // Same pattern as the entries above: the negated checkbox value is the opt-out
                // flag, then the switch is resynced from the setting.
                vm.updateTeamAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_LIKE, teamSetting.team.id, !it)
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    if (list.contains(OptOut.OPTOUT_TYPE_ALERT_ALBUM)) {
        CheckboxListItem(
            "Alert: New Albums",
            teamSetting.alertNewAlbums,
        ) {
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_ALERT_ALBUM,
                    teamSetting.team.id,
                    !it
                )
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    // The email entries use the same update call as the alert entries, differing only in the
    // opt-out type passed.
    if (list.contains(OptOut.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT)) {
        CheckboxListItem(
            "Email: Calendar Events",
            teamSetting.emailCalendarEvents,
        ) {
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT,
                    teamSetting.team.id,
                    !it
                )
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }

    if (list.contains(OptOut.OPTOUT_TYPE_EMAIL_POST)) {
        CheckboxListItem(
            "Email: New Posts",
            teamSetting.emailNewPosts,
        ) {
            vm.viewModelScope.launch {
                vm.updateTeamAlertSetting(
                    UserOptOutSetting.OPTOUT_TYPE_EMAIL_POST,
                    teamSetting.team.id,
                    !it
                )
                // Recomputing after the call, not before, lets the switch reflect the setting once
                // the view model has applied the change.
                teamSwitch.value = teamSetting.hasAnyOptIn()
            }
        }
    }
}
