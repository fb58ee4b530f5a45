/*
 * Builds a Compose screen for picking a team or group to start a chat with, backed by
 * TeamMemberSelectorViewModel. The entry composable does one-time setup: it sets up the
 * bottom-sheet top bar, syncs teams, reopens any existing selection and tracks the screen. The
 * body shows a loading message, or a search bar, a horizontal favorites row and a swipe-to-refresh
 * list with teams first and groups after them. Every tap, from favorites or from the list, goes
 * through onTeamSelect, which loads the full team, stores it on the view model and then calls
 * onSelectTeam.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.getCaptionTextColor
import com.dratebex.androidcoresdk.theme.getListItemTextColor
import com.dratebex.androidcoresdk.theme.getSectionDividerColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.calendar.getDividerPrimaryColor
import kotlinx.coroutines.launch

@Composable
fun TeamSelectorForChatAndroidOS(vm: TeamMemberSelectorViewModel, onSelectTeam: (Team) -> Unit, onDismiss: () -> Unit) {

    // Keyed on Unit, so this block runs once each time the composable enters composition and is
    // not rerun on recomposition.
    LaunchedEffect(Unit) {

        // The lambda passed here forwards to onDismiss, so dismissing through the top bar reaches
        // the caller of this screen.
        NavigationService.shared.customBottomSheetTopBar(
            false,
            true,
            { onDismiss() },
            "New Team/Group Chat",
            null
        )

        // The callback is empty, so this effect does not react to the sync result; the body picks
        // up new data through the view model fields it reads.
        vm.syncTeams(true) { }

        // Copied into a local val so the null check smart-casts; the view model property is
        // mutable and could not be smart-cast directly.
        val selectedTeam = vm.selectedTeam
        if (selectedTeam != null) {
            // A selection that is already on the view model is reloaded and handed to onSelectTeam
            // again as soon as the screen opens.
            vm.onTeamSelect(selectedTeam, onSelectTeam)
        }

        SYTrack.shared.trackScreen("newTeamChatScreen", null)
    }

    TeamSelectorForChatAndroidOSBody(vm, onSelectTeam)
}

@Composable
private fun TeamSelectorForChatAndroidOSBody(model: TeamMemberSelectorViewModel, onSelectTeam: (Team) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The loading message appears only when a fetch is running and no teams are held yet. For
        // example, 0 teams while fetching shows the message, but 5 teams while refreshing keep the
        // list visible.
        if (model.fetchingInProgress && model.teams.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) { com.dratebex.androidcoresdk.component.MessageBox(stringResource(R.string.common_loading_label)) }
        }
        else {
            // Typing writes the text straight into the view model; the team list filters against
            // this value each time it is rebuilt.
            com.dratebex.androidcoresdk.component.SYSearchBar(
                model.searchString,
                placeholder = "Search by name",
                onValueChange =  { model.searchString = it },
                onClear = { model.searchString = "" }
            )

            Divider(color = MaterialTheme.getSectionDividerColor())

            TeamSelectorForChatAndroidOSFavorites(model, onSelectTeam)

            Divider(color = MaterialTheme.getSectionDividerColor())
            TeamSelectorForChatAndroidOSTeamList(model, onSelectTeam)
        }
    }
}

@Composable
private fun TeamSelectorForChatAndroidOSFavorites(model: TeamMemberSelectorViewModel, onSelectTeam: (Team) -> Unit) {
    // The row has a fixed height of 88dp, which fits the 45-size avatar plus one line of caption
    // text.
    LazyRow (
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .height(88.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With spacedBy(16.dp), this zero-width item and the one at the end still take a gap, so
        // the first and last favorites sit 16dp in from the edges.
        item { Spacer(modifier = Modifier.width(0.dp)) }
        // Each favorite is a 55dp-wide column, and the whole column is the tap target that starts
        // the same selection flow the list uses.
        items(model.favTeams()) { team ->
            Column(
                modifier = Modifier
                    .width(55.dp)
                    .clickableWithoutRipple { model.onTeamSelect(team, onSelectTeam) },
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                com.dratebex.androidcoresdk.component.avatar.AvatarView(
                    conf = com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration(
                        com.dratebex.androidcoresdk.component.avatar.SYAvatarType.Type45,
                        team.profileImageUrl.value,
                        text = (team.name.value)))
                // The name is held to one line and cut with an ellipsis so that long names stay
                // within the 55dp column.
                Text(
                    text = team.name.value,
                    modifier = Modifier,
                    color = MaterialTheme.getCaptionTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SYTextStyle.syTextStyleXS(FontWeight.Medium)
                )
            }
        }
        item { Spacer(modifier = Modifier.width(0.dp)) }
    }
}


@Composable
private fun TeamSelectorForChatAndroidOSTeamList(model: TeamMemberSelectorViewModel, onSelectTeam: (Team) -> Unit) {
    // Remembered so the scroll position survives recomposition, for example while the search text
    // changes.
    val listState = rememberLazyListState()

    // The indicator follows model.listRefreshing, and pulling down runs the same forced sync as
    // the opening effect.
    SwipeRefresh(state = rememberSwipeRefreshState(model.listRefreshing), onRefresh = { model.syncTeams(true) { } }) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            item { Spacer(modifier = Modifier.height(0.dp)) }
            // The match is a case-insensitive substring test on the name, limited to type team, so
            // a search for "ops" matches "DevOps". Each match gets its own item holding a cell and
            // a divider.
            model.teams.filter { it.name.value.toString().lowercase().contains(model.searchString.lowercase()) && it.teamType == com.dratebex.androidcoresdk.core.foundation.Team.TeamType.team }.forEach { team ->
                item {
                    TeamSelectorForChatAndroidOSTeamCell(model, onSelectTeam, team)
                    Divider(color = MaterialTheme.getDividerPrimaryColor())
                }
            }

            item { Spacer(modifier = Modifier.height(0.dp)) }
            // Uses the same filter for type group, so all groups come after all teams; a team
            // whose type is neither team nor group is never listed.
            model.teams.filter { it.name.value.toString().lowercase().contains(model.searchString.lowercase()) && it.teamType == com.dratebex.androidcoresdk.core.foundation.Team.TeamType.group }.forEach { team ->
                item {
                    TeamSelectorForChatAndroidOSTeamCell(model, onSelectTeam, team)
                    Divider(color = MaterialTheme.getDividerPrimaryColor())
                }
            }
        }
    }
}

@Composable
private fun TeamSelectorForChatAndroidOSTeamCell(model: TeamMemberSelectorViewModel, onSelectTeam: (Team) -> Unit, team: Team) {
    // clickableWithoutRipple comes before padding, so the tap area includes the 20dp side padding
    // and the 10dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .clickableWithoutRipple { model.onTeamSelect(team, onSelectTeam) }
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        com.dratebex.androidcoresdk.component.avatar.AvatarView(
            conf = com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration(
                com.dratebex.androidcoresdk.component.avatar.SYAvatarType.Type40,
                team.profileImageUrl.value,
                text = team.name.value)
        )
        // weight(1f) gives the name all the width the avatar and chevron leave free, with wrapping
        // up to 4 lines.
        Text(
            text = team.name.value.toString(),
            style = SYTextStyle.syTextStyleListItemText(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.getListItemTextColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
        // The chevron is decorative, so it has no content description.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

// Loads the full team before it is stored as the selection and handed to the caller.
private fun TeamMemberSelectorViewModel.onTeamSelect(team: Team, onSelectTeam: (Team) -> Unit) {
    // Runs in viewModelScope, so the lookup lives as long as the view model and not as long as the
    // tapped row.
    viewModelScope.launch {
        // Requires team.id to be set, because !! throws when it is null. The lambda's team shadows
        // the tapped one, and a null result leaves the selection unchanged and never calls the
        // caller.
        getTeam(team.id!!) { team ->
            if (team != null) {
                // The selection is stored before resetOption and the callback run, so onSelectTeam
                // already sees the new selectedTeam on the view model.
                selectedTeam = team
                resetOption()
                onSelectTeam(team)
            }
        }
    }
}
