/*
 * Builds a wearable screen where the user picks team members and then starts a chat with them.
 * MemberSelectorForChat asks the view model for the first member fetch and shows a loading overlay
 * while vm.fetchingInProgress is true. After that it lists four role sections, each a TeamRoleCell
 * header followed by one TeamMemberCell per member. Both cell types read and change the same
 * vm.selectedTeamMember list, so a header's all-selected state depends on the member rows and the
 * other way round. The send button checks that list before it calls vm.startChat.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.component.sYCheckBoxColors
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Reads the fetch flags, the selected team and the selection from vm each time it recomposes.
 * complete runs only when startChat hands back a non-null chat, and onCancel goes straight to the
 * cancel button.
 */
@Composable
fun MemberSelectorForChat(
    vm: TeamChatCreationViewModel,
    onCancel: () -> Unit,
    complete: (Chat) -> Unit
) {
    // PositionIndicator and the LazyColumn share this one state, so the indicator follows the
    // list's scroll position.
    val listState = rememberLazyListState()
    // Kept in remembered state, which the Scaffold's vignette slot reads; the vignette shows at
    // top and bottom while showVignette is true.
    var vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    var showVignette = remember { mutableStateOf(true) }
    if (vm.selectedTeam == null) {
        MessageBox("selectedTeam is null")
    }
    // didInitialMemberFetch gates this call, so later recompositions do not start the role fetch
    // again; the call itself runs during composition.
    if (!vm.didInitialMemberFetch()) {
        vm.initialFetchByRoles(vm.selectedTeam!!)
    }

    // While the fetch runs, a nearly opaque black column with the loading text takes the list's
    // place.
    if (vm.fetchingInProgress) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.95f))
        ) {
            MessageBox(stringResource(R.string.common_loading_label))
        }
    } else {
        // The refresh indicator follows vm.listRefreshing and is remembered from that value.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = { }
        ) {
            // The positional arguments are, in order, the modifier, the vignette slot and the
            // position indicator slot.
            Scaffold(
                Modifier,
                {
                    if (showVignette.value) {
                        Vignette(vignetteState.value)
                    }
                },
                {
                    PositionIndicator(listState, Modifier)
                },
                timeText = { TimeText() },
                content = {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .background(MaterialTheme.customColorScheme.surface.primary)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(20.dp, 50.dp, 20.dp, 50.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Sections are emitted only for a non-null team, in a fixed order: coach,
                        // player, parent, other. For example, 2 coaches and 3 players give header,
                        // 2 rows, header, 3 rows, then the parent and other sections. Each role
                        // string must match the keys that TeamRoleCell's when blocks expect.
                        vm.selectedTeam?.let {

                            item {
                                TeamRoleCell("coach",vm)
                            }
                            // Each member becomes its own item with no key, so the list tells
                            // items apart only by their position.
                            for (teamMember in it.coaches) {
                                item {
                                    TeamMemberCell(teamMember,vm)
                                }
                            }

                            item {
                                TeamRoleCell("player",vm)
                            }
                            for (teamMember in it.players) {
                                item {
                                    TeamMemberCell(teamMember,vm)
                                }
                            }
                            item {
                                TeamRoleCell("parent",vm)
                            }
                            for (teamMember in it.parents) {
                                item {
                                    TeamMemberCell(teamMember,vm)
                                }
                            }

                            item {
                                TeamRoleCell("other",vm)
                            }
                            for (teamMember in it.others) {
                                item {
                                    TeamMemberCell(teamMember,vm)
                                }
                            }
                        }

                        // The send button's empty-selection check below sets this flag; when it is
                        // on, the hint about selecting users appears above the buttons.
                        if (vm.errorMessage) {
                            item {
                                Text(
                                    text = stringResource(R.string.validation_selectmoreusers),
                                    modifier = Modifier.padding(top = 10.dp)
                                )

                            }
                        }

                        item {
                            Spacer(modifier = Modifier.height(5.dp))

                            // With an empty selection, the handler sets the error flag and returns
                            // before startChat, so no chat is requested.
                            Button(
                                onClick = {
                                    if (vm.selectedTeamMember.isEmpty()) {
                                        vm.errorMessage = true
                                        return@Button
                                    }
                                    vm.startChat { it?.let(complete) }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp)
                                    .height(45.dp),
                                colors = ButtonDefaults.buttonColors()
                            ) {
                                Text(
                                    text = stringResource(R.string.menu_send_chat)
                                )
                            }
                        }

                        item {
                            Button(onClick = {onCancel()},
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp)
                                    .height(45.dp),
                                colors = ButtonDefaults.buttonColors()) {
                                Text(text = stringResource(R.string.common_cancel_label))
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * One row per member that toggles that member in vm.selectedTeamMember, by tapping either the row
 * or the checkbox. isSelected is a plain local that is recomputed from the list on every
 * composition, and the flips at the end of each handler change only that captured local.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamMemberCell(
    member: TeamMember,
    vm: TeamChatCreationViewModel
) {
    // contains compares by equality, while the removals below match by id, so the two checks can
    // disagree for objects that are equal by id only.
    var isSelected = vm.selectedTeamMember.contains(member)
    val sym = SYListStyle
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(sym.selection_RoundedCorner))
            .clickableWithoutRipple {

                // Deselecting removes every entry that shares this member's id. Selecting adds the
                // member only if the list does not already contain it, so a tap never adds a
                // duplicate.
                if (isSelected) {
                    vm.selectedTeamMember.removeAll {
                        it.id == member.id
                    }
                } else if (!vm.selectedTeamMember.contains(member)) vm.selectedTeamMember.add(member)

                isSelected = !isSelected
            }
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.customColorScheme.surface.primary)
                .padding(10.dp)
                .height(sym.selection_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null image URL value shows the default avatar; otherwise the string is parsed into
            // a Uri for AvatarView, and both use the row height.
            if (member.profileImageUrl?.value == null) {
                AvatarViewDefault(sym.selection_Height)
            } else {
                val string = member.profileImageUrl?.value
                if (string != null) {
                    val uri = Uri.parse(string)
                    AvatarView(uri, sym.selection_Height)
                }
            }

            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = member.fullName.value.toString(),
                modifier = Modifier
                    .weight(1f, fill = true)
                    .padding(start = 5.dp, end = 5.dp),
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Normal, MaterialTheme.customColorScheme.text.primary)
            )

            // The checkbox runs the same add and remove logic as the row tap, then stores the new
            // checked value from the callback in the local.
            Checkbox(
                checked = isSelected,
                onCheckedChange = {


                    if (isSelected) {
                        vm.selectedTeamMember.removeAll {
                            it.id == member.id
                        }

                    } else if (!vm.selectedTeamMember.contains(member)) vm.selectedTeamMember.add(member)
                    isSelected = it
                },
                modifier = Modifier
                    .size(20.dp),
                colors = sYCheckBoxColors()
            )
        }
    }

    // Adds a 2 dp gap after each member row, outside the clipped box.
    Spacer(modifier = Modifier.height(2.dp))
}

/**
 * A role header with the uppercased role title and a select-all label. Tapping the row or the
 * label flips the header's all-selected state and passes the new value to vm.selectAll for this
 * role.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamRoleCell(
    role: String,
    vm: TeamChatCreationViewModel
) {
    // Gives the number of team members in this role; a null team, a null list or an unknown role
    // string gives 0.
    val count = when (role) {
        "coach" -> vm.selectedTeam?.coaches?.size ?: 0
        "player" -> vm.selectedTeam?.players?.size ?: 0
        "parent" -> vm.selectedTeam?.parents?.size ?: 0
        "other" -> vm.selectedTeam?.others?.size ?: 0
        else -> 0
    }
    // Maps the role to its localized section title; any other role gets an empty title.
    val title = when (role) {
        "coach" -> stringResource(R.string.selector_role_coaches)
        "player" -> stringResource(R.string.selector_role_players)
        "parent" -> stringResource(R.string.selector_role_parents)
        "other" -> stringResource(R.string.selector_role_others)
        else -> ""
    }
    // Counts selected members whose role.value is exactly this role string. It agrees with count
    // only if the members' role values use the same strings passed in from MemberSelectorForChat.
    val selectedCount = vm.selectedTeamMember.filter { it.role.value == role }.size

    // the whole role counts as selected only when every member of it is selected
    var isSelected = selectedCount == count && count != 0
    val sym = SYListStyle

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(sym.selection_RoundedCorner))
            .clickableWithoutRipple {
                // Example: with 3 of 4 players selected, isSelected is false, so a tap makes it
                // true and calls selectAll("player", true). With all 4 selected, a tap calls
                // selectAll("player", false).
                isSelected = !isSelected
                vm.selectAll(role, isSelected)
            }
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.customColorScheme.surface.primary)
                .padding(10.dp)
                .height(sym.selection_Type_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = title.uppercase(),
                style = SYTextStyle.syTextStyleChatTeamLabel(FontWeight.Bold, MaterialTheme.customColorScheme.badge.secondary)
            )

            Spacer(modifier = Modifier.weight(1f, fill = true))

            // The label has its own tap handler inside the clickable row; it performs the same
            // flip and selectAll call as a tap on the row.
            Text(
                text = stringResource(R.string.selector_selectall),
                modifier = Modifier
                    .clickableWithoutRipple {
                        isSelected = !isSelected
                        vm.selectAll(role, isSelected)
                    },
                style = SYTextStyle.syTextStyleXS(FontWeight.Normal, MaterialTheme.customColorScheme.interactive.primary)
            )
        }
    }

    // Adds a 2 dp gap after the header, matching the gap after member rows.
    Spacer(modifier = Modifier.height(2.dp))
}
