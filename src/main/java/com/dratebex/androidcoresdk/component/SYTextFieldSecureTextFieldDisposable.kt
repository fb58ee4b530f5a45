package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.DisposableEffectResult as L_2

internal class SYTextFieldSecureTextFieldDisposable(
    private val conf: SYTextFieldConfiguration,
    private val initFirstResponder: Boolean
) : L_2 {

    /**
     * Same restore rule as the other fields: reset only if resetFirstResponderOnDispose, to the
     * value seen at creation.
     */
    override fun dispose() {
        if (conf.resetFirstResponderOnDispose) {
            conf.becomesFirstResponder = initFirstResponder
        }
    }
}
