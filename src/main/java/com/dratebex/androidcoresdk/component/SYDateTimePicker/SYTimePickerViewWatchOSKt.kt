package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composition.KeyedComposableLambda
import labels.LabelComposables

/**
 * lambda_1 is built once, when this object initialises, and is shared by all callers.
 */
object `ComposableSingletons$SYTimePickerViewWatchOSKt` {
  // Lazy list item that only places a spacer of size 10
  internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
    KeyedComposableLambda(-804585584, false, { _: LazyItemScope, composer: Composer, changed: Int ->
      // Nothing changed and the composer may skip: jump over this group
      if (changed and 0x51 == 16 && composer.skipping) {
        // For example, changed 0x10 skips, but 0x11 or 0x50 composes again because the 0x51 mask
        // keeps those bits.
        composer.skipToGroupEnd()
      } else {
        LabelComposables.spacer(composer, x_2.e(Modifier, 10))
      }
    })
}
