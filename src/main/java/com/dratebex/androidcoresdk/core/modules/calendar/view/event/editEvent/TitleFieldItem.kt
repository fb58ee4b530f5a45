/*
 * Composable list item that shows a text field bound to the view model's title field state. The
 * item argument is not read.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import M5.Q0_2
import com.dratebex.androidcoresdk.component.SYTextField

/**
 * List item with the title text field.
 */
internal class TitleFieldItem(
    private val vm: EventEditViewModel
) {
    @Composable
    operator fun invoke(item: Q0_2) {
        // Typed text is passed to TitleChangeIgnore, which drops it. The field relies only on the
        // view model's title state.
        SYTextField(
            textState = vm.getTitleField(),
            onTextChange = TitleChangeIgnore,
            modifier = x_2.d(Modifier, 1.0f)
        )
    }
}
