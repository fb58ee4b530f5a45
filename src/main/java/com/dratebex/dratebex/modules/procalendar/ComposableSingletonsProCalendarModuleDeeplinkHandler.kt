/*
 * Keeps two reusable composable lambdas for a bottom sheet: the SYBottomSheetTopBar with default
 * arguments, and an empty content block.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

internal object ComposableSingletonsProCalendarModuleDeeplinkHandler {
    val bottomSheetTopBar: @Composable () -> Unit = {
        SYBottomSheetTopBar()
    }
    val emptyContent: @Composable () -> Unit = {}
}
