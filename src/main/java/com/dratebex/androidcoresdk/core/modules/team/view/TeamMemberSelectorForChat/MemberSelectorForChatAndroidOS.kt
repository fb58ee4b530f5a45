/*
 * Builds the bottom-sheet screen for starting a team or group chat: a settings block where the
 * chat title can be renamed and the reply and include-all options set, then the team's members
 * grouped under role headers with checkboxes. The entry composable sets up the sheet bar, asks for
 * a fresh copy of the selected team and logs the screen, then hands the
 * TeamMemberSelectorViewModel to a two-item lazy list. Selection state lives in that view model:
 * role headers and member rows read their checkbox status from it on each composition and send
 * taps back through selectAll and onSingleMemberSelect. The title is edited in an alert dialog
 * whose text field configuration is also held by the view model.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun MemberSelectorForChatAndroidOS(
    vm: TeamMemberSelectorViewModel,
    onCancel: () -> Unit,
    onSelectChat: (Chat) -> Unit
) {
    // currentUserId is null when the session has no current user; it is only used to filter the
    // current user out of the member lists below.
    val session = Session.shared
    val currentUserId = session.currentUser?.userId

    // Reload the selected team and preselect its members
    LaunchedEffect(Unit) {
        // The sheet's bar: back to the team choice, and Start, which creates the chat and hands it on.
        NavigationService.shared.customBottomSheetTopBar(
            showBackButton = true,
            backButtonAction = { onCancel() },
            title = "New Team/Group Chat",
            customBarButtons = TeamChatStartBarActions(vm) { onSelectChat(it) }
        )
        // The reload only runs when a team with a non-null id is already selected. If there is
        // none, nothing is fetched, and both list items render nothing because they return early
        // on a null team.
        val team = vm.selectedTeam
        team?.id?.let { id ->
            vm.getTeam(id) { teamResult ->
                teamResult?.let {
                    // The reloaded team is stored before the two calls, so any of them that reads
                    // vm.selectedTeam sees the fresh team rather than the old one. A null result
                    // skips all three steps and leaves the earlier team and selection in place.
                    vm.selectedTeam = it
                    vm.excludeMembers()
                    vm.initialSelectAllMember(it)
                }
            }
        }

        // This tracking call does not depend on the reload, so it runs even when there is no team
        // id to fetch. Because the effect is keyed on Unit, it runs once each time this screen
        // enters composition, not on recompositions.
        SYTrack.shared.trackScreen(
            "teamChatCreateScreen",
            null
        )
    }

    // The body composes right away from whatever team the view model holds, so the first frames
    // show the team as it was before the reload finishes.
    MemberSelectorForChatAndroidOSBody(vm, currentUserId)
}


@Composable
private fun MemberSelectorForChatAndroidOSBody(
    model: TeamMemberSelectorViewModel,
    currentUserId: String?
) {

    // The settings and the member list are each a single lazy item, so the member rows inside the
    // second item are all composed together rather than lazily one by one.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = androidx.compose.foundation.lazy.rememberLazyListState(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            MemberSelectorForChatAndroidOS_TeamChatSettings(model, model.selectedTeam)
        }
        item {
            MemberSelectorForChatAndroidOS_TeamMemberByRoles(currentUserId, model, model.selectedTeam)
        }
    }
}

@Composable
internal fun MemberSelectorForChatAndroidOS_TeamChatSettings(
    model: TeamMemberSelectorViewModel,
    team: Team?
) {
    // With no team there is nothing to show, so the settings block is left out entirely.
    if (team == null) return

    // The displayed title falls back step by step. With no custom title and a team named "U12
    // Lions", it shows "U12 Lions"; if both are null, it shows "Untitled".
    val newChatTitle =
        model.newChatTitle
            ?: team.name.value
            ?: "Untitled"

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarView(
                conf = SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type45,
                    imageUrl = team.profileImageUrl.value,
                    text = team.name.value
                )
            )

            // Tapping the title opens the rename dialog
            Row(
                modifier = Modifier
                    .clickableWithoutRipple {
                        // The title currently shown, including any fallback, is passed in so the
                        // dialog opens prefilled with the same text.
                        isEditTitleAlertActive(model, newChatTitle)
                    }
                    .fillMaxHeight()
                    .height(50.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the remaining width, which pushes the edit icon to
                // the end of the row.
                Text(
                    text = newChatTitle,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.customColorScheme.text.primary,
                    style = SYTextStyle.syTextStyleTeamName()
                )
                Icon(
                    imageVector = Icons.Filled.Create,
                    contentDescription = null,
                    tint = MaterialTheme.customColorScheme.icon.action
                )
            }
        }

        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )

        // canDisableReply drives both the label colour and isEnabled, so the label appears greyed
        // out exactly when the box cannot be toggled.
        val disableReplyColor =
            if (model.canDisableReply()) MaterialTheme.customColorScheme.text.action
            else MaterialTheme.customColorScheme.text.disabled

        val disableReplyValue = model.disableRepliesStatus

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 18.dp),
            status = disableReplyValue,
            title = "Disable replies",
            titleColor = disableReplyColor,
            titleModifier = Modifier.padding(start = 10.dp),
            isEnabled = model.canDisableReply()
        )

        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )

        val includeAllStatus = model.isFullTeamChat

        // Checking this box first calls selectAllMember for the team and then stores the status.
        // Clearing it only stores the status and leaves the current member selection as it is.
        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 18.dp),
            status = includeAllStatus,
            title = " Include all members",
            titleModifier = Modifier.padding(start = 10.dp),
            onStatusChange = { status ->
                if (status == SYCheckboxStatus.Selected) {
                    model.selectAllMember(team)
                }
                model.isFullTeamChat.value = status
            }
        )

        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
    }
}


/**
 * Opens the rename dialog. Confirm saves a non-empty field text as the view model's newChatTitle;
 * Cancel just closes the dialog.
 */
private fun isEditTitleAlertActive(model: TeamMemberSelectorViewModel, newChatTitle: String) {
    // The field configuration is held by the view model and outlives the dialog, so it is reseeded
    // on each open. Without this, text left over from a cancelled edit would reappear.
    SYAnnotatedString.updateTextFieldValue(model.titleEditFieldConf.inputText, newChatTitle)

    val editView: @Composable () -> Unit = {
        SYTextField(
            conf = model.titleEditFieldConf,
            {},
            modifier = Modifier.fillMaxWidth()
        )
    }

    val alertConfiguration = SYAlertViewConfiguration(
        topView = editView,
        title = "",
        cancelTitle = "Cancel",
        confirmTitle = "Save",
        cancelAction = {
            AlertViewService.shared.close()
        },
        confirmAction = {
            // Keep the previous title when the field was cleared
            val title = model.titleEditFieldConf.inputText.value.text
            if (title.length > 0) {
                model.newChatTitle = title
            }
            AlertViewService.shared.close()
        }
    )

    // The dialog is shown through the shared AlertViewService, and both buttons close it through
    // the same service.
    AlertViewService.shared.open(alertConfiguration)
}

@Composable
internal fun MemberSelectorForChatAndroidOS_TeamMemberByRoles(
    currentUserId: String?,
    model: TeamMemberSelectorViewModel,
    team: Team?
) {
    if (team == null) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the team type splits members into coaches, players and families. Every other team
        // type shows a single OTHERS section.
        if (team.teamType == Team.TeamType.team) {
            // The current user is never listed as a selectable member
            val coaches = team.coaches.filter { it.userId != currentUserId }
            val players = team.players.filter { it.userId != currentUserId }
            val parents = team.parents.filter { it.userId != currentUserId }

            // A section and its header appear only if a member remains after filtering. For
            // example, a team whose only coach is the current user shows no COACHES section.
            if (coaches.isNotEmpty()) {
                MemberSelectorForChatAndroidOS_TeamMemberByRoles_RoleHeader(
                    model,
                    team,
                    "COACHES"
                )

                coaches.forEach { member ->
                    MemberSelectorForChatAndroidOS_TeamMemberByRoles_TeamMemberCell(
                        model,
                        team,
                        member
                    )
                    Divider(
                        color = MaterialTheme.customColorScheme.divider.primary
                    )
                }
            }

            if (players.isNotEmpty()) {
                MemberSelectorForChatAndroidOS_TeamMemberByRoles_RoleHeader(
                    model,
                    team,
                    "PLAYERS"
                )

                players.forEach { member ->
                    MemberSelectorForChatAndroidOS_TeamMemberByRoles_TeamMemberCell(
                        model,
                        team,
                        member
                    )
                    Divider(
                        color = MaterialTheme.customColorScheme.divider.primary
                    )
                }
            }
            if (parents.isNotEmpty()) {
                MemberSelectorForChatAndroidOS_TeamMemberByRoles_RoleHeader(
                    model,
                    team,
                    "FAMILIES"
                )
                parents.forEach { member ->
                    MemberSelectorForChatAndroidOS_TeamMemberByRoles_TeamMemberCell(
                        model,
                        team,
                        member
                    )
                    Divider(
                        color = MaterialTheme.customColorScheme.divider.primary
                    )
                }
            }
        } else {
            // Unlike the team sections, the OTHERS header is shown even when no other members
            // remain after filtering.
            MemberSelectorForChatAndroidOS_TeamMemberByRoles_RoleHeader(
                model,
                team,
                "OTHERS"
            )
            val others = team.others.filter { it.userId != currentUserId }

            others.forEach { member ->
                MemberSelectorForChatAndroidOS_TeamMemberByRoles_TeamMemberCell(
                    model,
                    team,
                    member
                )
                Divider(
                    color = MaterialTheme.customColorScheme.divider.primary
                )
            }
        }
    }
}

@Composable
private fun MemberSelectorForChatAndroidOS_TeamMemberByRoles_RoleHeader(
    model: TeamMemberSelectorViewModel,
    team: Team,
    role: String
) {
    // The initial value from remember is overwritten on every composition with the view model's
    // status for this role, so the view model decides what the box shows. The remembered object
    // just gives SYCheckBox a stable state holder.
    val checked = remember { mutableStateOf(SYCheckboxStatus.Selected) }
    checked.value = model.getSelectedStatus(role, team)

    Row(
        modifier = Modifier
            .clickableWithoutRipple {
                // A tap on the row reads the view model's status, not the local state. NotSelected
                // becomes Selected, and any other status becomes NotSelected; the result is then
                // applied to the whole role.
                checked.value =
                    if (model.getSelectedStatus(role, team) == SYCheckboxStatus.NotSelected)
                        SYCheckboxStatus.Selected
                    else SYCheckboxStatus.NotSelected

                model.selectAll(role, checked.value == SYCheckboxStatus.Selected, team)
            }
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = role,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextStyle.syTextStyleTeamSection()
        )

        // A direct checkbox tap shows the new status at once, then applies it to the whole role
        // through selectAll.
        SYCheckBox(
            status = checked,
            onStatusChange = { newStatus ->
                checked.value = newStatus
                model.selectAll(role, checked.value == SYCheckboxStatus.Selected, team)
            }
        )
    }
    Divider(
        color = MaterialTheme.customColorScheme.divider.primary
    )
}

@Composable
private fun MemberSelectorForChatAndroidOS_TeamMemberByRoles_TeamMemberCell(
    model: TeamMemberSelectorViewModel,
    team: Team,
    member: TeamMember
) {
    // Membership is checked with contains on the selected collection, so it relies on how
    // TeamMember compares for equality.
    val checkedIn = model.selectedMembers.contains(member)

    // remember inside the caller's forEach is matched by position, but the value is rewritten from
    // the view model on every composition. A state object reused for another member after the list
    // changes therefore cannot keep the previous member's status.
    val checked = remember { mutableStateOf(SYCheckboxStatus.Selected) }
    checked.value = if (checkedIn) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected

    Row(
        modifier = Modifier
            .clickableWithoutRipple {
                // A tap on the row and a tap on the checkbox both go to onSingleMemberSelect with
                // the same member and team, so both have the same effect on the selection.
                model.onSingleMemberSelect(member, team)
            }
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(
            conf = SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                imageUrl = member.profileImageUrl.value,
                text = member.fullName.value
            )
        )

        // A null full name shows "Unknown" here, while the avatar above gets the null name as its
        // text.
        Text(
            text = member.fullName.value ?: "Unknown",
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleListItemText()
        )

        SYCheckBox(
            status = checked,
            onStatusChange = { newStatus ->
                checked.value = newStatus
                model.onSingleMemberSelect(member, team)
            }
        )
    }
}
