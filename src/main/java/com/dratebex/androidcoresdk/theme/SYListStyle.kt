package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.unit.Dp as f_2

class SYListStyle {

    /**
     * Companion values are shared by every SYListStyle, so a change here affects every use.
     */
    companion object {
        val selection_RoundedCorner: f_2 = f_2(15f)
        val selection_Height: f_2 = f_2(25f)
        val selection_Type_Height: f_2 = f_2(18f)
    }
}
