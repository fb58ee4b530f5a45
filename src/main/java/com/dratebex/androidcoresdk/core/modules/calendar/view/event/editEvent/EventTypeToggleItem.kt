package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import M5.Q0_2

/**
 * List item showing the event type toggle.
 */
internal class EventTypeToggleItem(
    private val vm: EventEditViewModel
) {
    @Composable
    operator fun invoke(item: Q0_2) {
        // The item argument is unused. The toggle takes everything from vm.
        EventTypeToggle(vm = vm)
    }
}
