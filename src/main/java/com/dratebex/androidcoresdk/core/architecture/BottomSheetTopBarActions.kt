/*
 * Defines optional composable actions for a bottom-sheet top bar; the default draws nothing.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.runtime.Composable

interface BottomSheetTopBarActions {
    @Composable
    fun Actions() {}
}
