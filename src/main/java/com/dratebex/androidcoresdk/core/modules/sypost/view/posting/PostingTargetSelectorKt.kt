/*
 * Builds the Compose screen for choosing where a post goes: the current team first, then the
 * personal feed, then the other fetched teams grouped by type under headers. PostingTargetSelector
 * runs a one-time setup effect that loads teams and adjusts the preselected targets, then draws
 * the body. Every cell reads from and writes to the shared PostingViewModel (includesMyFeed,
 * selectedTeams, selectAll/deselectAll) and asks canPostTo whether it may be tapped. teamList
 * filters each group, consulting the last registered module that implements
 * PostingTargetValidator.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.component.sYCheckBoxColors
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.sypost.PostingTargetValidator
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun PostingTargetSelector(vm: PostingViewModel) {

    // Keyed on Unit, so this block runs once when the selector enters composition, not on
    // recomposition. The pruning below works on fetchedTeams as it stands right after getTeams
    // returns.
    LaunchedEffect(Unit) {
        vm.getTeams()

        // With no current team, the personal feed starts out unselected.
        if (vm.team == null) {
            vm.includesMyFeed = false
        }

        // A scheduled post cannot include the personal feed and keeps only teams whose isAdmin is
        // not false. A team with isAdmin null stays selected because the test is an exact
        // comparison with false.
        if (vm.scheduledDate != null) {
            vm.includesMyFeed = false

            vm.fetchedTeams.forEach { team ->
                if (team.isAdmin == false) {
                    // The predicate removes every occurrence of the id, duplicates included.
                    vm.selectedTeams.removeAll { it == team.id }
                }
            }
        }

        // Tracked once per entry because it sits inside the one-time effect.
        SYTrack.shared.trackScreen("postComposeTargets", null)
    }

    PostingTargetSelectorBody(vm)
}

@Composable
private fun PostingTargetSelectorBody(model: PostingViewModel) {

    // The loading box shows only while a fetch runs and nothing has arrived yet. Teams that are
    // already loaded stay visible during a refresh.
    if (model.fetchingInProgress && model.fetchedTeams.isEmpty()) {
        MessageBox(stringResource(R.string.common_loading_label))
    } else {

        // hide team already selected as current team
        val fetchedTeams = model.fetchedTeams.asSequence()
            .filter { team -> team.id != model.team?.id }
            .toList()

        // Groups are ordered with the team type first (key 0), then everything else by ordinal. A
        // null type scores (1, -1), so it falls after team and before group or all. For keys
        // {group, null, team} the order is team, null, group.
        val teamPerType = fetchedTeams
            .groupBy { it.teamType }
            .toSortedMap(
                compareBy<Team.TeamType?>(
                    { if (it == Team.TeamType.team) 0 else 1 },
                    { it?.ordinal ?: -1 }
                )
            )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.customColorScheme.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // selected team shows first
            model.team?.let {
                // The current team is drawn here once. It is removed from fetchedTeams above and
                // again in teamList, so it never repeats inside a group.
                item {
                    TeamCell(model, it)
                }
            }

            // personal feed cell is hidden for polls
            if (model.postType != PostingType.Poll) {
                item {
                    PersonalFeedCell(model)
                }
            }

            // A header is added for each non-null type even when teamList filters out every team
            // in that group. Teams with a null type are listed without a header.
            teamPerType.onEachIndexed { _, entry ->
                entry.key?.let {
                    item {
                        TeamHeader(model, it)
                    }
                }

                teamList(model, entry.value).onEachIndexed { _, team ->
                    item {
                        TeamCell(model, team)
                    }
                }
            }
        }
    }
}

// region Cells

@Composable
private fun PersonalFeedCell(model: PostingViewModel) {
    val selectorYourFeed = stringResource(R.string.selector_yourfeed)

    val currentUserProfile = Session.shared.currentUserProfile

    val url = currentUserProfile?.profileImageUrl()
    val fullName = currentUserProfile?.fullName?.value

    // Recomputed from the model on every composition, so the checkbox reflects includesMyFeed
    // after the model changes. A scheduled post always shows as unchecked.
    var isSelected =
        model.includesMyFeed && model.scheduledDate == null
    // canPostTo is asked with null for this cell. Any scheduled date disables it regardless of
    // that answer.
    val enabled = model.scheduledDate == null && model.canPostTo(null)

    // The same toggle serves both the row tap and the checkbox, so either one flips
    // includesMyFeed.
    val onClick = {
        model.includesMyFeed = !model.includesMyFeed
    }

    // A disabled cell receives a no-op handler and enabled = false, so PostingCell attaches no
    // click at all. The row is faded to 30% and the checkbox is left out.
    PostingCell(
        onClick = if (enabled) {
            onClick
        } else {
            {}
        },
        enabled = enabled,
        content = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .then(if (!enabled) Modifier.alpha(0.3f) else Modifier)
                    .padding(start = 20.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AvatarView(
                    SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = url,
                        text = fullName,
                        userId = currentUserProfile?.id
                    )
                )
                Text(
                    text = selectorYourFeed,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)
                )
                if (enabled) {
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = {
                            onClick()
                            isSelected = it
                        },
                        modifier = Modifier
                            .size(24.dp),
                        colors = sYCheckBoxColors()
                    )
                }
            }
        })
}

/**
 * Shared row wrapper: draws the content followed by a divider, and makes the whole column
 * clickable without a ripple only when enabled is true.
 */
@Composable
private fun PostingCell(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    enabled: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .run {
                // Returning the receiver unchanged leaves a disabled row with no click modifier.
                if (enabled) {
                    clickableWithoutRipple(onClick = { onClick() })
                } else this
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
        Divider(color = MaterialTheme.customColorScheme.border.primary)
    }
}

@Composable
private fun TeamCell(model: PostingViewModel, team: Team) {
    val name = team.name.value
    val profileUrl = team.profileImageUrl.value

    // Selection is membership of team.id in the model's selectedTeams list.
    var isSelected = model.selectedTeams.contains(team.id)
    val canPost = model.canPostTo(team)

    // When selected, the tap removes every copy of the id. Otherwise it adds the id once, and the
    // contains check prevents duplicates. The id must be non-null here, or !! throws a
    // NullPointerException.
    val onClick: () -> Unit = {
        if (isSelected) {
            model.selectedTeams.removeAll { it == team.id }
        } else if (!model.selectedTeams.contains(team.id)) {
            model.selectedTeams.add(team.id!!)
        }
    }

    PostingCell(
        onClick = if (canPost) {
            onClick
        } else {
            {}
        },
        enabled = canPost,
        content = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .then(if (!canPost) Modifier.alpha(0.3f) else Modifier)
                    .padding(start = 20.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the personal feed avatar, no userId is passed, only the image and the
                // name.
                AvatarView(
                    SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = profileUrl,
                        text = name
                    )
                )

                Text(
                    text = name,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)
                )
                if (canPost) {
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = {
                            onClick()
                            isSelected = it
                        },
                        modifier = Modifier
                            .size(24.dp),
                        colors = sYCheckBoxColors()
                    )
                }
            }
        }
    )
}

@Composable
private fun TeamHeader(model: PostingViewModel, type: Team.TeamType) {
    // The when covers all three team types, so every header gets a localized title.
    val title = when (type) {
        Team.TeamType.all -> stringResource(R.string.selector_role_all)
        Team.TeamType.group -> stringResource(R.string.selector_role_groups)
        Team.TeamType.team -> stringResource(R.string.selector_role_teams)
    }

    // Initial state comes from the model for this type, given the current team. Taps then flip it
    // locally to switch the button label.
    var isSelected = model.isAllTeamSelected(type, model.team)

    // The header row itself is never clickable; only the select-all button inside it acts.
    PostingCell(
        onClick = { },
        enabled = false,
        content = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title.uppercase(),
                    color = MaterialTheme.customColorScheme.text.tertiary,
                    style = SYTextStyle.syTextStyleTeamSection()
                )

                Spacer(Modifier.weight(1f))

                // The current team is passed along, so the model can treat it separately when
                // bulk-selecting a type.
                TextButton(
                    onClick = {
                        if (isSelected) {
                            model.deselectAll(type, model.team)
                        } else {
                            model.selectAll(type, model.team)
                        }
                        isSelected = !isSelected
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = MaterialTheme.customColorScheme.text.primary
                    ),
                    content = {
                        Text(
                            text =
                            if (isSelected) stringResource(R.string.selector_deselectall)
                            else stringResource(R.string.selector_selectall),
                            modifier = Modifier,
                            style = SYTextStyle.syTextStyleTeamPostHeader(
                                FontWeight.Bold,
                                MaterialTheme.customColorScheme.text.action
                            )
                        )
                    }
                )
            }
        }
    )
}

// endregion

private fun teamList(
    model: PostingViewModel,
    list: List<Team>
): List<Team> {
    // If several modules implement PostingTargetValidator, the last one registered wins. With
    // none, module is null.
    val module: SYModule? = SYModuleManager.shared.modules.lastOrNull {
        it is PostingTargetValidator
    }

    // A team is kept when it is not the current team, when canPost or isAdmin is not false (null
    // counts as allowed), and when the validator's isTask is not false. With no validator, null !=
    // false keeps every team. For example, canPost false with isAdmin null is kept, while canPost
    // false with isAdmin false is dropped.
    return list.filter { team ->
        model.team?.id != team.id &&
                (team.canPost != false || team.isAdmin != false) &&
                (module as? PostingTargetValidator)?.isTask(
                    model.postType,
                    team
                ) != false
    }
}
