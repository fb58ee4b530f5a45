package com.dratebex.androidcoresdk.component

import androidx.compose.ui.focus.FocusProperties as g_2

/**
 * Applies no settings to the g_2 it is given.
 */
internal object SYTextFieldFocusProperties : Function1<g_2, Unit> {

    override fun invoke(focusProperties: g_2) {
    }
}
