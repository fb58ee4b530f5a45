package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

/**
 * Header of a scheduled post's "Posting to" sheet: the bottom sheet top bar set up before the
 * sheet is shown.
 */
@Composable
fun ScheduledPostPostingHeader() {
    SYBottomSheetTopBar()
}
