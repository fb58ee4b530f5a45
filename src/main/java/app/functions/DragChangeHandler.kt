/*
 * Handles two-argument callbacks chosen by kind. Kind 0 is the per-step drag handler that
 * ReorderableModifier remembers for each reorderable item. For a drag step it adds the step to the
 * state's drag offset. Then, from the dragged item's new bounds, it either starts auto-scroll
 * toward the nearer content edge or looks for an item to swap with. A step that starts scrolling
 * does not also search for a swap. The other kinds render painter content or forward to coroutine
 * helpers.
 */
package app.functions

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.play_billing.N3_2
import filters.ItemFilter
import geometry.Offsets
import geometry.PackedOffset
import geometry.PackedSize
import gestures.LayoutOrientation
import imagecompose.PainterContent
import imagecompose.PainterState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch
import lazylayout.LayoutSnapshot
import pointer.PointerChange
import units.Direction
import units.IntSizes
import units.PackedIntOffset
import kotlin.coroutines.CoroutineContext

public class DragChangeHandler(
    public val owner: Any?,
    public val kind: Int,
) : (Any?, Any?) -> Any? {

    public constructor(owner: PainterState, kind: Int) : this(owner as Any, 1)

    override operator fun invoke(o1: Any?, o2: Any?): Any? = when (kind) {
        // Applies a drag step, auto-scrolls near the edges and swaps with the item under the pointer.
        0 -> {
            val change = o1 as PointerChange
            val dragAmount = o2 as PackedOffset
            change.consume()
            val state = (owner as ReorderableItem).state
            val amount = dragAmount.packed
            // Steps accumulate: each packed delta is added to the stored drag offset, which
            // ActionRunner kind 0 resets to zero on release.
            val newOffset = PackedOffset.box(
                PackedOffset.plus((state.dragOffsetState.getValue() as PackedOffset).packed, amount),
            )
            state.dragOffsetState.setValue(newOffset)
            val draggedItem = state.draggingItemInfo()
            if (draggedItem != null) {
                val adjusted = state.applyDirection(state.applyReverse(state.dragOffset()))
                val itemInfo = draggedItem as LazyItemInfo
                val itemOffset = itemInfo.offset()
                // Item offsets are packed with x in the high 32 bits and y in the low 32, so (3
                // shl 32) or 7 unpacks to (3, 7). Adding the adjusted drag offset gives the
                // dragged item's current top-left corner.
                val start = PackedOffset.plus(
                    Offsets.of((itemOffset shr 32).toInt(), (itemOffset and 0xffffffffL).toInt()),
                    adjusted,
                )
                val size = IntSizes.toSize(itemInfo.size())
                val startX = PackedOffset.x(start)
                // end is the far corner: a 100 by 40 item starting at (3, 7) ends at (103, 47).
                val endX = PackedSize.width(size) + startX
                val startY = PackedOffset.y(start)
                val end = Offsets.of(endX, PackedSize.height(size) + startY)
                val source = state.layoutInfoSource as LayoutInfoSource
                val layoutInfo = source.layoutInfo()
                val padding = state.padding
                val orientation = layoutInfo.orientation()
                val reversed = (layoutInfo.raw as LayoutSnapshot).reverseLayout
                val range = layoutInfo.contentRange(ContentPadding.factory.of(orientation, padding, reversed))
                // 1 when the drag runs against the layout direction, else 0
                val mode = if (!(source.layoutInfo().raw as LayoutSnapshot).reverseLayout &&
                    (state.layoutDirection != Direction.Rtl || state.orientation() != LayoutOrientation.Horizontal)
                ) {
                    0
                } else {
                    1
                }
                // In mode 1 the pointer anchor is measured back from the far corner, otherwise
                // forward from the start corner. The pointer offset is applied either way.
                val anchor = when (mode) {
                    1 -> PackedOffset.minus(end, state.pointerOffset)
                    0 -> PackedOffset.plus(start, state.pointerOffset)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The anchor is shifted along the main axis by the negated layout start offset
                // before distances are measured against the content range.
                val shift = AxisMath.offsetAlong(
                    PackedIntOffset.Companion,
                    state.orientation(),
                    -(source.layoutInfo().raw as LayoutSnapshot).startOffset,
                )
                val shifted = PackedOffset.plus(
                    anchor,
                    Offsets.of((shift shr 32).toInt(), (shift and 0xffffffffL).toInt()),
                )
                // Both distances are clamped at 0, so an anchor past either edge counts as
                // touching it.
                val distanceToStart = (AxisMath.along(state.orientation(), shifted) - range.start).coerceAtLeast(0.0f)
                val along = AxisMath.along(state.orientation(), shifted)
                val distanceToEnd = (range.end - along).coerceAtLeast(0.0f)
                val threshold = state.scrollThreshold
                val scroller = state.scroller
                val scrolling: Boolean
                // Speed is (1 - clamp((d + t) / 2t, 0, 1)) * 10. With threshold 100, d = 0 gives
                // 5, d = 50 gives 2.5, and d near 100 approaches 0. The start edge is checked
                // first and wins when both are near.
                if (distanceToStart < threshold) {
                    scrolling = scroller.start(
                        AutoScroller.Direction.BACKWARD,
                        (1 - ((distanceToStart + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                        ReorderStateAction(state, 2),
                        ScrollBackwardStep(state),
                    )
                } else if (distanceToEnd < threshold) {
                    scrolling = scroller.start(
                        AutoScroller.Direction.FORWARD,
                        (1 - ((distanceToEnd + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10,
                        ReorderStateAction(state, 3),
                        ScrollForwardStep(state),
                    )
                } else {
                    // Outside both edge zones any running scroll is stopped, and this step counts
                    // as not scrolling.
                    scroller.scope.launch(block = StopScrollTask(scroller))
                    scrolling = false
                }
                val mutex = state.swapMutex
                // tryLock never waits: if the mutex is already held, this step skips the swap
                // search entirely.
                if (mutex.tryLock()) {
                    val job = scroller.job
                    // A swap is only sought when no scroll job is active and this step did not
                    // start one.
                    if ((job == null || !job.isActive) && !scrolling) {
                        // The search compares the dragged item's current bounds with the visible
                        // items, filtered by an ItemFilter built from the dragged item. A found
                        // target is swapped in a coroutine on the state's scope.
                        val targetItem = state.findTargetItem(
                            Offsets.boundsOf(start, end),
                            source.layoutInfo().visibleItems(),
                            filter = ItemFilter(draggedItem, 1),
                        )
                        if (targetItem != null) {
                            state.scope.launch(block = SwapTask(state, draggedItem, targetItem))
                        }
                    }
                    // The mutex covers only the check and the launch call made in this method.
                    mutex.unlock()
                }
            }
            Unit
        }

        // Renders the owner's painter content into the given composer; o2 is not used.
        1 -> {
            val composer = o1 as Composer
            val changed = N3_2.W(1)
            PainterContent.render(owner as PainterState, composer, changed)
            Unit
        }

        // Forwards the index and context element to a helper on the owner collector and returns
        // its result.
        2 -> {
            val index = o1 as Int
            val element = o2 as CoroutineContext.Element
            SafeCollector_commonKt.a(owner as SafeCollector<*>, index, element)
        }

        else -> FutureKt.c(owner as CompletableDeferred<*>, o1, o2 as Throwable?)
    }
}
