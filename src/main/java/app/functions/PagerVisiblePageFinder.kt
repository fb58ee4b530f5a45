/*
 * Keeps only the lazy list items that lie fully between the padded start and end of the viewport.
 * offsets derives that range from the viewport size, pageMeasures wraps each item as a PagerItem,
 * and visiblePages keeps the items whose start and end both fall inside it.
 */
package app.functions

import A0.L0_2
import G0.B_2
import G0.G_2
import G0.p_2

/**
 * Finds the items of a lazy list that lie wholly inside its viewport, less the padding.
 */
class PagerVisiblePageFinder(
    private val layoutInfo: B_2,
) {

    fun visiblePages(padding: Padding): ArrayList<PagerItem> {
        val offsets = offsets(padding)
        val orientation = orientation()

        return when (orientation) {
            L0_2.Vertical -> {
                // Vertical lists compare the low 32 bits of offset and size. For example, a
                // viewport of 1000 with padding 50 and 50 gives 50..950, so an item at 900 of size
                // 100 is dropped.
                pageMeasures().filter { pageMeasure ->
                    pageMeasure.offset().toInt() >= offsets.start &&
                            pageMeasure.offset()
                                .toInt() + pageMeasure.size().toInt() <= offsets.end
                } as ArrayList<PagerItem>
            }
            L0_2.Horizontal -> {
                // Horizontal lists compare the high 32 bits instead.
                pageMeasures().filter { pageMeasure ->
                    pageMeasure.offset() shr 32 >= offsets.start &&
                            (pageMeasure.offset() shr 32)
                                .toInt() + (pageMeasure.size() shr 32).toInt() <= offsets.end
                } as ArrayList<PagerItem>
            }
        }
    }

    fun orientation(): L0_2 {
        return (layoutInfo as G_2).p
    }

    fun offsets(padding: Padding): ScrollAreaOffsets {
        val start = padding.start
        val orientation = orientation()
        val size = when (orientation) {
            L0_2.Vertical ->
                (layoutInfo as G_2).g() and 0xffffffffL
            L0_2.Horizontal ->
                (layoutInfo as G_2).g() shr 32
        }
        // The end is counted from the viewport's start, so padding.end comes off the full size.
        val end = size.toInt() - padding.end
        return ScrollAreaOffsets(start, end)
    }

    fun pageMeasures(): ArrayList<PagerItem> {
        val items = (layoutInfo as G_2).k
        val list = ArrayList<PagerItem>((items as Iterable<p_2>).count())
        for (item in items) {
            val orientation = orientation()
            list.add(PagerPageMeasure(item, orientation))
        }
        return list
    }
}
