package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import buttons.ButtonFactory

/**
 * Same body as EventEditViewLambda1: ButtonFactory with no arguments.
 */
@Composable
internal fun TeamCalendarSelectorViewLambda1()   { ButtonFactory()
}
