/*
 * Draws the standard Material 3 text field container, always as enabled, with its error colouring
 * switched on or off by isError.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable

@Composable
internal fun StyledTextFieldDecoration(
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors
) {
    // The interaction source supplies the focus state that the container uses when it picks
    // colours from the given set.
    TextFieldDefaults.Container(
        enabled = true,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors
    )
}
