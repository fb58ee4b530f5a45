/*
 * Holds two stored composable lambdas: one shows an Edit text in the theme's action color, and one
 * draws nothing.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.lambda.Text
import app.ui.lambda.ThemeLocals
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

internal object ComposableSingletonsEventViewAndroidOS {
  /**
   * The RowScope receiver ties it to row content slots, and its text is a fixed literal rather
   * than a string resource.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text("Edit", style = SYTextStyle.syTextStylePlainTextLinkLarge(), color = ThemeLocals.getCustomColorScheme().text.action)
  }

  // Renders nothing.
  internal val lambda_2: @Composable () -> Unit = {
  }
}
