/*
 * Shows the repeat-rule screen of the event editor, driving both the top bar actions and
 * CalendarRepeatView from the edit view model's repeatVM.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.core.modules.calendar.repeat.CalendarRepeatView
import com.dratebex.androidcoresdk.core.modules.calendar.repeat.RepeatBarActions
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import java.time.LocalDate

internal class EventEditRepeatRoute(
    private val vm: EventEditViewModel,
    private val eventNavController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Without a repeat model, the route returns before drawing anything, including the top
        // bar.
        val repeatVM = vm.repeatVM ?: return
        NavigationService.shared.customTopAppBar(
            appBarActions = RepeatBarActions(vm, eventNavController),
            centerAligned = true,
            showBackButton = true,
            backButtonAction = if (repeatVM.canSave()) ({
                repeatVM.cancelAlertActive {
                    eventNavController.navigateUp()
                }
            }) else null,
            title = "Repeating Event",
            navController = eventNavController
        )
        // If the selected start date converts to null, today's date is used. Unsaved repeat info
        // is used in preference to the event's stored repeatInfo.
        CalendarRepeatView(
            vm = repeatVM,
            eventType = vm.eventType.value,
            startDate = vm.startDateField.selectedDate.value.toLocalDate() ?: LocalDate.now(),
            tempRepeatingInfo = vm.updatedRepeatingInfo ?: vm.eventItemVM?.event?.repeatInfo
        )
    }
}
