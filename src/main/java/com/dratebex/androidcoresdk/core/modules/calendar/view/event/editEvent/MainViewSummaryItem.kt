/*
 * Lazy list item that renders MainViewSummaryFields with the view model and navController, and
 * skips recomposition when the composer allows.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import h5.L_2

class MainViewSummaryItem(private val vm: EventEditViewModel, private val navController: L_2)
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so this item can be skipped
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This runs only when the skip check fails, and it composes the summary fields with the
        // view model and navController this item holds.
        MainViewSummaryFields(vm, navController, composer, 0)
    }
}
