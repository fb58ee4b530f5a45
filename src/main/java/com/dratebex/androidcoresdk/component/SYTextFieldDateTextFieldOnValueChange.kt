package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Drops every TextFieldValue value it receives, so nothing is stored or forwarded.
 */
internal object SYTextFieldDateTextFieldOnValueChange : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
    }
}
