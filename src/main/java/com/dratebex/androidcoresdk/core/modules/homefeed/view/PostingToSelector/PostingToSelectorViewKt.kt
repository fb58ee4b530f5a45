/*
 * Builds a Compose screen for choosing where a post goes: the user's own feed plus the teams held
 * by PostingToSelectorViewModel, grouped by team type. PostingToSelectorView asks the view model
 * for teams until its initial fetch is done and shows a loading box while a fetch runs. It then
 * lays out one MyFeedCell, a TeamTypeCell header per type and a TeamCell per team in a LazyColumn.
 * The cells read and write selection state held in the shared view model, amIselected for the own
 * feed and selectedTeam for teams, so header select-all and single-team rows act on the same data.
 * The post button hands the result of createPost to the caller through complete.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.PostingToSelector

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import controls.ListScrollIndicator
import app.clock.widget.ThemeDefaults
import widgets.LayeredLayout
import widgets.VignetteView
import widgets.rememberLazyListState

/**
 * Renders the row for the user's own feed; all of its selection state lives in vm.amIselected, so
 * the cell keeps nothing of its own between recompositions.
 */
@Composable
fun MyFeedCell(
    user: User,
    vm: PostingToSelectorViewModel
) {
    Box (
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple {
                // Toggling rather than setting lets a tap anywhere on the row alternate between
                // selected and not selected, matching what the checkbox shows.
                vm.amIselected.value = !vm.amIselected.value
            }
    ) {
        Row (
            modifier = Modifier
                .background(Color.White)
                .padding(10.dp)
                .height(SYListStyle.selection_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // When profileImageUrl holds a value, the avatar is taken from the first element of
            // profileImages instead; if that element's viewUrl is null, no avatar is drawn and the
            // spacer follows directly.
            if (user.profileImageUrl.value == null) {
                AvatarViewDefault(SYListStyle.selection_Height)
            }
            else {
                user.profileImages.first().viewUrl?.let { url ->
                    AvatarView(Uri.parse(url),SYListStyle.selection_Height)
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
            // weight(1f, true) gives the label all width left between avatar and checkbox, so a
            // long label is cut with an ellipsis instead of pushing the checkbox out of the row.
            Text(text = stringResource(R.string.selector_yourfeed),
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 5.dp, end = 5.dp),
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleTeamPostHeader(color = syColor.syBlack)
            )
            // The checkbox writes the value it is handed, while the row click toggles; both end in
            // the same flag, so the two controls cannot disagree.
            Checkbox(
                checked = vm.amIselected.value,
                onCheckedChange = { isSelected ->
                    vm.amIselected.value = isSelected
                },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = syColor.syHavelockBlue
                )
            )
        }
    }
    // Emitted after the Box into the caller's layout, giving a 2dp gap below each row.
    Spacer(modifier = Modifier.height(2.dp))
}

/**
 * Header row for one team type, showing its label, how many fetched teams have that type, and a
 * select-all control.
 */
@Composable
fun TeamTypeCell(
    type: Team.TeamType,
    vm: PostingToSelectorViewModel
) {
    // Counts fetched teams, not selected ones; the result is both the number displayed and the
    // target the selection must reach for the header to count as selected.
    val count = vm.fetchedTeams.count {
        it.teamType == type
    }
    val text = when (type) {
        Team.TeamType.all -> {
            stringResource(R.string.selector_role_all)
        }
        Team.TeamType.group -> {
            stringResource(R.string.selector_role_groups)
        }
        Team.TeamType.team -> {
            stringResource(R.string.selector_role_teams)
        }
    }
    // Plain local flag, recomputed from the view model on every recomposition
    var isSelected = vm.selectedTeam.filter {
        it.teamType == type
    }.size == count && count != 0
    Box (
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple {
                // Flipping first means selectAll gets the opposite of the derived state: a fully
                // selected type is passed false, a partial or empty one is passed true, e.g. 2 of
                // 3 selected calls selectAll(type, true).
                isSelected = !isSelected
                vm.selectAll(type, isSelected)
            }
    ) {
        Row (
            modifier = Modifier
                .background(syColor.syMineShaft)
                .padding(10.dp)
                .height(SYListStyle.selection_Type_Height)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text (
                text = text.uppercase(),
                style = SYTextStyle.syTextStyleChatTeamLabel(
                    FontWeight.Bold,
                    color = syColor.syPunch
                )
            )
            // weight pushes the select-all text to the right edge of the header.
            Text (
                text = count.toString(),
                modifier = Modifier.weight(1f, true),
                style = SYTextStyle.syTextStyleChatTeamLabel(
                    color = syColor.syPunch
                )
            )
            // Repeats the same toggle as the surrounding box, so tapping the text or the rest of
            // the header has the same effect.
            Text(text = stringResource(R.string.selector_selectall),
                style = SYTextStyle.syTextStyleXS(color = syColor.syHavelockBlue),
                modifier = Modifier.clickableWithoutRipple {
                    isSelected = !isSelected
                    vm.selectAll(type, isSelected)
                }
            )
        }
    }
    Spacer(modifier = Modifier.height(2.dp))
}

/**
 * Row for one fetched team; selection is held only in vm.selectedTeam, which this cell edits
 * directly.
 */
@Composable
fun TeamCell(
    team: Team,
    vm: PostingToSelectorViewModel
) {
    // Plain local flag, recomputed from the view model on every recomposition
    var isSelected = vm.selectedTeam.contains(team)
    Box (
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple {
                // Removal matches by id and drops every entry with that id, while contains and add
                // use Team equality; the contains guard keeps the same team from being added
                // twice.
                if (isSelected) {
                    vm.selectedTeam.removeAll {
                        it.id == team.id
                    }
                }
                else if (!vm.selectedTeam.contains(team)){
                    vm.selectedTeam.add(team)
                }

                // Only this composition's copy changes; the next recomposition recomputes the flag
                // from selectedTeam.
                isSelected = !isSelected
            }
    ) {
        Row (
            modifier = Modifier
                .background(syColor.syWhite)
                .padding(10.dp)
                .height(SYListStyle.selection_Height)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A team without profile images gets the default avatar; otherwise the first image's
            // viewUrl is used, and a null viewUrl leaves the avatar out.
            if (team.profileImages.isEmpty()) {
                AvatarViewDefault(SYListStyle.selection_Height)
            }
            else {
                team.profileImages?.first()?.viewUrl?.let { url ->
                    AvatarView(Uri.parse(url),SYListStyle.selection_Height)
                }
            }
            Text(text = team.name.toString(),
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 5.dp, end = 5.dp),
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleTeamPostHeader(color = syColor.syBlack)
            )
            // Branches on the current isSelected, not on checked, so the checkbox follows the same
            // remove-or-add path as a row click; checked is stored only afterwards.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { checked ->
                    if (isSelected) {
                        vm.selectedTeam.removeAll {
                            it.id == team.id
                        }
                    }
                    else if (!vm.selectedTeam.contains(team)) {
                        vm.selectedTeam.add(team)
                    }
                    isSelected = checked
                },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = syColor.syHavelockBlue
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(2.dp))
}

/**
 * Top-level screen; complete receives the list produced by vm.createPost and onCancel is called as
 * is.
 */
@Composable
fun PostingToSelectorView(
    vm: PostingToSelectorViewModel,
    onCancel: () -> Unit,
    complete: (List<String>) -> Unit
) {
    val listState = rememberLazyListState(0, 90)

    // Both vignette values are remembered across recompositions: showVignette decides whether the
    // overlay is drawn and vignetteState supplies its colour, starting from ThemeDefaults.value.
    val showVignette = remember {
        mutableStateOf(true)
    }
    val vignetteState = remember { mutableStateOf(ThemeDefaults.value) }

    // This runs in the composable body, so it is checked on every recomposition; didInitialFetch
    // is what stops getPostableTeams from being requested again each time. The callback ignores
    // its data, so the list is built from the view model's own fields.
    if (vm.didInitialFetch().not()) {
        vm.getPostableTeams { data ->

        }
    }

    // While a fetch is running only the loading message is shown; the list, error card and buttons
    // appear once fetchingInProgress is false.
    if (vm.fetchingInProgress) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MessageBox(message = stringResource(R.string.common_loading_label))
        }
    }
    else {
        // The refresh indicator follows vm.listRefreshing.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
            },
        ) {
            // Stacks the list content with a scroll indicator and, when showVignette is true, a
            // vignette overlay.
            LayeredLayout(
                overlay = {
                    if (showVignette.value) {
                        VignetteView(vignetteColor = vignetteState.value)
                    }
                },
                indicator = {
                    ListScrollIndicator(state = listState, modifier = Modifier)
                },
                decoration = {
                },
                content = {
                    LazyColumn(
                        modifier = Modifier
                            .background(Color.Black)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(20.dp, 50.dp, 20.dp, 50.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Without a current session user no feed or team rows are added; the error
                        // card and both buttons are still shown.
                        val currentUser = Session.shared.currentUser
                        if (currentUser != null) {
                            item {
                                MyFeedCell(
                                    user = currentUser,
                                    vm = vm
                                )
                            }
                            // groupBy keeps types in first-seen order, e.g. teams A(team),
                            // B(group), C(team) give a team header, A, C, then a group header and
                            // B.
                            val items = vm.fetchedTeams.groupBy { it.teamType }
                            items.forEach { (type, teams) ->
                                if (type != null) {
                                    item {
                                        TeamTypeCell(
                                            type = type,
                                            vm = vm
                                        )
                                    }
                                }
                                teams.forEach { team ->
                                    item {
                                        TeamCell(
                                            team = team,
                                            vm = vm
                                        )
                                    }
                                }
                            }
                        }
                        // The error card is added as a list item only while vm.errorMessage is
                        // true, above the buttons.
                        if (vm.errorMessage) {
                            item {
                                ErrorMessageCard(
                                    message = vm.errorString,
                                    isShowing = vm.errorMessage,
                                    onDismiss = {  }
                                )
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            // createPost reports through a callback, and its list is passed
                            // unchanged to complete.
                            Button(
                                onClick = {
                                    vm.createPost() { data ->
                                        complete(data)
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp)
                                    .height(45.dp),
                                colors = ButtonDefaults.buttonColors()
                            ) {
                                Text(text = stringResource(R.string.postingtobtn))
                            }
                        }
                        item {
                            // Cancel only calls onCancel; the selection held in the view model is
                            // left as it is.
                            Button(
                                onClick = {
                                    onCancel()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp)
                                    .height(45.dp),
                                colors = ButtonDefaults.buttonColors()
                            ) {
                                Text(text = stringResource(R.string.common_cancel))
                            }
                        }
                    }
                }
            )
        }
    }
}
