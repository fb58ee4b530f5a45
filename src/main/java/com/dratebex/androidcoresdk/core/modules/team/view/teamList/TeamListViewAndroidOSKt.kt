/*
 * Shows the team list screen: it loads teams from a TeamListViewModel, lets the user filter them
 * with a search bar, reorder them by dragging, and open one by tapping it. TeamListViewAndroid
 * holds the screen state and runs the one-time loading and navigation effects, then passes that
 * state to TeamListViewAndroidBody to draw. The body chooses between a spinner, an empty state and
 * the list, and it writes back to the search and selection state it receives. A floating menu
 * offers joining a team, plus creating teams or groups when the role allows it.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamList

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.SYTeamPermission
import com.dratebex.androidcoresdk.core.modules.team.TeamListCustomViewProvider
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.textPrimaryColor
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
public fun TeamListViewAndroid(vm: TeamListViewModel, navController: NavHostController) {
    // Local selection state. Setting it to a team triggers the navigation effect below, so row
    // taps only need to write it.
    val selectedTeam: MutableState<Team?> = remember { mutableStateOf(null) }
    val customViewProvider: MutableState<TeamListCustomViewProvider?> = remember { mutableStateOf(null) }
    val lazyListState = rememberLazyListState()
    // Kept beside the view model filter, and every search-bar change updates both. This copy is
    // remembered only while the screen is composed, so it starts empty each time the screen is
    // shown again.
    val searchString: MutableState<String> = remember { mutableStateOf("") }
    // Teams after the view model's filter is applied. The list, empty-state and reorder branches
    // below all read this value.
    val teams by vm.filteredTeam.collectAsState()
    // Persist the new order when an item is dragged to another position
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        vm.reorderTeam(from.index, to.index)
    }

    // Scans every registered module. Each TeamListCustomViewProvider gets
    // onBeforeLoadingTeamListView called, and the state is overwritten each time, so with two
    // providers the second one's top view is shown.
    LaunchedEffect(Unit) {
        SYModuleManager.shared.modules.forEach {
            if (it is TeamListCustomViewProvider) {
                it.onBeforeLoadingTeamListView()
                customViewProvider.value = it
            }
        }
    }
    // For when the View is presented for the first time
    LaunchedEffect(Unit) {
        // Reads the first collected value. A refresh and sort happen only when no teams are held
        // yet, while onAppear runs on every entry.
        if (teams.isEmpty()) {
            vm.refreshTeams()
            vm.sortTeams()
        }
        vm.onAppear()
    }

    // Observe when Team is selected then navigate to the subsequent View
    LaunchedEffect(selectedTeam.value) {
        // A team without an id is ignored. Otherwise it navigates to "team/<id>", for example
        // "team/42".
        selectedTeam.value?.id?.let {
            navController.navigate("team/$it")
        }
    }

    // The key is a constant, so this effect is set up once and disposed only when the screen
    // leaves composition.
    DisposableEffect("") {
        onDispose {
            // Clears the view model filter on exit so it matches the empty local search string the
            // next time the screen opens.
            vm.setFilter("")
        }
    }
    TeamListViewAndroidBody(
        vm, teams, navController, customViewProvider, lazyListState, searchString, selectedTeam,
        reorderableLazyListState
    )
}

@Composable
private fun TeamListViewAndroidBody(
    model: TeamListViewModel,
    teams: List<Team>,
    navController: NavHostController,
    customViewProvider: MutableState<TeamListCustomViewProvider?>,
    lazyListState: LazyListState,
    searchString: MutableState<String>,
    selectedTeam: MutableState<Team?>,
    reorderableLazyListState: ReorderableLazyListState
) {
    when {
        // The full-screen spinner appears only while fetching and no teams are available. A
        // refresh that starts with teams on screen keeps the list and uses the swipe indicator
        // instead.
        model.fetchingInProgress && teams.isEmpty() -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = MaterialTheme.customColorScheme.interactive.primary)
            }
        }
        else -> {
            Scaffold(
                floatingActionButton = {
                    TeamListViewAndroidFloatingButton(model, navController)
                }
            ) {
                // The indicator follows model.listRefreshing. The refresh runs in viewModelScope,
                // so it is not tied to this composition, and sortTeams runs after refreshTeams
                // returns.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(model.listRefreshing),
                    onRefresh = {
                        model.viewModelScope.launch {
                            model.refreshTeams()
                            model.sortTeams()
                        }
                    }
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {

                        // Appears only after the module scan has stored a provider, so the top
                        // view can pop in after the first frame.
                        customViewProvider.value?.let { provider ->
                            Spacer(Modifier.height(12.dp))
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                provider.CustomTeamListTopView()
                            }
                        }

                        Spacer(Modifier.height(12.dp))

                        // Gated on model.hasTeams() rather than on the filtered teams list.
                        if (model.hasTeams()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp)
                            ) {
                                SYSearchBar(
                                    searchString = searchString.value,
                                    placeholder = "Search",
                                    onValueChange = {
                                        searchString.value = it
                                        model.setFilter(it)
                                    },
                                    onClear = {
                                        searchString.value = ""
                                        model.setFilter("")
                                    },
                                    cornerRadius = 16.dp
                                )
                            }
                            Spacer(Modifier.height(12.dp))
                        }

                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = lazyListState,
                            contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 100.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The branches are checked in order: an empty filtered list comes
                            // first, then an active search, then the draggable list.
                            when {
                                teams.isEmpty() -> item {
                                    // An empty list means "No results" only when model.hasTeams()
                                    // is true and text has been entered. Otherwise the empty-state
                                    // view is shown.
                                    if (model.hasTeams() && searchString.value != "") {
                                        Row {
                                            Text(
                                                "No results",
                                                color = MaterialTheme.textPrimaryColor,
                                                style = SYTextStyle.syTextStyleBodyText()
                                            )
                                        }
                                    } else {
                                        // The hint text follows the same CREATE_TEAMS_AND_GROUP
                                        // check that decides whether the floating menu offers
                                        // create items.
                                        val creationTeamList = if (!SYRoleService.shared.hasPermission(
                                                SYTeamPermission.CREATE_TEAMS_AND_GROUP)) {
                                            "Tap blue + button to join a team/group"
                                        } else {
                                            "Tap blue + button to create or join a team/group"
                                        }
                                        SYEmptyStateView(
                                            imageName = R.drawable.empty_state_team,
                                            title = "Get started with a Team/Group",
                                            description = creationTeamList
                                        )
                                    }
                                }
                                // Dragging to reorder is only offered while no search is active
                                searchString.value.length > 0 -> {
                                    // Rows are keyed by team id so Compose keeps item identity
                                    // while the filter changes the list. A null scope is passed
                                    // here, whereas the draggable branch passes its
                                    // ReorderableItem scope.
                                    items(teams, key = { it.id!! }) { team ->
                                        TeamListItem(team = team, elevation = 0.dp, scope = null) {
                                            // The model's selectedTeam is written first, then the
                                            // local state that triggers navigation.
                                            model.selectedTeam = it
                                            selectedTeam.value = it
                                        }
                                    }
                                }
                                else -> {
                                    // The ReorderableItem key must equal the LazyColumn item key
                                    // so the reorderable state can match dragged rows. Both use
                                    // team.id.
                                    items(teams, key = { it.id!! }) { team ->
                                        ReorderableItem(reorderableLazyListState, key = team.id!!) { isDragging ->
                                            val elevation by animateDpAsState(
                                                if (isDragging) 16.dp else 0.dp,
                                                label = ""
                                            )
                                            // The same selection path as in the search branch:
                                            // both the model and the local state are updated.
                                            TeamListItem(team = team, elevation = elevation, scope = this) {
                                                model.selectedTeam = it
                                                selectedTeam.value = it
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TeamListViewAndroidFloatingButton(model: TeamListViewModel, navController: NavHostController) {

    // Offered to every user whatever their permissions.
    val joinItem = SYPopoverMenuItem("Join Team/Group", R.drawable.join_team_icon) {
        model.showTeamJoinWizard()
    }

    // Without CREATE_TEAMS_AND_GROUP the menu holds only the join item. With it, the menu also
    // offers Create Team and Create Group, which navigate to their type-selection routes.
    val items = if (
        !SYRoleService.shared.hasPermission(
            SYTeamPermission.CREATE_TEAMS_AND_GROUP)
    ) {
        arrayOf(joinItem)
    } else {
        arrayOf(
            joinItem,
            SYPopoverMenuItem("Create Team", R.drawable.create_team_icon) {
                navController.navigate("team/create/teamtype")
            },
            SYPopoverMenuItem("Create Group", R.drawable.create_group_icon) {
                navController.navigate("team/create/grouptype")
            }
        )
    }

    // The built item array is handed to the floating menu under an Add icon, with menu images
    // sized 45dp.
    SYFloatingButtonMenu(Icons.Filled.Add, items, imageSize = 45.dp)
}
