/*
 * Holds one toolbar entry's composable view, menu id and weight (default 100); the id defaults to
 * a new random UUID on each construction, so otherwise equal items compare unequal.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils

data class SYToolbarItem(val id: String = CalendarUtils.randomUuid(),
                         val  menuID: String,
                         val  weight: Int = 100,
                         val  view: @Composable () -> Unit)
