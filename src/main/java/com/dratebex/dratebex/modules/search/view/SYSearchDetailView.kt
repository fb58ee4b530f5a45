/*
 * Shows every loaded result of the one search category picked by vm.detailViewType, and asks the
 * view model for more once the list is scrolled to its end. SYSearchDetailView reads that
 * category's strings, sets the top bar, records the screen view, and passes one LazyListState to
 * the body. The body's LazyColumn updates that state as the user scrolls, and its canScrollForward
 * value triggers the loading effect.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import com.dratebex.androidcoresdk.theme.color.cardBackgroundColor
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.navigation.NavHostController

@Composable
fun SYSearchDetailView(vm: SYSearchViewModel, navController: NavHostController) {
    val listState = rememberLazyListState()
    // The list is empty when vm.sections has no entry for detailViewType or that entry's
    // dataSource is null; the loading check below relies on this.
    val dataSource = vm.sections[vm.detailViewType]?.dataSource.orEmpty()

    NavigationService.shared.customTopAppBar(
        null, true, true,
        title = vm.typeTitleString(vm.detailViewType)
    )

    // Keyed on listState.canScrollForward, so this effect reruns only when that value changes; the early return
    // skips the fetch while it is true.
    LaunchedEffect(listState.canScrollForward) {
        if (listState.canScrollForward) return@LaunchedEffect
        // Skips while a request is already running, so reaching the end twice does not start
        // overlapping searches.
        if (vm.fetchingInProgress) return@LaunchedEffect
        // An empty list cannot scroll, so canScrollForward is false at once; this check keeps the
        // effect from searching in that case.
        if (!dataSource.isNotEmpty()) return@LaunchedEffect
        // refresh = false and a one-element types list, so only the current category is searched
        // again.
        vm.search(
            refresh = false, types = arrayListOf(
                vm.detailViewType
            )
        )
    }

    // Keyed on Unit, so the screen is tracked once when this view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("proSearchDetail", null)
    }

    SYSearchDetailViewBody(listState = listState, dataSource, vm, navController)
}

@Composable
private fun SYSearchDetailViewBody(
    listState: LazyListState,
    dataSource: List<String>,
    model: SYSearchViewModel,
    navController: NavHostController
) {
    Row(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.cardBackgroundColor, RoundedCornerShape(15.dp))
        ) {
            // The header is the first lazy item, so it scrolls away with the rows; with 20 loaded
            // strings, typeCountString receives 20.
            item {
                Column(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 标题
                    Text(
                        text = model.typeCountString(model.detailViewType, dataSource.size),
                        style = SYTextStyle.syTextStyleSmallLabel(
                            color = MaterialTheme.customColorScheme.text.action
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(bottom = 10.dp)
                    )
                }

                // 分割线
                Divider(
                    color = MaterialTheme.customColorScheme.divider.primary,
                    thickness = 0.5.dp
                )
            }

            // One row per index, each given its string and the current search string.
            items(dataSource.size) {
                SearchResultItem(navController, model.detailViewType, dataSource[it], model.searchString)
            }
        }

        Row(
            modifier = Modifier
                .padding(10.dp)
        ) {
        }
    }
}
