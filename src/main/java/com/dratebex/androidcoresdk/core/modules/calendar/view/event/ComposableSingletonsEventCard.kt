/*
 * Holds one stored composable lambda that shows the localized attending label as large link-style
 * text.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import app.ui.lambda.Text
import app.ui.lambda.ThemeLocals
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import resources.resourceString

internal object ComposableSingletonsEventCard {
  /**
   * The color scheme is looked up each time the lambda runs, so the text follows the active
   * theme's action color.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(resourceString(R.string.event_event_attending), style = SYTextStyle.syTextStylePlainTextLinkLarge(), color = ThemeLocals.getCustomColorScheme().text.action)
  }
}
