/*
 * Holds a reassignable composable slot for a bottom sheet top bar, which by default draws
 * SYBottomSheetTopBar with its default arguments.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

internal var bottomSheetTopBar: @Composable () -> Unit = {
    SYBottomSheetTopBar()
}
