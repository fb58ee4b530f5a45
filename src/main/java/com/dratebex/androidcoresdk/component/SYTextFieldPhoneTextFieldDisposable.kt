/*
 * Puts the configuration's first-responder flag back to the value captured at creation when the
 * disposable effect ends.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.DisposableEffectResult

internal class SYTextFieldPhoneTextFieldDisposable(
    private val conf: SYTextFieldConfiguration,
    private val initFirstResponder: Boolean
) : DisposableEffectResult {

    override fun dispose() {
        // Without this opt-in flag, any change made while the field was shown is kept.
        if (conf.resetFirstResponderOnDispose) {
            conf.becomesFirstResponder = initFirstResponder
        }
    }
}
