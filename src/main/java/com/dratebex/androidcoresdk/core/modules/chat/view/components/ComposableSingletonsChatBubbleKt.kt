package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Kept in an object, so every caller shares this one lambda.
 */
internal object ComposableSingletonsChatBubbleKt {
    // Placeholder content that only shows a text message
    val lambda1: @Composable () -> Unit = {
        Text("Custom view not found")
    }
}
