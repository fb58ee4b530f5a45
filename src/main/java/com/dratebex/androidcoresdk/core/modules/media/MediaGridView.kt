/*
 * Layouts for the media tabs. MediaGridView is a lazy three-column grid whose first item is a
 * full-width title, and each cell is drawn by the caller's lambda, for example MediaGridItem.
 * MediaBackground pads its column on the app background; MediaViewBackground fills the app
 * background without padding.
 */
package com.dratebex.androidcoresdk.core.modules.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * The media tabs' grid: a title row (the count) over three square cells a row.
 */
@Composable
fun MediaGridView(
    title: String,
    media: List<MediaViewItem>,
    cell: @Composable (MediaViewItem) -> Unit,
    gridState: LazyGridState = rememberLazyGridState(),
) {
    // 2dp gaps both ways; the state is passed in so the caller can keep or drive the scroll
    // position.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // maxLineSpan spans all three columns, so media cells start on the next row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = title,
                style = SYTextStyle.syTextStyleSectionHeadline(),
                color = MaterialTheme.customColorScheme.text.primary,
                modifier = Modifier.padding(vertical = 10.dp),
            )
        }
        // Keys are item ids, which must be unique in the list: LazyVerticalGrid throws on a
        // duplicate key. Keys keep cell state with its item when the list changes.
        items(media, key = { it.id }) { item ->
            cell(item)
        }
    }
}

/**
 * One square cell of the media grid.
 */
@Composable
fun MediaGridItem(thumbnail: @Composable () -> Unit) {
    // fillMaxWidth plus aspectRatio(1f) makes the height equal to the column width; clipToBounds
    // cuts any thumbnail larger than the square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clipToBounds()
    ) {
        thumbnail()
    }
}

/**
 * The page under a media tab: its content stacked on the app background.
 */
@Composable
fun MediaBackground(content: @Composable ColumnScope.() -> Unit) {
    // Padding comes after background, so the colour fills the full width while content is inset
    // 10dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.appBackground)
            .padding(horizontal = 10.dp),
        content = content,
    )
}

/**
 * The area that holds the selected media tab.
 */
@Composable
fun MediaViewBackground(content: @Composable () -> Unit) {
    // No padding, unlike MediaBackground.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.appBackground)
    ) {
        content()
    }
}
