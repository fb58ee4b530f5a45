package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.MutableState as q0_2

internal class SYTextFieldSecureTextFieldToggle9(
    private val showPasswordDelegate: q0_2<Boolean>
) : Function0<Unit> {

    /**
     * Each call inverts the flag, e.g. false becomes true, then false again.
     */
    override fun invoke() {
        showPasswordDelegate.value = !showPasswordDelegate.value
    }
}
