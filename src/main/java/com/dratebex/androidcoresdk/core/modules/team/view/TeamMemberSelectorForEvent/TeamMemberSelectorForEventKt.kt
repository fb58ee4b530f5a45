/*
 * Renders a recipient picker for a calendar event. It shows a team header with a select-all
 * checkbox, one checkbox row per team role and a friends row, and all of them read and write the
 * selection through the EventMemberSelectorViewModel. Each row keeps its own remembered checkbox
 * state, flips it locally on tap and then passes the new status to vm, which updates the selection
 * lists the rows read back. Arrow icons hand navigation to the caller through
 * navigateToFriendList, or through navigateToTeamMemberList with a role key. The team parts appear
 * only when vm.team is non-null, while the friends row always shows.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable fun TeamMemberSelectorForEvent(vm: EventMemberSelectorViewModel,
                                           navigateToFriendList: () -> Unit,
                                           navigateToTeamMemberList: (String) -> Unit) {

    // Holds the role key of the last arrow tapped; the role arrows pass it to
    // navigateToTeamMemberList right after writing it.
    var selectedRole by remember {
        mutableStateOf("")
    }

    // Keyed on Unit, so the screen-view event is sent once when this composable enters
    // composition, not on each recomposition.
    LaunchedEffect(key1 = Unit, block = {
        SYTrack.shared.trackScreen("calendarEventMemberPicker", null)
    })

    @Composable fun FriendSection() {

        // Derives the friends checkbox state from the current selection
        fun computeCheckStatus(): SYCheckboxStatus {
            // There are three outcomes. A full friends selection wins. Otherwise any partial
            // selection, such as 2 of 5 teammates, gives PartialSelected, and an empty selection
            // gives NotSelected. When selectedTeammates.size equals teammates.size but
            // isSelectedAllRole returns false, the result is NotSelected.
            return if (vm.isSelectedAllRole("friends")) {
                SYCheckboxStatus.Selected
            } else if (vm.selectedTeammates.isNotEmpty() &&
                vm.selectedTeammates.size != vm.teammates.size
            ) {
                SYCheckboxStatus.PartialSelected
            } else {
                SYCheckboxStatus.NotSelected
            }
        }

        // Maps the checkbox outcome onto the vm: Selected selects every friend through the
        // "friends" role key, and any other status clears them.
        val onCheckChanged: (status: SYCheckboxStatus) -> Unit = { status ->
            if (status == SYCheckboxStatus.Selected) {
                vm.selectAllRole("friends")
            } else {
                vm.unSelectAllRole("friends")
            }
        }

        // Starts as NotSelected and is corrected by the effect below once it runs; the click
        // handler also writes it directly so the tap shows at once.
        val checkStatus: MutableState<SYCheckboxStatus> = remember {
            mutableStateOf(SYCheckboxStatus.NotSelected)
        }

        // The effect restarts when the selectedTeammates value changes, and snapshotFlow re-runs
        // computeCheckStatus whenever snapshot state it reads changes; distinctUntilChanged skips
        // writing a status equal to the previous one.
        LaunchedEffect(key1 = vm.selectedTeammates) {
            snapshotFlow {
                computeCheckStatus()
            }.distinctUntilChanged().collect { status ->
                checkStatus.value = status
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(modifier = Modifier
                .weight(1f)
                .clickableWithoutRipple {
                    // Toggle rule: Selected or PartialSelected goes to NotSelected, and
                    // NotSelected goes to Selected, so tapping a partial row clears it rather than
                    // completing it. The local state is set before the vm call so the checkbox
                    // reflects the tap immediately.
                    checkStatus.value =
                        if (checkStatus.value == SYCheckboxStatus.Selected || checkStatus.value == SYCheckboxStatus.PartialSelected) SYCheckboxStatus.NotSelected else SYCheckboxStatus.Selected
                    onCheckChanged(checkStatus.value)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                SYCheckBox(status = checkStatus, onCheckChanged = {
                    onCheckChanged(it)
                })

                Text(text = "ADD RECIPIENTS", color = MaterialTheme.customColorScheme.text.secondary, style = SYTextStyle.syTextStyleTeamSection())

                // Shows the count of selected teammates, read again on each recomposition.
                Text(text = "${vm.selectedTeammates.size}", style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Bold, MaterialTheme.customColorScheme.text.tertiary))
            }

            // Sits outside the weighted clickable row, so tapping the arrow navigates without
            // toggling the checkbox.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "NavForwardArrow",
                modifier = Modifier.clickableWithoutRipple {
                    selectedRole = "friends"
                    navigateToFriendList()
                }
            )
        }
    }

    @Composable fun Header() {

        // Remembered without a key, so it reflects isSelectedAllTeamMembers only at first
        // composition; after that it changes only through taps on this row.
        val checked = remember {
            mutableStateOf(if (vm.isSelectedAllTeamMembers()) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected)
        }

        // Falls back to "Unknown" both when team is null and when its name or name value is null,
        // because the let block then yields null.
        val teamName = vm.team?.let {
            it.name?.value
        } ?: run {
            "Unknown"
        }

        val onCheckChange: (status: SYCheckboxStatus) -> Unit = { status ->
            if (status == SYCheckboxStatus.Selected) {
                vm.selectAllTeamMembers()
            } else {
                vm.unSelectAllTeamMembers()
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(10.dp)
                .clickableWithoutRipple {
                    // Two-state toggle only; this header never shows PartialSelected.
                    checked.value =
                        if (checked.value == SYCheckboxStatus.Selected) SYCheckboxStatus.NotSelected else SYCheckboxStatus.Selected
                    onCheckChange(checked.value)
                },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SYCheckBox(status = checked, onCheckChanged = {
                onCheckChange(it)
            })

            AvatarView(
                conf = SYAvatarTypeConfiguration(SYAvatarType.Type30,
                    imageUrl = vm.team?.profileImageUrl?.value,
                    text = teamName)
            )

            Text(text = teamName, color = MaterialTheme.customColorScheme.text.primary, style = SYTextStyle.syTextStyleTeamName())
        }
    }

    @Composable fun TeamRoleSelection() {

        @Composable fun RoleHeader(role: String,
                                   title: String,
                                   selected: List<TeamMember>,
                                   totalMembers: Int
        ) {

            // Re-read on every recomposition, unlike checkStatus below, and used as the key that
            // resyncs it.
            val checked: Boolean = vm.isSelectedAllRole(role)

            // Example: with 3 coaches in total, 1 of them selected and not all selected, the
            // starting value is PartialSelected; with 0 selected it is NotSelected.
            val checkStatus: MutableState<SYCheckboxStatus> = remember {
                mutableStateOf(
                    if (checked) SYCheckboxStatus.Selected else if (selected.size > 0 && selected.size != totalMembers) SYCheckboxStatus.PartialSelected else SYCheckboxStatus.NotSelected
                )
            }

            val onCheckChanged: (status: SYCheckboxStatus) -> Unit = { status ->
                if (status == SYCheckboxStatus.Selected) {
                    vm.selectAllRole(role)
                } else {
                    vm.unSelectAllRole(role)
                }
            }

            // Recomputes the status only when checked flips, so a change in selected.size that
            // leaves checked unchanged keeps the current status until a tap or the next flip.
            LaunchedEffect(key1 = checked) {
                checkStatus.value = if (checked) SYCheckboxStatus.Selected else if (selected.size > 0 && selected.size != totalMembers) SYCheckboxStatus.PartialSelected else SYCheckboxStatus.NotSelected
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier
                    .weight(1f)
                    .clickableWithoutRipple {
                        checkStatus.value =
                            if (checkStatus.value == SYCheckboxStatus.Selected || checkStatus.value == SYCheckboxStatus.PartialSelected) SYCheckboxStatus.NotSelected else SYCheckboxStatus.Selected
                        onCheckChanged(checkStatus.value)
                    },
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    SYCheckBox(status = checkStatus, onCheckChanged = {
                        onCheckChanged(it)
                    })

                    Text(text = title, color = MaterialTheme.customColorScheme.text.secondary, style = SYTextStyle.syTextStyleTeamSection())

                    Text(text = "${selected.size}", style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Bold,
                                                                                                   MaterialTheme.customColorScheme.text.tertiary))
                }

                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "NavForwardArrow",
                    modifier = Modifier.clickableWithoutRipple {
                        // The role key, not the display title, goes to navigation, for example
                        // "family" rather than "FAMILY".
                        selectedRole = role
                        navigateToTeamMemberList(selectedRole)
                    }
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth(1.0f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // The non-null assertion holds because TeamRoleSelection is only called inside
            // vm.team?.let below.
            when(vm.team!!.teamType) {
                // Teams of type team get coaches, players and family sections, with family counted
                // from team.parents; every other type gets a single "others" section titled
                // MEMBERS.
                Team.TeamType.team -> {
                    RoleHeader(role = "coaches",
                               title = "COACHES",
                               selected = vm.selectedCoaches,
                               vm.team?.coaches?.size ?: 0)
                    HorizontalDivider()
                    RoleHeader(role = "players",
                               title = "PLAYERS",
                               selected = vm.selectedPlayers,
                               vm.team?.players?.size ?: 0)
                    HorizontalDivider()
                    RoleHeader(role = "family",
                               title = "FAMILY",
                               selected = vm.selectedFamilies,
                               vm.team?.parents?.size ?: 0)
                    HorizontalDivider()
                }
                else -> {
                    RoleHeader(role = "others",
                               title = "MEMBERS",
                               selected = vm.selectedOthers,
                               vm.team?.others?.size ?: 0)
                }
            }
        }

    }

    // Header and the role sections need a team and are skipped when vm.team is null; FriendSection
    // renders either way.
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        vm.team?.let {
            Header()
            TeamRoleSelection()
        }
        FriendSection()
    }
}
