/*
 * Picks the Compose color for a calendar event from its team's cached calendar color, falling back
 * to a fixed personal color, through one shared instance.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view

import android.graphics.Color

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.service.SYCache

import androidx.compose.ui.graphics.Color as ComposeColor

class CalendarColor {

    val personalColor = ComposeColor(Color.parseColor("#275FC3"))

    fun eventColor(event: Event?) : ComposeColor {
        // Events that are null or have no teamId get the personal color without a cache lookup.
        if (event?.teamId != null) {
            val team = SYCache.shared.getTeam(event.teamId!!)
            // A team missing from the cache, or one without a color string, also gets
            // personalColor.
            return team?.calendarColor?.let { ComposeColor(Color.parseColor(it)) } ?: personalColor
        }
        return personalColor
    }

    companion object {
        val shared = CalendarColor()
    }

}
