/*
 * Wraps the shared event editor for an existing event and ties its done callback to a save
 * followed by a close.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

/**
 * The event editor for [vm]'s event, shown in a sheet; saving calls onSave and then onClose.
 */
@Composable
fun EventEditModal(
    vm: EventViewModel,
    modal: Boolean,
    modalTopBarEnabled: Boolean,
    onSave: () -> Unit,
    onDelete: () -> Unit,
    onClose: () -> Unit
) {
    // Keyed on vm, so the edit model is rebuilt only when a different event view model is passed.
    // The type falls back to "event" when the event or its type is null.
    val editVM = remember(vm) { EventEditViewModel(vm, type = vm.event?.type ?: "event") }
    val navController = NavigationService.shared.navController ?: rememberNavController()
    EventEditViewAndroidOS(vm = editVM, navController = navController, onDone = {
        onSave()
        onClose()
    })
}
