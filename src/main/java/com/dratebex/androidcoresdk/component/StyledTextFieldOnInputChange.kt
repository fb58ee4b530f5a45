package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue

internal object StyledTextFieldOnInputChange : Function1<TextFieldValue, Unit> {

    /**
     * Takes any TextFieldValue and does nothing with it.
     */
    override fun invoke(value: TextFieldValue) {
    }
}
