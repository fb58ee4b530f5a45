package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Discards every TextFieldValue passed in, so no value change is acted on.
 */
internal object StyledTextFieldOnValueChange : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
    }
}
