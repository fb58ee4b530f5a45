/*
 * Renders a Wear Compose team picker that shows a centred loading message while the view model
 * fetches, and otherwise a pull-to-refresh list of teams grouped under type headers and ending in
 * a Cancel chip. TeamSelectorForChat starts the first sync during composition and reads
 * vm.fetchingInProgress, vm.listRefreshing and vm.teams to decide what to draw. It hands each team
 * to TeamCell, where a tap fetches that team by id through the view model and passes the result to
 * complete. TeamTypeCell turns a team type into a localized, upper-cased header label.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.graphics.Color

@Composable
fun TeamSelectorForChat(vm: TeamMemberSelectorViewModel, onCancel: () -> Unit, complete: (Team) -> Unit) {

    val listState = rememberLazyListState()
    // These are read-only delegated states that nothing reassigns, so the vignette is always drawn
    // at both top and bottom.
    val showVignette by remember { mutableStateOf(true) }
    val vignetteState by remember { mutableStateOf(VignettePosition.TopAndBottom) }

    // This check runs on every composition, so syncTeams is called each time the screen composes
    // until didInitialFetch stops returning false. The empty completion lambda means the screen
    // only changes when the vm values it reads change.
    if (vm.didInitialFetch() == false) {
        vm.syncTeams { }
    }

    // While this flag is set, only the loading message is composed, so the list, its scroll state
    // and the Cancel chip are not shown.
    if (vm.fetchingInProgress) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MessageBox(stringResource(R.string.common_loading_label))
        }
    } else {
        // The refresh indicator follows vm.listRefreshing. A pull gesture calls syncTeams with
        // true, whereas the initial sync uses the default argument.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                vm.syncTeams(true) { }
            }
        ) {

            Scaffold(
                Modifier,
                vignette = {
                    if (showVignette)
                        Vignette(vignetteState)
                },
                positionIndicator = {
                    PositionIndicator(listState, Modifier)
                },
                timeText = {
                    TimeText()
                },
                content = {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .background(Color.Black)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(20.dp, 50.dp, 20.dp, 50.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // One header row per team type, followed by the teams of that type
                        vm.teams.groupBy { it.teamType }.forEach { (teamType, itemsForType) ->
                            teamType?.let {
                                // A header is emitted only for a non-null team type. Teams whose
                                // type is null are still listed, just without a header row above
                                // them.
                                item { TeamTypeCell(type = it) }
                            }
                            // groupBy keeps groups in the order their key first appears. For
                            // example, teams A(team), B(group), C(team) become: team header, A, C,
                            // group header, B.
                            itemsForType.forEach { team ->
                                item {
                                    // Each team gets its own lazy item, so rows are composed only
                                    // as they scroll into view.
                                    TeamCell(team, vm, complete)
                                }
                            }
                        }
                        // The Cancel chip is always the last item, including when vm.teams is
                        // empty. It is the only place onCancel is invoked.
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            Chip(
                                { Text("Cancel") },
                                { onCancel() },
                                Modifier
                                    .fillMaxWidth(1f)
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

}

@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamTypeCell(type: Team.TeamType) {
    // A when used as an expression must be exhaustive, so adding a TeamType value requires a new
    // branch here before this compiles.
    val typeName = when(type) {
        Team.TeamType.all -> stringResource(R.string.selector_role_all)
        Team.TeamType.group -> stringResource(R.string.selector_role_groups)
        Team.TeamType.team -> stringResource(R.string.selector_role_teams)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner)),
        contentAlignment = Alignment.TopStart) {
        Row (
            modifier = Modifier
                .background(syColor.syMineShaft)
                .padding(10.dp)
                .height(SYListStyle.selection_Type_Height)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                typeName.uppercase(),
                style = SYTextStyle.syTextStyleChatTeamLabel(FontWeight.Bold, syColor.syPunch))
        }
    }
    // The 2 dp spacer sits outside the clipped Box but inside the same lazy item, so it separates
    // consecutive rows.
    Spacer(modifier = Modifier.height(2.dp))
}

@Composable
fun TeamCell(team: Team, vm: TeamMemberSelectorViewModel, complete: (Team) -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
            .clickableWithoutRipple {
                // This call runs on every tap, before the id check, so it also happens for teams
                // that have no id.
                vm.initialMemberFetch()
                // If the team has no id, getTeam is never called and complete is not invoked.
                team.id?.let {
                    var selectedTeam: Team? = null
                    vm.getTeam(it, null, null) { element ->
                        selectedTeam = element
                        // complete is called only with a non-null result from getTeam. A null
                        // result reports nothing to the caller.
                        element?.let(complete)
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .background(syColor.syWhite)
                .padding(10.dp)
                .height(SYListStyle.selection_Height)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An empty image list shows the default avatar. Otherwise only the first image is
            // used, and if that entry or its viewUrl is null, no avatar is drawn and the spacer
            // follows directly.
            if (team.profileImages.isEmpty())
                AvatarViewDefault(SYListStyle.selection_Height)
            else {

                team.profileImages.first()?.viewUrl?.let {
                    AvatarView(Uri.parse(it), SYListStyle.selection_Height)
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
            val teamName = team.name.value
            // Long names are cut with an ellipsis so they cannot push past the fixed-height row.
            Text(
                text = teamName,
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleTeamPostHeader(FontWeight.Normal, syColor.syBlack)
            )
        }
    }
    // This spacer mirrors the one after TeamTypeCell, giving headers and team rows the same 2 dp
    // gap.
    Spacer(modifier = Modifier.height(2.dp))
}
