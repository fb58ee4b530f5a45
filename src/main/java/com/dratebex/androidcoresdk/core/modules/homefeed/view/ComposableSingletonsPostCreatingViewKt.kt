/*
 * Provides one cached lambda rendering the next_button_label resource in an SYLabel; only its
 * first u_2 argument differs from the ColorPostView singleton.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import W1.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import n1.u_2

// Cached composable lambdas; each skips its content when the composer reports nothing changed.
internal object `ComposableSingletons$PostCreatingViewKt` {
    /**
     * Masked with 0b1011, changed = 2 reaches A(); 0, 3 or 10 go to the else branch and render the
     * label.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = u_2(
        928372444,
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
