/*
 * Chooses a scrollbar mode of Hidden, Active or Idle from the current list layout, comparing it
 * against a viewport size read from positionState.
 */
package app.clock.widget

import androidx.compose.runtime.State
import components.ButtonFactory

class TabSelectionLambda(
    private val state: SliderState,
    private val positionState: State<Float>
) : () -> ScrollbarMode {
    override fun invoke(): ScrollbarMode {
        val viewportSize = positionState.value
        val listState = (state as SliderStateImpl).state
        val mode: ScrollbarMode
        if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            val firstItem = listState.layoutInfo.visibleItemsInfo.first()
            val lastItem = listState.layoutInfo.visibleItemsInfo.last()
            // The !! throws if scrollPosition holds no value while items are visible.
            val firstOffset = ButtonFactory.itemOffset(firstItem, listState.scrollPosition.value!!.offset)
            val lastEnd = ButtonFactory.itemOffset(lastItem, listState.scrollPosition.value!!.offset) + lastItem.size
            // All items are fully visible
            if (firstItem.index <= 0 && !(firstOffset < 0f)) {
                val lastIndex = listState.layoutInfo.totalItemsCount - 1
                // Hidden applies only when the last item also ends within the viewport; for
                // example, a last item ending at 480 with a viewport of 500 hides it.
                if (lastItem.index >= lastIndex && !(lastEnd > viewportSize)) {
                    return ScrollbarMode.Hidden
                }
            }
            // Reaching here means the content overflows the viewport, so the mode follows whether
            // a scroll is in progress.
            mode = if (listState.scrollableState.scrollStatus.isScrolling) {
                ScrollbarMode.Active
            } else {
                ScrollbarMode.Idle
            }
        } else {
            // When no items are visible, which includes an empty list, the scrollbar is hidden.
            mode = ScrollbarMode.Hidden
        }
        return mode
    }
}
