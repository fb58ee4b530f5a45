/*
 * A composable whose only content is a ButtonFactory call with no arguments.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.Composable
import buttons.ButtonFactory

@Composable
internal fun EventEditViewLambda1()            {  ButtonFactory() }
