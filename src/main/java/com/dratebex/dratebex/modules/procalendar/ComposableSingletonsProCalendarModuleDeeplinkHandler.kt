package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

internal object ComposableSingletonsProCalendarModuleDeeplinkHandler {
    /**
     * Top bar with SYBottomSheetTopBar's default arguments.
     */
    val lambda1: @Composable () -> Unit = {
        SYBottomSheetTopBar()
    }
    /**
     * Empty slot that renders nothing.
     */
    val lambda2: @Composable () -> Unit = {}
}
