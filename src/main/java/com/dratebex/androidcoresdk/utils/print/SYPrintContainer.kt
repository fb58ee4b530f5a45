/*
 * Lays out a page for printing as a white column filling its space. The header takes its natural
 * height, and a weighted box gives the content all the space left below it.
 */
package com.dratebex.androidcoresdk.utils.print

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.color.syColor

/** A printed page: white, the header on top and the content filling the rest. */
@Composable
fun SYPrintContainer(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headerView: @Composable ColumnScope.() -> Unit = {},
) {
    // The caller's modifier is chained after the fill and the white background, so it adds to them
    // rather than replacing them.
    Column(modifier = Modifier.fillMaxSize().background(syColor.syWhite).then(modifier)) {
        headerView()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
