package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue as L_2

internal object StyledTextFieldOnInputChange : Function1<L_2, Unit> {

    /**
     * Takes any L_2 and does nothing with it.
     */
    override fun invoke(p1: L_2) {
    }
}
