/*
 * Provides twelve cached three-argument lambdas, each taking an M0_2, a Composer and a change
 * mask, and each passing one literal English label to kc_2.b together with the composer. Unlike
 * the other singletons here, the text is written inline instead of read from R.string. Apart from
 * the first argument to u_2 and the label, all twelve bodies are identical, including the trailing
 * 6, 0 and 131070. Every val is set once, in declaration order, when the object is first used.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import E0.M0_2
import app.ui.lambda.kc_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import n1.u_2

// Cached composable button labels; each skips its content when the composer reports nothing changed.
internal object `ComposableSingletons$DummyPostingEditorKt` {
    /**
     * Mask 0b1010001 keeps bits 0, 4 and 6 and wants only bit 4: changed = 16 reaches A(), while
     * 17 (bit 0 set) or 80 (bit 6 set) goes to the else branch.
     */
    internal val lambda_1: Function3<M0_2, Composer, Int, Unit> = u_2(
        -1833048492,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            // Reached only when the mask passes and A() returns true, so kc_2.b is not called on
            // that pass.
            composer.S()
          } else {
            // Also runs when A() returns false, not only when the mask test fails.
            kc_2.b("Download & Save it to Files", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_2: Function3<M0_2, Composer, Int, Unit> = u_2(
        -873688501,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            // As in lambda_1, the a_2 cast happens only after the mask test passes, so a composer
            // of another type throws ClassCastException only on that path.
            composer.S()
          } else {
            kc_2.b("Download & Share", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    /**
     * Shares its label with lambda_10 but is a separate instance, so the two are never the same
     * object.
     */
    internal val lambda_3: Function3<M0_2, Composer, Int, Unit> = u_2(
        679398860,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Open document", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_4: Function3<M0_2, Composer, Int, Unit> = u_2(
        -1290484172,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Photo picker", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_5: Function3<M0_2, Composer, Int, Unit> = u_2(
        2027289757,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Take photo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_6: Function3<M0_2, Composer, Int, Unit> = u_2(
        -1315845700,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Take video", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    /**
     * A changed of 48 (bits 4 and 5) masks to 16, since bit 5 is outside the mask, so it still
     * reaches A().
     */
    internal val lambda_7: Function3<M0_2, Composer, Int, Unit> = u_2(
        -389544616,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Upload", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    /**
     * With changed = 0 the masked value is 0, not 16, so this lambda renders Cancel without
     * consulting A().
     */
    internal val lambda_8: Function3<M0_2, Composer, Int, Unit> = u_2(
        1522180239,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_9: Function3<M0_2, Composer, Int, Unit> = u_2(
        260162662,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Post", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    /**
     * Built by its own u_2 call, with a different first argument from lambda_3, even though both
     * render the same text.
     */
    internal val lambda_10: Function3<M0_2, Composer, Int, Unit> = u_2(
        742831068,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Open document", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    internal val lambda_11: Function3<M0_2, Composer, Int, Unit> = u_2(
        807755002,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Color Text Post", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
    /**
     * changed = 81 masks to 81 and renders Create Poll directly; only a masked 16 lets A() decide.
     */
    internal val lambda_12: Function3<M0_2, Composer, Int, Unit> = u_2(
        -1081440925,
        false,
        { it: M0_2, composer: Composer, changed: Int ->
          if ((changed and 0b1010001) == 0b0010000 && (composer as a_2).A()) {
            composer.S()
          } else {
            kc_2.b("Create Poll", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
          }
        }
    )
}
