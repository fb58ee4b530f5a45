package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.DisposableEffectResult as L_2

internal class SYTextFieldNormalTextFieldDisposable(
    private val conf: SYTextFieldConfiguration,
    private val initFirstResponder: Boolean
) : L_2 {

    /**
     * Puts becomesFirstResponder back to its value when this was built, but only if
     * resetFirstResponderOnDispose is set; otherwise the last assigned value stays.
     */
    override fun dispose() {
        if (conf.resetFirstResponderOnDispose) {
            conf.becomesFirstResponder = initFirstResponder
        }
    }
}
