package com.dratebex.androidcoresdk.component

import androidx.compose.ui.input.key.KeyEvent as b_2

internal object StyledTextFieldOnKeyEvent3 : Function1<b_2, Boolean> {

    /**
     * Gives false for all input; the event itself is never read.
     */
    override fun invoke(it: b_2): Boolean {
        return false
    }
}
