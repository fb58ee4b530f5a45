/*
 * Holds one reusable composable lambda that does nothing but render DefaultContent.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import components.DefaultContent

internal object ComposableSingletonsEventListView {
  internal val lambda_1: @Composable () -> Unit = {
    DefaultContent()
  }
}
