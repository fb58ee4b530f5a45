package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * Each lambda is built once and shared, not recreated on every call.
 */
object ComposableSingletonsChatInputViewKt {
    // Placeholder text shown in the empty chat input field
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            "Write a message...",
            style = SYTextStyle.syTextStyleInputPlaceholder()
        )
    }
}
