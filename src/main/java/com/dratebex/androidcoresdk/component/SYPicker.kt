/*
 * Shows a wheel picker that scrolls through a string list, repeating it without end and snapping
 * each fling to an item. A huge virtual item count with modulo lookup makes the list wrap, and
 * starting near its middle leaves room to scroll both ways. Each item, as it composes, recomputes
 * the selected position from the scroll state, and an effect reports the item there whenever
 * scrolling stops. Text height is measured at runtime and sets both the list height and the
 * highlight band drawn behind it.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Maps a virtual index to a real item by modulo; an empty list makes the modulo by zero throw
 * ArithmeticException.
 */
private fun getItem(
    list: List<String>,
    index: Int,
) = list[index % list.size]

/**
 * SY Picker component
 *
 * @param modifier Modifier to be applied
 * @param items List of items
 * @param visibleItemsCount Visible items count
 * @param textModifier Text modifier to be applied
 * @param textStyle Text style
 * @param verticalSpacing Vertical spacing
 * @param onItemSelected On item selected
 */
@Composable
fun SYPicker(
    items: List<String>,
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    visibleItemsCount: Int = 5,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = SYTextStyle.syTextStyleNumberPickerLabel(),
    verticalSpacing: Dp = 20.dp,
    onItemSelected: (String) -> Unit,
) {
    val visibleItemsMiddle = visibleItemsCount / 2

    // The list is virtually endless; start in its middle, aligned to the first item.
    val listScrollCount = Integer.MAX_VALUE
    val listScrollMiddle = listScrollCount / 2
    // Subtracting the remainder rounds down to a multiple of items.size, so that virtual index
    // shows item 0; then the first visible row moves up by visibleItemsMiddle and forward by
    // startIndex. With 5 visible rows and startIndex 3, the centre row (first + 2) shows item 3.
    val listStartIndex = listScrollMiddle - listScrollMiddle % items.size - visibleItemsMiddle + startIndex

    val listState = rememberLazyListState(initialFirstVisibleItemIndex = listStartIndex)

    // Starts as a virtual index, while later writes store it already reduced modulo items.size;
    // getItem wraps both forms to the same item.
    var selectedIndex by remember { mutableIntStateOf(listStartIndex + visibleItemsMiddle) }

    // Stays 0 until the first Text is measured, so the list height first comes from spacing alone:
    // (0 + 20) * 5 - 20 = 80dp.
    var itemHeightPixels by remember { mutableIntStateOf(0) }
    val itemHeightDp = pixelsToDp(itemHeightPixels)

    // Remembered so the mask is not rebuilt on each recomposition; it is opaque in the middle and
    // fades to transparent at both ends.
    val fadingEdgeGradient = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            .5f to Color.Black,
            1f to Color.Transparent,
        )
    }

    // The effect outlives recompositions, so it reads the latest items and callback.
    val currentItems by rememberUpdatedState(items)
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)

    // Keyed on listState, so it runs once for the picker's lifetime. snapshotFlow also emits the
    // initial false, so the starting item is reported once before any scroll.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .collect {
                if (!it) {
                    currentOnItemSelected(getItem(currentItems, selectedIndex))
                }
            }
    }

    Box(
        modifier = modifier,
    ) {
        // Height fits n rows and n - 1 gaps: 30dp items, 20dp spacing and 5 rows give 50 * 5 - 20
        // = 230dp.
        LazyColumn(
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            modifier = Modifier
                .fillMaxWidth()
                .height((itemHeightDp + verticalSpacing) * visibleItemsCount - verticalSpacing)
                .fadingEdge(fadingEdgeGradient)
                .zIndex(1f),
        ) {
            // selectedIndex is written while items compose. When the first row has scrolled less
            // than half its height, the centre is firstVisible + middle; otherwise it is one row
            // further.
            items(listScrollCount) { index ->
                // The item closest to the middle of the visible area is the selected one.
                selectedIndex = if (listState.firstVisibleItemScrollOffset < itemHeightPixels / 2) {
                    (listState.firstVisibleItemIndex + visibleItemsMiddle) % items.size
                } else {
                    (listState.firstVisibleItemIndex + visibleItemsMiddle + 1) % items.size
                }

                val isSelected = selectedIndex == index % items.size
                val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                val textColor = if (isSelected) {
                    MaterialTheme.customColorScheme.text.primary
                } else {
                    MaterialTheme.customColorScheme.text.secondary
                }

                Text(
                    text = getItem(items, index),
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged {
                            // Every item writes its height, so the last one measured wins;
                            // maxLines = 1 keeps the heights alike.
                            itemHeightPixels = it.height
                        }.then(textModifier),
                    style = textStyle.copy(
                        color = textColor,
                        fontWeight = fontWeight,
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // Drawn below the list (zIndex 0 vs 1) as a centred band 5/3 of an item tall, regardless
        // of spacing or visibleItemsCount.
        Box(
            modifier = Modifier
                .zIndex(0f)
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(itemHeightDp * 5 / 3)
                .background(MaterialTheme.customColorScheme.overlay.primary, RoundedCornerShape(8)),
        )
    }
}

// Fades the content out towards the top and bottom edges using the given brush as an alpha mask.
private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps content only where the brush is opaque; offscreen compositing limits this
        // blend to the list's own pixels, not what lies behind.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Reads the current density, so the value updates when density changes.
 */
@Composable
private fun pixelsToDp(pixels: Int): Dp = with(LocalDensity.current) { pixels.toDp() }
