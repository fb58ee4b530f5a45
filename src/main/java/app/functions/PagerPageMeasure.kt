/*
 * Adapts a lazy list item to PagerItem by casting it to H_2, and shapes its offset and size
 * according to the list's orientation.
 */
package app.functions

import A0.L0_2
import G0.H_2
import G0.p_2
import q2.k_2
import q2.n_2

/**
 * A visible lazy list item, measured along the list's orientation.
 */
class PagerPageMeasure(
    private val item: p_2,
    private val orientation: L0_2,
) : PagerItem {
    @Override
    override fun index(): Int {
        return (item as H_2).a
    }

    @Override
    override fun offset(): Long {
        val position = (item as H_2).p
        return k_2.orientationOffset(
            orientation,
            position
        )
    }

    @Override
    override fun size(): Long {
        val extent = (item as H_2).q
        // The extent goes in the second slot for vertical lists and in the first for horizontal
        // lists, and the other slot is zero.
        return when (orientation) {
            L0_2.Vertical -> n_2.a(0, extent)
            L0_2.Horizontal -> n_2.a(extent, 0)
        }
    }
}
