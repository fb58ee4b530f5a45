/*
 * Holds a single composable lambda, created once with the object, that renders SYBottomSheetTopBar
 * with its default arguments.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsProCalendarScreenKt {
    internal val bottomSheetTopBar: @Composable () -> Unit = {
        SYBottomSheetTopBar()
    }
}
