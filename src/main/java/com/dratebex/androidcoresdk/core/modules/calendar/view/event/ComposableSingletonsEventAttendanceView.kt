/*
 * Keeps two composable lambdas as object fields, so each is created once and reused: one draws
 * nothing, the other draws a single icon.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clock.widget.Icon
import app.ui.lambda.ThemeLocals
import icons.IconResourceHolder
import vectors.indicator
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import modifiers.rotate

internal object ComposableSingletonsEventAttendanceView {
  // Renders nothing.
  internal val lambda_1: @Composable () -> Unit = {
  }

  /**
   * Rotated 90 degrees and tinted with the current theme's secondary icon color.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(IconResourceHolder.indicator, null, Modifier.rotate(90f), ThemeLocals.getCustomColorScheme().icon.secondary)
  }
}
