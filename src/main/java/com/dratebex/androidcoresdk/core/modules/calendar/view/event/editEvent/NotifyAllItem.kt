/*
 * Draws the checkbox row that asks whether to notify all recipients of a new event. Its checked
 * state comes from the view model's notifyAll, and its label is drawn in the theme's primary text
 * color. The label text is fixed and does not depend on the item argument.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import M5.Q0_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYCheckBox

internal class NotifyAllItem(private val vm: EventEditViewModel) {

    @Composable
    fun invoke(item: Q0_2) {
        SYCheckBox(
            modifier = x_2.d(Modifier, 1f),
            checked = vm.notifyAll,
            text = "Notify all recipients of new event",
            // Label color resolved in the current composition
            textColor = MaterialTheme.customColorScheme.text.primary,
        )
    }

}
