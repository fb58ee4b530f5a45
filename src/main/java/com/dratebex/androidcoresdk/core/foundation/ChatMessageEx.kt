/*
 * Wraps a ChatMessage with flags for hiding the user name and avatar, plus an id set once at
 * construction.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

class ChatMessageEx(var message: ChatMessage) {
    val id: String = CalendarUtils.randomUuid("toString(...)")

    var hideUserName: Boolean = false
    var hideAvatar: Boolean = false
}
