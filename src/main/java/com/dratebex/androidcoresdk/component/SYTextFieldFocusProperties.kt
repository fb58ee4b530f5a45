package com.dratebex.androidcoresdk.component

import androidx.compose.ui.focus.FocusProperties

/**
 * Applies no settings to the FocusProperties it is given.
 */
internal object SYTextFieldFocusProperties : Function1<FocusProperties, Unit> {

    override fun invoke(focusProperties: FocusProperties) {
    }
}
