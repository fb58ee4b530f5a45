package com.dratebex.androidcoresdk.component

import androidx.compose.ui.input.key.KeyEvent as b_2

internal object StyledTextFieldOnKeyEvent2 : Function1<b_2, Boolean> {

    /**
     * Returns false for every event, whatever it holds.
     */
    override fun invoke(it: b_2): Boolean {
        return false
    }
}
