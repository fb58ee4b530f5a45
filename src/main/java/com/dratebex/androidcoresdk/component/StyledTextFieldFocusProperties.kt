package com.dratebex.androidcoresdk.component

import androidx.compose.ui.focus.FocusProperties as g_2

internal object StyledTextFieldFocusProperties : Function1<g_2, Unit> {

    /**
     * Leaves the given g_2 unchanged.
     */
    override fun invoke(focusProperties: g_2) {
    }
}
