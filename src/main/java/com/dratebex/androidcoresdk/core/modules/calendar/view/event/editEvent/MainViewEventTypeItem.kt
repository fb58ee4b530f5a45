/*
 * Lazy list item that shows the event type toggle for the shared EventEditViewModel, and skips
 * recomposition when the composer allows.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

class MainViewEventTypeItem(private val vm: EventEditViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so this item can be skipped
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The toggle always gets a fixed 50.dp argument along with the view model, so every render
        // uses that same value.
        EventTypeToggle(vm, 50.dp, composer, 56, 0)
    }
}
