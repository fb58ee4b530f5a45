/*
 * Renders the folder screen's top bar by delegating wholly to SYBottomSheetTopBar.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

@Composable
fun FolderViewTopBar() {
    SYBottomSheetTopBar()
}
