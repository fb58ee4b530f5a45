/*
 * Shows a confirmation panel for saving an event change. It has a checkbox bound to the edit view
 * model's notifyAll value and a two-item Cancel/Save segmented control. The index of the tapped
 * item is passed straight to onButtonClick, so the caller decides what each choice does.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem

@Composable
fun EventUpdatingView(vm: EventEditViewModel, onButtonClick: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The checkbox label takes the primary text color from the theme's custom color scheme.
        val checkBoxColor = MaterialTheme.customColorScheme.text.primary
        SYCheckBox(
            modifier = Modifier.fillMaxWidth(1f),
            status = vm.notifyAll,
            labelText = "Notify all invitees of this change",
            labelColor = checkBoxColor
        )

        // This fixed gap separates the checkbox from the action buttons.
        Spacer(modifier = Modifier.height(50.dp))

            // selected is a constant 1, so Save is always shown highlighted. Tapping Cancel sends
            // index 0 to onButtonClick and tapping Save sends index 1.
            SYSegmentedControl(
                selected = 1,
                onSelectionChange = { onButtonClick(it) },
                menuItems = listOf(
                    SYSegmentedControlItem(
                        index = 0,
                        title = "Cancel"
                    ),
                    SYSegmentedControlItem(
                        index = 1,
                        title = "Save"
                    )
                ),
                controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle
            )

    }
}
