package com.dratebex.androidcoresdk.component.SYAdaptiveToolbar

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.play_billing.N3_2
import state.MutableState

/****
 这是定制 SYAdaptiveTooBar 成员，
 适用于 Compose 版本。
 */
class SYAdaptiveToolbarMenuItem(
    @DrawableRes val imageResource: Int?,
    val title: String?,
    isEnabled: Boolean? = true,
) : ViewModel() {

    /**
     * Throws if null is passed explicitly, so only the default true or a non-null value is
     * accepted.
     */
    private val enabledState: MutableState<Boolean> = N3_2.G(isEnabled!!)

    var enabled: Boolean
        get() {
            return enabledState.value
        }
        set(value) {
            enabledState.value = value
        }

}
