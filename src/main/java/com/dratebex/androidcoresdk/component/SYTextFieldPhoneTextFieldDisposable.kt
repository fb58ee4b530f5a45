package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.DisposableEffectResult as L_2

internal class SYTextFieldPhoneTextFieldDisposable(
    private val conf: SYTextFieldConfiguration,
    private val initFirstResponder: Boolean
) : L_2 {

    /**
     * Restores becomesFirstResponder to the value captured at creation, only if
     * resetFirstResponderOnDispose is true.
     */
    override fun dispose() {
        if (conf.resetFirstResponderOnDispose) {
            conf.becomesFirstResponder = initFirstResponder
        }
    }
}
