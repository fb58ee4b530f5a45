/*
 * Entry composables for the calendar screen. The registered calendar module supplies the state for
 * a team id or none, and the runtime picks the Wear OS or the phone layout. The second overload
 * maps team-page arguments onto the first. If no calendar module is found, nothing is drawn.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.material3.Text
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.utils.SYRuntime
import androidx.navigation.NavHostController

/**
 * hideCalendar, the cover arguments and canEdit reach only the phone layout. The Wear OS layout
 * gets none of them.
 */
@Composable
fun CalendarContainer(
    teamId: String? = null,
    navController: NavHostController,
    customCalendar: CustomCalendarInterface? = null,
    showCover: Boolean,
    onChangeCoverVisibility: ((Boolean) -> Unit)? = null,
    hideCalendar: Boolean ?= false,
    canEdit: Boolean? = true
) {
    val moduleManager = SYModuleManager.shared
    // The lookup is by name with a safe cast, so a missing module or one of another type both give
    // null, and the whole body is skipped.
    val calendarModule = moduleManager.findModule("SYCalendarModule") as? SYCalendarModule
    calendarModule?.let {
        val calendarState = it.getCalendarState(teamId)

        // This helps to build different views based on the platform
        customCalendar?.let { customCalendar ->
            if (SYRuntime.shared.isWearOS) {
                CalendarWearOS(calendarState, customCalendar, navController)
            } else {
                // The cover callback is wrapped in a non-null lambda, so a null
                // onChangeCoverVisibility becomes a no-op.
                CalendarAndroidOS(
                    calendarState,
                    customCalendar,
                    navController,
                    hideCalendar,
                    showCover,
                    { onChangeCoverVisibility?.invoke(it) },
                    canEdit
                )
            }
        } ?: Text("CustomCalendar is not provided")
        // With the constant key "", the effect is set up once while this composable stays in
        // composition and is disposed only when it leaves. Its only action is a log line.
        DisposableEffect("") {
            onDispose {
                Log.d("CalendarAndroidOS", "decomposing")
            }
        }
    }
}

/**
 * The team page's form of [CalendarContainer]: [selectedPlace] is the team id (none for a personal
 * place), [eventVM] the team's calendar, and [isFacilityEvent] whether the user may edit it.
 */
@Composable
fun CalendarContainer(
    selectedPlace: String?,
    navController: NavHostController,
    eventVM: CustomCalendarInterface,
    showCover: Boolean,
    onChangeCoverVisibility: ((Boolean) -> Unit)? = null,
    isPersonalPlaceType: Boolean,
    isFacilityEvent: Boolean?
) {
    // A personal place always sends a null teamId, for example isPersonalPlaceType true with
    // selectedPlace "x" gives null. hideCalendar keeps its default of false.
    CalendarContainer(
        teamId = if (isPersonalPlaceType) null else selectedPlace,
        navController = navController,
        customCalendar = eventVM,
        showCover = showCover,
        onChangeCoverVisibility = onChangeCoverVisibility,
        canEdit = isFacilityEvent
    )
}
