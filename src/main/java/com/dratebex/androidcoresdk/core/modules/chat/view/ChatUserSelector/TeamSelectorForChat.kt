/*
 * Renders a Wear OS screen for picking a team to start a chat with, driven by
 * TeamChatCreationViewModel. TeamSelectorForChat starts the first fetch of chatable teams and
 * shows a loading message while vm.fetchingInProgress is true. Otherwise it shows a
 * pull-to-refresh list grouped by team type, ending in a cancel button. Each group gets a
 * TeamTypeCell header when its type is non-null, followed by one TeamCell per team. Tapping a
 * TeamCell first calls vm.initialMemberFetch, then looks the team up by id through vm.getTeam and
 * hands the result to complete only when it is non-null.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.VignettePosition

@Composable
fun TeamCell(team: Team, vm: TeamChatCreationViewModel, complete: (Team) -> Unit)
{
    // The click handler always runs the member fetch before the lookup. A team whose id is null
    // still triggers the member fetch, but it never reaches getTeam or complete.
    val teamCellModifier =
        Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(SYListStyle.selection_RoundedCorner)
            )
            .clickableWithoutRipple()
            {
                var selectedTeam: Team? = null

                vm.initialMemberFetch()

                team.id?.let { tId ->
                    vm.getTeam(tId) {
                        selectedTeam = it
                        // complete only sees a non-null team. If getTeam yields null, the tap ends
                        // without any visible result.
                        it?.let(complete)
                    }
                }
            }

    Box(
        modifier = teamCellModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.background(MaterialTheme.customColorScheme.surface.primary)
                .padding(10.dp)
                .height(SYListStyle.selection_Height)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {

            // With no profile images a default avatar is drawn. Otherwise the first image's
            // viewUrl is used, and if that url is null neither an avatar nor a placeholder
            // appears, so the name starts further left than in other rows.
            if (team.profileImages.isEmpty()) {
                AvatarViewDefault(SYListStyle.selection_Height)
            } else {
                team.profileImages?.first()?.viewUrl?.let { url ->
                    AvatarView(Uri.parse(url), SYListStyle.selection_Height)
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = team.name.value,
                style = SYTextStyle.syTextStyleTeamPostHeader(
                    FontWeight.SemiBold,
                    MaterialTheme.customColorScheme.text.primary),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
    // This spacer is outside the Box, so each list item is the cell followed by a 2 dp gap.
    Spacer(modifier = Modifier.height(2.dp))
}

@Composable
fun TeamSelectorForChat(vm: TeamChatCreationViewModel, onCancel: () -> Unit, complete: (Team) -> Unit)
{
    val listState = rememberLazyListState()
    var vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    var showVignette by remember { mutableStateOf(true) }


    // This check sits in the composition body rather than an effect, so getChatableTeams is called
    // again on every recomposition for as long as didInitialFetch reports false.
    if (!vm.didInitialFetch())
    {
        vm.getChatableTeams() {

        }
    }

    // While a fetch is running, the whole SwipeRefresh and Scaffold tree is left out and only the
    // centred loading message is composed.
    if (vm.fetchingInProgress)
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MessageBox(stringResource(R.string.common_loading_label));
        }

    }
    else
    {
        // The refresh indicator's state is rebuilt from vm.listRefreshing on each recomposition. A
        // pull calls getChatableTeams with true, whereas the initial fetch above uses the default
        // argument.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                vm.getChatableTeams(true)
                {
                }
            }
        ) {

            Scaffold(
                vignette =
                {
                    if (showVignette == true) {
                        // The vignette is only drawn while showVignette is true, using the
                        // position held in vignetteState, which starts as TopAndBottom.
                        Vignette(vignetteState.value)
                    }
                },
                positionIndicator = {
                    PositionIndicator(listState, Modifier)
                },
                timeText = { TimeText() },
                content = {
                    LazyColumn(
                        modifier = Modifier
                            .background(MaterialTheme.customColorScheme.surface.primary)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 50.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Group the teams by type, keeping the order in which each type first appears
                        val sortedTeams = mutableMapOf<Team.TeamType?, MutableList<Team>>()

                        // mutableMapOf keeps insertion order. For example, fetched teams A(team),
                        // B(group), C(team), D(null) become team:[A, C], group:[B], null:[D], and
                        // the groups are emitted in that order.
                        vm.fetchedTeams.forEach { team ->
                            val key = team.teamType
                            // A null teamType is a valid map key, so teams without a type are
                            // collected into their own group rather than dropped.
                            if (!sortedTeams.containsKey(key)) {
                                sortedTeams[key] = mutableListOf()
                            }
                            sortedTeams[key]?.add(team)
                        }

                        // The null-type group gets its rows but no header. Its rows can therefore
                        // follow another group's rows directly and read as part of it.
                        sortedTeams.forEach { (teamTypeValue, teams) ->

                            if (teamTypeValue != null) {
                                item {
                                    TeamTypeCell(teamTypeValue)
                                }
                            }

                            teams.forEach { team ->
                                item {
                                    TeamCell(team, vm, complete)
                                }
                            }
                        }

                        // The cancel button is the last list item, so it is reached by scrolling
                        // past every team. It calls onCancel directly without touching the view
                        // model.
                        item {
                            Spacer(modifier = Modifier.height(5.dp))
                            Button(
                                onClick = onCancel,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 5.dp)
                                    .height(45.dp),
                                colors = ButtonDefaults.buttonColors()
                            )
                            {
                                Text(text = stringResource(R.string.cancel), style = MaterialTheme.typography.bodyLarge)
                            }
                        }
                    }
                }
            )
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun TeamTypeCell(type: Team.TeamType)
{
    // The when is used as an expression, so it has to cover every TeamType value; adding a value
    // to that enum needs a matching branch here.
    val title = when(type)
    {
        Team.TeamType.all -> stringResource(R.string.selector_role_all)
        Team.TeamType.group -> stringResource(R.string.selector_role_groups)
        Team.TeamType.team -> stringResource(R.string.selector_role_teams)
    }

    val teamTypeCellModifier =
        Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(SYListStyle.selection_RoundedCorner)
            )

    Box(
        modifier = teamTypeCellModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.background(MaterialTheme.customColorScheme.surface.primary)
                .padding(10.dp)
                .height(SYListStyle.selection_Type_Height)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically)
        {
            // Kotlin's uppercase() ignores the device locale, so a header is converted the same
            // way on every device.
            Text(
                text = title.uppercase(),
                style = SYTextStyle.syTextStyleChatTeamLabel(
                    FontWeight.Bold,
                    MaterialTheme.customColorScheme.badge.secondary)
            )
        }
    }
    // Same 2 dp trailing gap as TeamCell, so headers and team rows space out evenly in the list.
    Spacer(modifier = Modifier.height(2.dp))
}
