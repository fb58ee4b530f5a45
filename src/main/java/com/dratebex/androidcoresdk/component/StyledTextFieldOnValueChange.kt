package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue as A_2

/**
 * Discards every A_2 passed in, so no value change is acted on.
 */
internal object StyledTextFieldOnValueChange : Function1<A_2, Unit> {

    override fun invoke(p1: A_2) {
    }
}
