/*
 * Compose UI for a Wear round-screen picker where the user chooses members of the selected team
 * and starts a chat with them. MemberSelectorForChat asks the view model for the initial member
 * fetch and shows a loading box while fetchingInProgress is set. Otherwise it lists the team as
 * four role sections, each a TeamRoleCell header followed by one TeamMemberCell per member. Both
 * cell types read and change vm.selectedMembers directly, so that collection is the shared
 * selection state, and a header toggles a whole role through vm.selectAll. The Start chat chip
 * passes the selection to vm.startChat and forwards a non-null Chat to complete, while Cancel
 * calls onCancel.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.wear.compose.material.VignettePosition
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.compose.foundation.lazy.rememberLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight

@Composable
fun MemberSelectorForChat(vm: TeamMemberSelectorViewModel, onCancel: () -> Unit, complete: (Chat) -> Unit) {
    // The same list state drives both the LazyColumn and the PositionIndicator, so the indicator
    // follows the list's scroll position.
    val listState = rememberLazyListState()
    // Both values are remembered so they survive recomposition; showVignette decides whether the
    // Scaffold draws the vignette at all, and vignetteState picks its position.
    var vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    var showVignette = remember { mutableStateOf(true) }
    // With no selected team this emits an error box but composition carries on; every later use of
    // selectedTeam is null-guarded, so no role sections are built.
    vm.selectedTeam ?: MessageBox("selectedTeam is null")
    // This runs during composition, so it is re-triggered on each recomposition until
    // didInitialMemberFetch reports true. It is skipped while no team is selected.
    if (!vm.didInitialMemberFetch()) {
        vm.selectedTeam?.let { vm.initialFetchByRoles(team = it) }
    }
    // While a fetch is running, the whole list is replaced by a near-opaque black loading screen.
    if (vm.fetchingInProgress) {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.95f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) { MessageBox(stringResource(R.string.common_loading_label)) }
    } else SwipeRefresh(state = rememberSwipeRefreshState(vm.listRefreshing), onRefresh = {}) {
        Scaffold(
            vignette = {
                if (showVignette.value) {
                    Vignette(vignetteState.value)
                }
            },
            positionIndicator = {
                PositionIndicator(listState)
            },
            timeText = { TimeText() },
            content = {
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .background(Color.Black)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 50.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sections come out in the order coach, player, parent, other. The role
                    // strings must match the cases handled in TeamRoleCell and the values of
                    // TeamMember.role, or a header gets no label and its count check fails.
                    vm.selectedTeam?.let { team ->
                        item { TeamRoleCell(role = "coach", vm) }
                        team.coaches.forEach { item { TeamMemberCell(it, vm) } }
                        item { TeamRoleCell(role = "player", vm) }
                        team.players.forEach { item { TeamMemberCell(it, vm) } }
                        item { TeamRoleCell(role = "parent", vm) }
                        team.parents.forEach { item { TeamMemberCell(it, vm) } }
                        item { TeamRoleCell(role = "other", vm) }
                        team.others.forEach { item { TeamMemberCell(it, vm) } }
                    }
                    // The flag is set by the Start chat chip below when nothing is selected, and
                    // the message then appears just above that chip.
                    if (vm.errorMessage) {
                        item { MessageBox("No members selected") }
                    }
                    item {
                        Spacer(Modifier.height(5.dp))
                        Chip(
                            label = { Text(text = "Start chat") },
                            onClick = {
                                // a chat needs at least one selected member
                                if (vm.selectedMembers.isEmpty()) {
                                    vm.errorMessage = true
                                } else {
                                    // startChat may report a null Chat, and in that case complete
                                    // is not called.
                                    vm.startChat { it?.let(complete) }
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp)
                                .height(45.dp),
                            colors = ChipDefaults.primaryChipColors()
                        )
                    }
                    item {
                        Chip(
                            label = { Text(text = "Cancel") },
                            onClick = { onCancel() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 5.dp)
                                .height(45.dp),
                            colors = ChipDefaults.primaryChipColors()
                        )
                    }
                }
            }
        )
    }
}


@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamMemberCell(member: TeamMember, vm: TeamMemberSelectorViewModel) {
    // isSelected is a plain local, not Compose state, so toggling it does not redraw anything. The
    // checkbox shows whatever selectedMembers.contains returns on the next composition.
    var isSelected = vm.selectedMembers.contains(member)
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple(onClick = {
                if (isSelected) vm.selectedMembers.removeAll {
                    it.id == member.id
                } else if (vm.selectedMembers.contains(member) == false) vm.selectedMembers.add(
                    member
                ).run {}
                isSelected = !isSelected
            })
    ) {
        Row(
            modifier = Modifier
                .background(syColor.syWhite)
                .padding(10.dp)
                .height(SYListStyle.selection_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Members without an image URL value get the default avatar; otherwise the URL string
            // is parsed into a Uri for AvatarView.
            if (member.profileImageUrl?.value == null) AvatarViewDefault(size = SYListStyle.selection_Height)
            else member.profileImageUrl?.value?.let {
                AvatarView(
                    profileImageUrl = Uri.parse(it),
                    size = SYListStyle.selection_Height
                )
            }
            Spacer(Modifier.width(5.dp))
            Text(
                text = member.fullName.value.toString(),
                style = SYTextStyle.syTextStyleTeamPostHeader(
                    FontWeight.Normal,
                    syColor.syBlack
                ),
                overflow = TextOverflow.Visible,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(
                        horizontal = 5.dp
                    )
            )
            // This handler repeats the row's click logic, except that the local flag takes the new
            // checked value instead of being flipped.
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                    if (isSelected) vm.selectedMembers.removeAll {
                        it.id == member.id
                    } else if (vm.selectedMembers.contains(member) == false) vm.selectedMembers.add(
                        member
                    ).run {}
                    isSelected = it
                },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(checkedColor = syColor.syHavelockBlue)
            )
        }
    }
    // The spacer sits outside the clipped Box and leaves a 2dp gap between consecutive rows.
    Spacer(Modifier.height(2.dp))
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamRoleCell(
    role: String,
    vm: TeamMemberSelectorViewModel
) {
    // The header reads the team again from the view model, so its counts come from the same lists
    // the caller iterates.
    val team = vm.selectedTeam
    var itemCount = 0
    val typeLabel: String

    // Each known role sets both the member count of its list and its localized label; a null team
    // yields a count of 0.
    when (role) {
        "coach" -> {
            itemCount = team?.coaches?.size ?: 0
            typeLabel = stringResource(R.string.selector_role_coaches)
        }
        "parent" -> {
            itemCount = team?.parents?.size ?: 0
            typeLabel = stringResource(R.string.selector_role_parents)
        }
        "other" -> {
            itemCount = team?.others?.size ?: 0
            typeLabel = stringResource(id = R.string.selector_role_others)
        }
        "player" -> {
            itemCount = team?.players?.size ?: 0
            typeLabel = stringResource(R.string.selector_role_players)
        }
        else -> {
            // For an unknown role the label is empty and itemCount stays 0, so the header can
            // never appear fully selected.
            typeLabel = ""
        }
    }

    // A role counts as fully selected when the number of selected members with that role equals
    // the role's list size and that size is non-zero. For example, with 3 players and 3 selected
    // players it is true, and a tap then calls selectAll("player", false, team). With 0 parents it
    // is always false, so a tap asks selectAll to select them.
    var isSelected = vm.selectedMembers.filter {
        it.role.value == role
    }.size == itemCount && itemCount != 0

    // Tapping anywhere on the header flips the local flag and hands the new value to selectAll.
    // The non-null assertion requires selectedTeam to still be set when the tap happens, which
    // holds while headers are only built inside the caller's selectedTeam let block.
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple(onClick = {
                isSelected = !isSelected
                vm.selectAll(role, isSelected, vm.selectedTeam!!)
            })
    ) {
        Row(
            modifier = Modifier
                .background(syColor.syMineShaft)
                .padding(10.dp)
                .height(SYListStyle.selection_Type_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The role label is shown uppercased on the left, and the weighted spacer pushes the
            // select-all text to the right edge.
            Text(
                text = typeLabel.uppercase(),
                style = SYTextStyle.syTextStyleChatTeamLabel(
                    FontWeight.Bold,
                    syColor.syPunch
                )
            )
            Spacer(Modifier.weight(1f, true))
            // The select-all text runs the same toggle as the surrounding header.
            Text(
                text = stringResource(R.string.selector_selectall),
                modifier = Modifier.clickableWithoutRipple(onClick = {
                    isSelected = !isSelected
                    vm.selectAll(role, isSelected, vm.selectedTeam!!)
                }),
                style = SYTextStyle.syTextStyleXS(
                    FontWeight.Normal,
                    syColor.syHavelockBlue
                )
            )
        }
    }
    // This is the same 2dp gap that follows each member row.
    Spacer(Modifier.height(2.dp))
}
