/*
 * Hooks for replacing the chat list or calendar top views; a null return lets the providers draw
 * their fallback.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import androidx.compose.runtime.Composable

interface PoweredByCustomView{
    @Composable
    fun customChatListTopView(): Unit?{
        return null
    }

    @Composable
    fun customCalendarTopView(): Unit?{
        return null
    }
}
