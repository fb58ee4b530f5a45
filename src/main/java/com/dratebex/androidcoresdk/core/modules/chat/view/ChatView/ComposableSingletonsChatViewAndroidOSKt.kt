/*
 * Holds a shared composable lambda that draws an edit icon for a chat title, tinted with the
 * theme's action icon colour.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.color.customColorScheme

object ComposableSingletonsChatViewAndroidOSKt {
    /**
     * Defined once as a field, so every use shares the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "Edit chat title",
            tint = MaterialTheme.customColorScheme.icon.action
        )
    }
}
