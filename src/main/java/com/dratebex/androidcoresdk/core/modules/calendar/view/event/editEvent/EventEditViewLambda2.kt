/*
 * A composable extension on SectionBox that shows a MessageBox with the fixed message
 * "Refreshing..." and takes no parameters.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import app.clock.widget.SectionBox
import com.dratebex.androidcoresdk.component.MessageBox

@Composable
internal fun SectionBox.EventEditViewLambda2()                 {  MessageBox(message = "Refreshing...")
}
