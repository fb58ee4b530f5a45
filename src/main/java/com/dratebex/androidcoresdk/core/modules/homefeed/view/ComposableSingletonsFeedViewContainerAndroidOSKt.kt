/*
 * Provides one cached lambda that draws SYBottomSheetTopBar with nothing but the composer and a
 * zero flag.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import n1.u_2

// Cached composable lambdas; each skips its content when the composer reports nothing changed.
internal object `ComposableSingletons$FeedViewContainerAndroidOSKt` {
    /**
     * && short-circuits, so the cast to a_2 runs only after the mask test passes; a composer of
     * another type would then throw ClassCastException.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = u_2(
        1747519285,
        false,
        { composer: Composer, changed: Int ->
          if ((changed and 0b1011) == 0b0010 && (composer as a_2).A()) {
            composer.S()
          } else {
            SYBottomSheetTopBar(composer, 0)
          }
        }
    )
}
