/*
 * Computes a point from the stored position, the item's provided position and its stored size. It
 * then starts a drag of this item's key at that point on the shared reorder state.
 */
package app.functions

import geometry.Offsets
import geometry.PackedOffset
import kotlinx.coroutines.CoroutineScope
import snapshot.MutableState
import units.PackedIntSize

/** Starts a drag at the center of the item, measured from the pointer position. */
public class OffsetAnimationCoroutine(
    public val state: ReorderableItem,
    public val positionState: MutableState,
    public val sizeState: MutableState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val position = (positionState.getValue() as PackedOffset).packed
        val item = state
        val topLeft = PackedOffset.minus(position, item.readPagerPosition.invoke().packed)
        val x = PackedOffset.x(topLeft)
        // Size is packed with width in the high 32 bits and height in the low 32. With topLeft
        // (10, 20) and size 200 by 80, the drag starts at (110, 60).
        val centerX = ((sizeState.getValue() as PackedIntSize).packed shr 32).toInt() / 2.0f + x
        val y = PackedOffset.y(topLeft)
        val center = Offsets.of(centerX, ((sizeState.getValue() as PackedIntSize).packed and 0xffffffffL).toInt() / 2.0f + y)
        item.state.startDrag(item.key, center)
    }
}
