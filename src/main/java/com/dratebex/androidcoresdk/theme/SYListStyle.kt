/*
 * Holds fixed Dp sizes for list selection items, read through the companion without creating an
 * instance.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.unit.Dp

class SYListStyle {

    companion object {
        val selection_RoundedCorner: Dp = Dp(15f)
        val selection_Height: Dp = Dp(25f)
        val selection_Type_Height: Dp = Dp(18f)
    }
}
