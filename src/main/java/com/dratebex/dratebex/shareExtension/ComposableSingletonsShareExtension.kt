/*
 * Holds one shared top-bar composable lambda so callers can reuse the same instance.
 */
package com.dratebex.dratebex.shareExtension

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar

object ComposableSingletonsShareExtension {

    internal val lambda1: @Composable () -> Unit = {
        SYBottomSheetTopBar()
    }
}
