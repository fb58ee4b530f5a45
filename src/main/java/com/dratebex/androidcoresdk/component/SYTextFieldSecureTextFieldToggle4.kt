/*
 * Inverts the given Boolean state on each call, so two calls leave it unchanged.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.MutableState

internal class SYTextFieldSecureTextFieldToggle4(
    private val showPasswordDelegate: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Writing the MutableState lets Compose readers see the new value.
        showPasswordDelegate.value = !showPasswordDelegate.value
    }
}
