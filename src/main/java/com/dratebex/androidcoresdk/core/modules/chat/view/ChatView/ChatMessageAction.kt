/*
 * Base chat message action whose defaults do nothing: subclasses override the title, button action
 * and double-tap methods.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

open class ChatMessageAction {
    /**
     * A new id is drawn for each instance; because it is a var, it can be replaced later.
     */
    var id = CalendarUtils.randomUuid("toString(...)")
    open fun menuTitle(): String {
        return "Untitled"
    }

    open fun buttonAction(): () -> Unit = {}

    open fun canHandleDoubleTap(): Boolean {
        return false
    }
    open fun handleDoubleTap(){}

    var weight: Int = 0
}
