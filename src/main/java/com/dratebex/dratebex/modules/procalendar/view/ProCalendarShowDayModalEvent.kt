/*
 * A curried factory that takes a module and nav controller and returns an Event handler. The
 * handler passes each event, along with both, to onShowEventDetail.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule

val ProCalendarShowDayModalEvent = { module: ProCalendarModule, navController: NavHostController ->
    { it: Event -> onShowEventDetail(module, navController, it) }
}
