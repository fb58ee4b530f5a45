package app.functions

import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.graphics.d_2

/**
 * Graphics layer block that applies one offset component of [layoutInfo], chosen by [kind]:
 * kinds 0 and 1 use the current offset, any other kind the animated offset.
 */
class PagerGraphicsLayerUpdater(
    private val layoutInfo: PagerLayoutInfo,
    private val kind: Int,
) : Function1<c_2, Unit> {

    @Override
    override fun invoke(graphicsLayer: c_2) {
        // An unknown kind falls to the else branch and sets F from the animated offset.
        when (kind) {
            // The cast throws ClassCastException if the layer is not a d_2.
            0 -> (graphicsLayer as d_2).G(
                x1.c_2.g(layoutInfo.offset())
            )
            1 -> (graphicsLayer as d_2).F(
                x1.c_2.f(layoutInfo.offset())
            )
            2 -> (graphicsLayer as d_2).G(
                x1.c_2.g(layoutInfo.offsetAnimation.e().a)
            )
            else -> (graphicsLayer as d_2).F(
                x1.c_2.f(layoutInfo.offsetAnimation.e().a)
            )
        }
    }
}
