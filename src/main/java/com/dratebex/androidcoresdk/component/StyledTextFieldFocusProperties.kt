/*
 * Supplies a focus-properties block that sets nothing, so the field keeps the default focus
 * settings.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.ui.focus.FocusProperties

internal object StyledTextFieldFocusProperties : Function1<FocusProperties, Unit> {

    /**
     * Leaves the given FocusProperties unchanged.
     */
    override fun invoke(focusProperties: FocusProperties) {
    }
}
