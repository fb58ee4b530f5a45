/*
 * Holds seven stored composable lambdas for the event view: a default-content slot, a refreshing
 * message, and five labels built from the yes, no, maybe, edit and delete string resources.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.Composable
import app.clock.widget.ItemScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYLabel
import components.DefaultContent
import resources.resourceString

internal object ComposableSingletonsEventView {
  internal val lambda_1: @Composable () -> Unit = {
    DefaultContent()
  }

  /**
   * The ItemScope receiver means it fits only slots that supply that scope, and its message is a
   * literal, not a string resource.
   */
  internal val lambda_2: @Composable ItemScope.() -> Unit = {
    MessageBox(message = "Refreshing...")
  }

  internal val lambda_3: @Composable () -> Unit = {
    SYLabel(resourceString(R.string.calendar_yesbtn))
  }

  internal val lambda_4: @Composable () -> Unit = {
    SYLabel(resourceString(R.string.calendar_nobtn))
  }

  internal val lambda_5: @Composable () -> Unit = {
    SYLabel(resourceString(R.string.calendar_maybebtn))
  }

  internal val lambda_6: @Composable () -> Unit = {
    SYLabel(resourceString(R.string.calendar_edit))
  }

  internal val lambda_7: @Composable () -> Unit = {
    SYLabel(resourceString(R.string.calendar_delete))
  }
}
