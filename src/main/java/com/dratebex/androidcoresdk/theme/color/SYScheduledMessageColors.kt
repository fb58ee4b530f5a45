package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Scheduled message colors: the date indicator of the composer, the schedule button and the
 * indicator shown in a chat.
 */
data class SYScheduledMessageColors(
    val indicator: Indicator,
    val button: Button,
    val chatIndicator: ChatIndicator,
) {
    data class Indicator(
        val background: Color,
        val icon: Color,
        val border: Color,
        val text: Color,
        val clearIconBackground: Color,
        val clearIcon: Color,
    )

    data class Button(
        val icon: Color,
        val text: Color,
        val background: Color,
        val disabledIcon: Color,
        val disabledBackground: Color,
    )

    data class ChatIndicator(
        val icon: Color,
        val text: Color,
        val background: Color,
    )
}
