/*
 * Key listener that never consumes a key event.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.ui.input.key.KeyEvent

internal object StyledTextFieldOnKeyEvent2 : Function1<KeyEvent, Boolean> {

    override fun invoke(it: KeyEvent): Boolean {
        // Returning false lets the event pass on to other handlers.
        return false
    }
}
