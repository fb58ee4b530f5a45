package com.dratebex.dratebex.shareExtension

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

/**
 * Header of the share sheet: the shared bottom-sheet top bar, whose title and buttons the posting
 * view sets.
 */
@Composable
fun ShareHeaderView() {
    SYBottomSheetTopBar()
}
