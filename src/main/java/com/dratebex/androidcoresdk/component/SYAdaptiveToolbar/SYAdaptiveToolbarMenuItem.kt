/*
 * Toolbar menu item with an icon resource and title; its enabled flag is kept in Compose state, so
 * composables reading it recompose when it changes.
 */
package com.dratebex.androidcoresdk.component.SYAdaptiveToolbar

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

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
     * An explicit null isEnabled throws NullPointerException; if omitted, it defaults to true.
     */
    private val enabledState: MutableState<Boolean> = mutableStateOf(isEnabled!!)

    var enabled: Boolean
        get() {
            return enabledState.value
        }
        set(value) {
            enabledState.value = value
        }

}
