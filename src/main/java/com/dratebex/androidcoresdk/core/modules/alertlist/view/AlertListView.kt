/*
 * Draws the alert list screen with Wear Compose and hands every data action to AlertListViewModel.
 * AlertListView tells the view model when the screen appears and leaves, and clears the alert
 * module's badge on entry. It then passes the list, scroll and vignette state to
 * AlertListViewBody. The body filters alerts by the Hide Read option and shows a loading text on
 * the first fetch. Otherwise it shows a swipe-to-refresh scrollable list of header controls and
 * alert cards, which loads more when the centered item is the last one.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.ScalingLazyListState
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.launch

/**
 * Entry composable: it runs the appear and disappear hooks and keeps list and vignette state
 * across recompositions of the body.
 */
@Composable
fun AlertListView(
    vm: AlertListViewModel,
    navController: NavController
) {
    // Center index 0 is the "Alerts" title item, so the list opens on the title.
    val listState = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 90)
    // Both vignette states are held here and read by the Scaffold below. Nothing in this code
    // writes them, so the vignette stays TopAndBottom and visible.
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember { mutableStateOf(true) }

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.onViewAppear()
        // The module is looked up by its string name. The badge is cleared only when the result is
        // an SYAlertListModule; any other result, including no match, is skipped without error.
        val handler = SYModuleManager.shared.findModule("SYAlertListModule")
        if (handler is SYAlertListModule) {
            handler.clearBadge()
        }
    }

    // The constant key means onDispose fires only when the screen leaves composition, so
    // onViewDisappear pairs with the onViewAppear call above.
    DisposableEffect("") {
        onDispose {
            vm.onViewDisappear()
        }
    }

    AlertListViewBody(
        vm = vm,
        listState = listState,
        showVignette = showVignette,
        vignetteState = vignetteState,
        navController = navController
    )
}

/**
 * Builds the screen from view model state. Reads of vm.alerts, vm.hideRead and the fetch flags
 * recompose it when they change.
 */
@Composable
private fun AlertListViewBody(
    vm: AlertListViewModel,
    listState: ScalingLazyListState,
    showVignette: MutableState<Boolean>,
    vignetteState: MutableState<VignettePosition>,
    navController: NavController
) {
    // When "Hide Read" is selected, alerts that were already viewed are left out
    val filteredAlerts = vm.alerts.filter { alert ->
        !(vm.hideRead.value == SYCheckboxStatus.Selected && alert.viewedAt.value.isNotEmpty())
    }

    // Fetch more alerts when the centered item is the last one
    LaunchedEffect(true) {
        // snapshotFlow emits whenever centerItemIndex changes. The index counts every list item: 0
        // is the title, 1 the checkbox and 2 the Mark All Read chip, so the first alert card is at
        // index 3. That raw index is what vm.isTheLastItem receives.
        snapshotFlow { listState.centerItemIndex }
            .collect { index ->
                if (vm.isTheLastItem(index) && !vm.fetchingInProgress) {
                    // The refresh runs in viewModelScope, so it keeps going if this effect is
                    // cancelled when the screen leaves composition.
                    vm.viewModelScope.launch {
                        vm.refreshData()
                    }
                }
            }
    }

    // The loading text replaces the list only while the first fetch runs with no alerts loaded.
    // Later fetches keep the list on screen and use the swipe indicator instead.
    if (vm.fetchingInProgress && vm.alerts.isEmpty()) {
        AlertListViewLoadingIndicator()
    } else {
        // The swipe spinner follows vm.listRefreshing, so the view model decides when it stops.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                // Launch a coroutine to refresh data
                vm.viewModelScope.launch {
                    // The elvis operator calls syncUnreadAlertCount only when refreshData returns
                    // null.
                    vm.refreshData()
                        ?: vm.syncUnreadAlertCount()
                }
            }
        ) {
                // The Scaffold wraps the list so the time text, vignette and scroll position
                // indicator are drawn over it.
                Scaffold(
                    vignette = {
                        if (showVignette.value) {
                            // A vignette is drawn only while showVignette is true, at the position
                            // held in vignetteState.
                            Vignette(vignettePosition = vignetteState.value)
                        }
                    },
                    positionIndicator = {
                        PositionIndicator(scalingLazyListState = listState, modifier = Modifier)
                    },
                    timeText = {
                        TimeText()
                    }
                ) {
                    ScalingLazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.customColorScheme.surface.page),
                        state = listState,
                        contentPadding = PaddingValues(
                            start = 10.dp,
                            top = 25.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        item {
                            Text(text = "Alerts")
                        }

                        // "Hide Read" checkbox
                        item {
                            Column(modifier = Modifier) {
                                // The checkbox status is vm.hideRead itself. The filter above
                                // reads the same value, so toggling it recomposes the list with
                                // read alerts hidden or shown, and the choice is saved through
                                // saveHideReadOption.
                                SYCheckBox(
                                    status = vm.hideRead,
                                    labelText = "Hide Read",
                                    onCheckChanged = { vm.saveHideReadOption() },
                                    modifier = Modifier
                                        .height(45.dp)
                                        .padding(start = 5.dp, end = 5.dp, bottom = 5.dp)
                                )
                            }
                        }

                        // "Mark All Read" button
                        item {
                            Chip(
                                label = { Text("Mark all Read") },
                                onClick = {
                                    vm.viewModelScope.launch {
                                        // onMarkAllReadTouchUp is launched in viewModelScope
                                        // because the click callback cannot suspend.
                                        vm.onMarkAllReadTouchUp()
                                    }
                                },
                                modifier = Modifier
                                    .height(45.dp)
                                    .padding(start = 5.dp)
                                    .padding(bottom = 5.dp)
                                    .padding(end = 5.dp),
                                colors = ChipDefaults.primaryChipColors()
                            )
                        }

                        // Alert items
                        if (filteredAlerts.isEmpty()) {
                            // When the filtered list is empty, a second line explains why. For
                            // example, if every alert has been viewed and Hide Read is selected,
                            // the screen shows "No alerts found" and the uncheck hint.
                            item {
                                Text(text = "No alerts found")
                            }
                            if (vm.hideRead.value == SYCheckboxStatus.Selected) {
                                item {
                                    Text(text = "Hide read flag is checked, uncheck to see all")
                                }
                            } else {
                                item {
                                    Text(text = "Check back later")
                                }
                            }
                        } else {
                            // Each filtered alert gets its own list item, placed after the three
                            // header items.
                            for (alert in filteredAlerts) {
                                item {
                                    // The card passes a nullable handler. When it is null the
                                    // click does nothing; otherwise the handler maps the alert to
                                    // a route.
                                    AlertCard(
                                        alert = alert,
                                        onClick = { handler ->
                                            handler?.let { h ->
                                                val route = h.destination(alert)
                                                // Navigation happens only for a non-null route, but
                                                // the viewed check below still runs when the route
                                                // is null.
                                                route?.let { navController.navigate(it) }
                                                // Only unviewed alerts are marked, so an alert's
                                                // existing viewedAt value is never overwritten.
                                                if (alert.viewedAt.value.isEmpty()) {
                                                    vm.setAlertViewed(alert)
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }
}

/**
 * Full-screen centered text shown during the first load, with its label taken from string
 * resources.
 */
@Composable
private fun AlertListViewLoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.common_loading_label))
    }
}
