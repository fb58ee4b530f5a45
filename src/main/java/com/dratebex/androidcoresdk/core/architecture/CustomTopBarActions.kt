/*
 * Supplies one text button as the actions of a top app bar. It draws an SYTextButton from the
 * constructor's label, enabled flag and click callback, and Actions simply delegates to Button.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.component.SYTextButton

class CustomTopBarActions(
    private val text: String = "Next",
    private val enabled: Boolean = true,
    private val onClick: () -> Unit
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        Button()
    }

    @Composable
    fun Button() {
        SYTextButton(
            text = text,
            enabled = enabled,
            onClick = { onClick() }
        )
    }
}
