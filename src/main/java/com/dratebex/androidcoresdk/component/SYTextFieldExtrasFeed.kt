package com.dratebex.androidcoresdk.component

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Field colours with one container, text and placeholder colour in every state (colour post editor).
 */
@Composable
fun sYTextFieldColors(focusedContainerColor: Color, textColor: Color, placeholderColor: Color): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = focusedContainerColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
    )
