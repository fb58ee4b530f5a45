package com.dratebex.androidcoresdk.component

import androidx.compose.ui.text.input.TextFieldValue as L_2

/**
 * Drops every L_2 value it receives, so nothing is stored or forwarded.
 */
internal object SYTextFieldDateTextFieldOnValueChange : Function1<L_2, Unit> {

    override fun invoke(p1: L_2) {
    }
}
