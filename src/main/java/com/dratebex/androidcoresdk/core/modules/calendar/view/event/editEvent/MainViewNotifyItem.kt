/*
 * Lazy list item that shows a checkbox tied to the view model's notifyAll value, labelled for
 * notifying all recipients, and skips recomposition when allowed.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.F_2
import com.dratebex.androidcoresdk.component.SYCheckBox
import app.ui.lambda.ThemeLocals

class MainViewNotifyItem(private val vm: EventEditViewModel) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so this item can be skipped
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The modifier comes from x_2.d with 1.0f and then e_2.t with 12.0f, and one argument is
        // read from ThemeLocals.entry through F_2.c on this composer.
        SYCheckBox(e_2.t(x_2.d(Modifier, 1.0f), 12.0f, 0.0f, 0.0f, 0.0f, 14), vm.notifyAll, "Notify all recipients of new event", F_2.c(ThemeLocals.entry, composer, 0), null, 0, false, 0L, 0L, 0L, false, null, null, composer, 390, 0, 8176)
    }
}
