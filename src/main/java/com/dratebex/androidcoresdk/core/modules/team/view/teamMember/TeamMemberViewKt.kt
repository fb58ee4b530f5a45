/*
 * Renders a team's member roster in Compose: a container with a search bar, a sort button and an
 * admin-only add button hosts a lazy list grouped into coaches, players, parents and others. Each
 * row shows an avatar, the name, an optional jersey number, role and alias chips, and icons for
 * chat and a member menu. The text typed into the search bar is written to
 * vm.teamMemberSearchString, and after a 500 ms debounce it is passed to the data source's search,
 * which changes what the list shows. Tapping a row opens that member's profile route. The list's
 * scroll state drives a sticky-header flag, which is reported upward so the parent can show or
 * hide a cover.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYFloatingButton
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Header row that pairs a section label with its count in the same tertiary text style; the count
 * arrives already formatted as a string.
 */
@Composable
fun MemberSection(text: String, count: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = SYTextStyle.syTextStyleTeamSection(MaterialTheme.customColorScheme.text.tertiary)
        )
        Text(
            text = count,
            style = SYTextStyle.syTextStyleTeamSection(MaterialTheme.customColorScheme.text.tertiary)
        )
    }
}


/**
 * Trailing action icons for one member row: a chat icon when the member can chat, and an overflow
 * icon when the view model returns at least one menu entry.
 */
@Composable
fun MemberToolView(member: TeamMember, vm: TeamViewModel, navController: NavHostController) {
    val colors = MaterialTheme.customColorScheme

    // Rebuilt on every recomposition from the member and the nav controller; if it is empty, the
    // overflow icon is not drawn.
    val buttons = vm.buildTeamMemberMenu(member, navController)

    // Looks up the chat module by name, resolves the member to a cached user, and opens a chat
    // popup for that user; if no cached user is found, nothing is shown.
    fun openChatView() {
        try {
            val module = SYModuleManager.shared.findModule("SYChatModule")
            // The safe cast yields null when no module is registered under that name or it has
            // another type; in that case the function returns without any feedback.
            val chatModule = module as? SYChatModule
            if (chatModule != null) {
                // The cache lookup runs in the view model's scope, so its lifetime follows the
                // view model rather than this composable.
                vm.viewModelScope.launch {
                    SYCache.shared.getUserFrom(member)?.let {
                        chatModule.openChatPopup(it)
                    }
                }
                return
            }
        } catch (e: Exception) {
            // Only exceptions thrown while finding the module or starting the coroutine reach this
            // toast; an exception inside the launched block happens after launch has returned,
            // outside this try.
            Toast.makeText(SYApplication.shared.appContext, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (member.canChat.value) {
            // Drawn at a fixed 24×21 dp, with the action tint, and without a ripple on tap.
            Icon(
                painterResource(R.drawable.chat_comment_outline_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp, 21.dp)
                    .clickableWithoutRipple {
                        openChatView()
                    },
                tint = colors.icon.action
            )
        }

        if (buttons.isNotEmpty()) {
            // Rotated 90 degrees, so the vertical three dots appear horizontal.
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = null,
                modifier = Modifier
                    .rotate(90f)
                    .clickableWithoutRipple {
                        // A new handler is created on each tap, using the button list computed for
                        // this composition.
                        TeamMemberOptionHandler(member, vm, buttons).openMenuItems()
                    },
                tint = colors.icon.secondary
            )
        }
    }
}


/**
 * Single-line pill for a role or alias: it is capped at 200 dp wide and 24 dp tall, and longer
 * text is cut with an ellipsis; the bold info-message style has fixedScale applied.
 */
@Composable
fun PlayerChipInfo(name: String) {
    val font = SYTextStyle.syTextStyleInfoMessage(FontWeight.Bold).fixedScale()
    val onPrimary = MaterialTheme.customColorScheme.overlay.onPrimary
    val primary = MaterialTheme.customColorScheme.overlay.primary

    Text(
        text = name,
        modifier = Modifier
            .background(color = primary, shape = RoundedCornerShape(20.dp))
            .widthIn(max = 200.dp)
            .heightIn(max = 24.dp)
            .padding(start = 10.dp, end = 10.dp),
        color = onPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = font
    )
}

/**
 * One tappable roster row: avatar, a name column with chips, and the tool icons pinned to the
 * right.
 */
@Composable
fun TeamMemberListItem(vm: TeamViewModel, member: TeamMember, navController: NavHostController) {
    val colors = MaterialTheme.customColorScheme
    val name = member.displayName.value

    // Keyed on Unit, so it runs once each time this item enters the composition; a group-type team
    // logs "groupMember", and any other type, including a null team, logs "teamMember".
    LaunchedEffect(Unit) {
        if (vm.team?.teamType == Team.TeamType.group) {
            SYTrack.shared.trackScreen("groupMember", null)
        } else {
            SYTrack.shared.trackScreen("teamMember", null)
        }
    }

    Row(
        modifier = Modifier
            .clickableWithoutRipple {
                // Navigation happens first, so that currentBackStackEntry on the next line refers
                // to the profile entry just pushed, and the flag lands in that screen's saved
                // state.
                navController.navigate("profile/${member.userId}")
                navController?.currentBackStackEntry?.savedStateHandle?.set("preventProfileTabReset", true)
            }
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(
            conf = SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                imageUrl = member.profileImageUrl.value,
                text = name,
                userId = member.userId
            )
        )

        // Filling the width left between the avatar and the tool icons keeps the icons at the
        // right edge whatever the name's length.
        Column(
            modifier = Modifier
                .weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight with fill=false lets a long name shrink and ellipsize so the jersey
                // number stays visible, while a short name does not stretch.
                Text(
                    text = name,
                    modifier = Modifier.weight(1f, false),
                    style = SYTextStyle.syTextStylePostUserName(),
                    color = colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The jersey number is drawn only when non-null, and it is never truncated.
                member.jerseyNumber.value?.let { no ->
                    Text(
                        text = no,
                        color = colors.text.tertiary,
                        overflow = TextOverflow.Visible,
                        style = SYTextStyle.syTextStyleLabel()
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The admin flag takes priority; otherwise the first admin role is shown with its
                // first character title-cased, so ["treasurer", "coach"] gives a single
                // "Treasurer" chip.
                if (member.isAdmin.value) {
                    PlayerChipInfo("Admin")
                } else if (member.adminRoles.isNotEmpty()) {
                    val role = member.adminRoles.firstOrNull() ?: "Unknown Role"
                    PlayerChipInfo(role.replaceFirstChar { it.titlecase() })
                }

                // Every alias adds its own chip after the role chip, in list order.
                member.aliases.forEach { PlayerChipInfo(it) }

                Spacer(Modifier)
            }
        }

        MemberToolView(member, vm, navController)
    }
}

/**
 * Lazy roster list; its scroll state is watched to decide when the sticky header shows, and that
 * decision is sent to the caller.
 */
@Composable
fun TeamMemberListView(
    vm: TeamViewModel,
    navController: NavHostController,
    showSection: Boolean = true,
    showCover: Boolean,
    onChangeVisibility: (show: Boolean) -> Unit
) {
    val listState = rememberLazyListState()
    // Derived from the list's scroll state, the value 20 and showCover; its showHeader flag is
    // what gets reported upward.
    val stickyHeaderVisibleState =
        rememberStickyHeaderLazyListState(listState, 20, showCover)

    // Restarts whenever showHeader flips, so the callback receives each new visibility value once.
    LaunchedEffect(stickyHeaderVisibleState.showHeader) {
        onChangeVisibility(stickyHeaderVisibleState.showHeader)
    }

    val colors = MaterialTheme.customColorScheme

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.appBackground, shape = RoundedCornerShape(21.dp)),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Nothing is emitted when the data source is null. Sections appear in the fixed order
        // coaches, players, parents, others; an empty section is left out entirely, and
        // showSection=false drops only the headers.
        vm.teamMemberListDataSource?.let { teamMemberListDataSource ->

            if (teamMemberListDataSource.coaches.isNotEmpty()) {
                if (showSection) {
                    item {
                        coachesHeader(teamMemberListDataSource)
                    }
                }
                item {
                    // A whole section's rows are added as a single lazy item rather than one item
                    // per member.
                    coachesList(teamMemberListDataSource, vm, navController)
                }
            }

            if (teamMemberListDataSource.players.isNotEmpty()) {
                if (showSection) {
                    item {
                        playersHeader(teamMemberListDataSource)
                    }
                }
                item {
                    playersList(teamMemberListDataSource, vm, navController)
                }
            }

            if (teamMemberListDataSource.parents.isNotEmpty()) {
                if (showSection) {
                    item {
                        parentsHeader(teamMemberListDataSource)
                    }
                }
                item {
                    parentsList(teamMemberListDataSource, vm, navController)
                }
            }

            if (teamMemberListDataSource.others.isNotEmpty()) {
                if (showSection) {
                    item {
                        othersHeader(teamMemberListDataSource)
                    }
                }
                item {
                    othersList(teamMemberListDataSource, vm, navController)
                }
            }

            if (teamMemberListDataSource.isRemoteTeamMember) {
                item {
                    // Appended after all member sections whenever the data source marks the team
                    // as a remote team member.
                    remoteTeamMemberItem(vm)
                }
            }

            item { teamMemberListFooter() }
        }
    }
}

/** Room below the last row so the add-member button never covers it. */
@Composable
private fun teamMemberListFooter() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * Screen container: it wires the search text to the data source, shows the add button to admins,
 * and mounts the list once its data is ready.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun TeamMemberViewContainer(
    vm: TeamViewModel,
    navController: NavHostController,
    showCover: Boolean,
    onChangeCoverVisibility: (show: Boolean) -> Unit
) {
    // Collected as state, so each edit recomposes the search bar with the new text and restarts
    // the debounced effect below.
    val searchString by vm.teamMemberSearchString.collectAsState()

    // Keyed on searchString, so every change cancels the previous collector and starts a new one.
    // A value reaches the block only after 500 ms pass with no newer value; it then filters the
    // member list.
    LaunchedEffect(searchString) {
        vm.teamMemberSearchString
            .debounce(500)
            .collectLatest {
                vm.teamMemberListDataSource?.search(it)
            }
    }

    Scaffold(
        floatingActionButton = {
            if (vm.team?.isAdmin == true) {
                // Shown only when the team exists and reports isAdmin true; NavigateToAddMember
                // returns a function, which is invoked on tap.
                SYFloatingButton(
                    image = Icons.Filled.Add, action = {
                        NavigateToAddMember(navController, vm)()
                    },
                    imageSize = 45.dp
                )
            }
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Box(
                            modifier = Modifier.weight(1f, true)
                        ) {
                            // The third argument hides the cover; the typed-text callback writes
                            // into the view model's flow, feeding the debounced search; the clear
                            // callback resets it to an empty string.
                            SYSearchBar(
                                searchString,
                                "Search members",
                                { onChangeCoverVisibility(false) },
                                {
                                    vm.teamMemberSearchString.value = it
                                },
                                {},
                                {
                                    vm.teamMemberSearchString.value = ""
                                },
                                100.dp
                            )
                        }
                        // Sorting is left entirely to the view model; this button only asks it to
                        // open the options.
                        IconButton(
                            onClick = {
                                vm.openSortOptions()
                            }
                        ) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                    }

                    // The list is mounted only when both the team and its data source are loaded,
                    // so the list never runs against a missing data source.
                    if (vm.team != null && vm.teamMemberListDataSource != null) {
                        TeamMemberListView(
                            vm,
                            navController,
                            showCover = showCover,
                            onChangeVisibility = { onChangeCoverVisibility(it) }
                        )
                    }
                }
            }

        }
    )

}
