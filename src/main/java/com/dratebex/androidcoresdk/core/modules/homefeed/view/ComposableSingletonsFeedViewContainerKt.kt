/*
 * Provides three cached lambdas for the feed container: one calling Z_2.j with every optional
 * argument null, one taking a Q0_2 scope that renders the feed_title resource with a headline body
 * style, and one rendering the feed_new_post resource in an SYLabel.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import K0.Z_2
import M5.Q0_2
import M5.l1_2
import W1.e_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import n1.u_2
import n2.h_2

// Cached composable lambdas; each skips its content when the composer reports nothing changed.
internal object `ComposableSingletons$FeedViewContainerKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = u_2(
        -434451115,
        false,
        { composer: Composer, changed: Int ->
          if ((changed and 0b1011) == 0b0010 && (composer as a_2).A()) {
            composer.S()
          } else {
            Z_2.j(null, null, null, null, null, null, null, null, null, null, composer, 0, 1023)
          }
        }
    )
    /**
     * The three-argument form uses mask 0b1010001, so changed = 16 reaches A() while 17 or 80
     * renders the title.
     */
    internal val lambda_2: Function3<Q0_2, Composer, Int, Unit> = u_2(
        1922676916,
        false,
        { itemScope: Q0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            val title = e_2.x(composer, R.string.feed_title)
            val style = SYTextStyle.syTextStyleBodyHeadline()
            // Built inside out: e_2.t receives Modifier with 20f as its fourth float and 7 as a
            // trailing int, and its result is then passed to x_2.d with 1.0f.
            val modifier = x_2.d(androidx.compose.foundation.layout.e_2.t(Modifier, 0.0f, 0.0f, 0.0f, 20f, 7), 1.0f)
            l1_2.b(
                title,
                modifier,
                0L, 0L, null, null, null, 0L, null, h_2.a(h_2.e), 0L, 0, false, 0, null,
                style,
                composer,
                48,
                0,
                32252
            )
          }
        }
    )
    /**
     * Uses the same two-argument mask as lambda_1, so changed = 2 reaches A().
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = u_2(
        1346191922,
        false,
        { composer: Composer, changed: Int ->
          if ((changed and 0b1011) == 0b0010 && (composer as a_2).A()) {
            composer.S()
          } else {
            SYLabel(e_2.x(composer, R.string.feed_new_post), null, composer, 0, 2)
          }
        }
    )
}
