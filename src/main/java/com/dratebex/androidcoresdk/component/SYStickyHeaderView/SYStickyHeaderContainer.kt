/*
 * Builds a two-item scrolling screen: a fixed-height header, then one item that holds the sticky
 * header above an inner list of content bodies. The outer list measures its own height, and that
 * height sizes the second item so it can fill the viewport. The inner list reports a scroll
 * direction through a callback. A Down report while the header item is still first visible
 * animates the outer list onto item 1, so the sticky header ends at the top.
 */
package com.dratebex.androidcoresdk.component.SYStickyHeaderView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SYStickyHeaderContainer(
    headerHeight: Dp,
    header: @Composable ColumnScope.() -> Unit,
    stickyHeader: @Composable ColumnScope.() -> Unit,
    contentBody : List<@Composable LazyItemScope.() -> Unit>
){
    val listState = rememberLazyListState()
    // Starts at None. The effect below is keyed on this value, so it reruns only when the reported
    // direction changes, not on repeated Down reports.
    var scrollDirection by remember { mutableStateOf(ScrollDirection.None) }
    val localDensity = LocalDensity.current
    // Zero until the first layout pass, so the second item starts with no height and grows on the
    // next recomposition.
    var columnHeightDp by remember {
        mutableStateOf(0.dp)
    }

    // Scrolling down inside the content collapses the header by moving to the sticky item.
    LaunchedEffect(scrollDirection){
        // Index 0 means the header is still at least partly on screen; once item 1 leads, nothing
        // happens.
        if(scrollDirection == ScrollDirection.Down && listState.firstVisibleItemIndex == 0){
            // Offset 0 aligns the sticky item's top with the viewport's top.
            listState.animateScrollToItem(1,0)
        }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Pixels to dp, e.g. 1600 px at density 2.0 gives 800.dp.
                columnHeightDp = with(localDensity){ it.size.height.toDp()}
            },
        state = listState
    ){
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .height(headerHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                header()
            }
        }
        item{
            Column(
                modifier = Modifier
                    .height(columnHeightDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                stickyHeader()
                Column(
                    modifier = Modifier.fillMaxSize(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    SYStickyHeaderInnerLazyColumn(contentBody){
                        scrollDirection = it
                    }
                }
            }
        }
    }
}
