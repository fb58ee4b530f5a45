/*
 * Provides one cached lambda that renders the next_button_label string resource in an SYLabel.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import W1.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import n1.u_2

// Cached composable lambdas; each skips its content when the composer reports nothing changed.
internal object `ComposableSingletons$ColorPostViewKt` {
    /**
     * The mask keeps bits 0, 1 and 3 and wants only bit 1: changed = 2 reaches A(), while 3 or 10
     * goes to the else branch.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = u_2(
        84795834,
        false,
        { composer: Composer, changed: Int ->
          if ((changed and 0b1011) == 0b0010 && (composer as a_2).A()) {
            composer.S()
          } else {
            SYLabel(e_2.x(composer, R.string.next_button_label), null, composer, 0, 2)
          }
        }
    )
}
