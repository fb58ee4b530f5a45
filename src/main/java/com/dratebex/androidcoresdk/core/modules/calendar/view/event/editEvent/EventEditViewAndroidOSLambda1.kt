/*
 * A composable that shows the fixed prompt "SAVE CHANGES?" as text in the screen headline style
 * from SYTextStyle.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import app.ui.lambda.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
internal fun EventEditViewAndroidOSLambda1() =    Text(text = "SAVE CHANGES?",
    style = SYTextStyle.syTextStyleScreenHeadline())
