package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * lambda_1 is built once, when this object initialises, and is shared by all callers.
 */
object `ComposableSingletons$SYTimePickerViewWatchOSKt` {
  // Lazy list item that only places a spacer of size 10
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
  }
}
