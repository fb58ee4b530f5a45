/*
 * Pairs a composable view with the SYModule it belongs to as a single chat input tool.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

class ChatInputTool (
    var view: @Composable () -> Unit,
    var module: SYModule
) {
    /**
     * Set once at construction and never reassigned, unlike view and module, which are both var.
     */
    val id: String = CalendarUtils.randomUuid("toString(...)")
}
