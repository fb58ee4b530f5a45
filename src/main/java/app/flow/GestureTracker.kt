/*
 * Tracks a multi-pointer gesture frame by frame. It picks a starting pointer, then adds up zoom,
 * rotation and pan until one of them passes the threshold. After that, each frame's changes go to
 * onFrame. The loop follows the pointer whose id matches the previous one. It ends when a frame
 * has an inBounds event or no owned event, and onDone then receives the last selected pointer.
 */
package app.flow

import app.math.MotionMath
import app.model.IdMatcher
import app.model.ItemPredicate
import app.model.MotionEvent2
import app.model.PointerEvent
import app.model.SelectionConfig
import app.sources.MotionSample
import app.sources.SelectionSource
import kotlin.math.abs

internal class GestureTracker(
    private val source: SelectionConfig,
    private val onSelect: (PointerEvent) -> Unit,
    private val allowSnap: Boolean,
    private val onFrame: (MotionMath, MotionMath, Float, Float, PointerEvent, List<PointerEvent>) -> Unit,
    private val removeStale: Boolean,
    private val onDone: (PointerEvent) -> Unit,
) {
    suspend fun run(receiver: MotionEvent2) {
        val threshold = receiver.settings.threshold
        var f = 0f
        // f2 is the running zoom product and starts at 1. f sums rotation, len sums the packed
        // pan, and f5 keeps the latest spread.
        var f2 = 1f
        var len = 0L
        var f5 = 0f
        var settled = false
        var snap = false
        var selected = SelectionSource.select(receiver, false, source)
        onSelect(selected)
        var lastKey = selected.id
        while (true) {
            val frame = receiver.load(source)
            val items = frame.events
            if (items.any { it.inBounds }) break
            // The same id as the last frame wins, then the first pointer. If the frame is empty,
            // the previous selection is kept.
            selected = items.firstOrNull { IdMatcher.matches(it.id, lastKey) } ?: items.firstOrNull() ?: selected
            lastKey = selected.id
            val zoom = MotionSample.zoom(frame)
            val rotation = MotionSample.rotation(frame)
            val len4 = MotionSample.time(frame)
            if (!settled) {
                f2 *= zoom
                f += rotation
                len = MotionMath.addTimes(len, len4)
                f5 = MotionSample.spread(frame, false)
                // Zoom change times spread gives a distance. For example, a total zoom of 1.1 with
                // a spread of 100 gives 10.
                val abs4 = abs(1f - f2) * f5
                // Degrees of rotation become arc length at the spread. For example, 6 degrees at a
                // spread of 100 gives about 10.5.
                val abs5 = abs((3.1415927f * f) * f5) / 180.0f
                val length = MotionMath.lengthOf(len)
                // Once any motion passes the threshold, frames are reported from then on.
                if (abs4 > threshold || abs5 > threshold || length > threshold) {
                    // Snap is set only when it is allowed and rotation stayed under the threshold.
                    // Later frames then report zero rotation.
                    snap = allowSnap && abs5 < threshold
                    settled = true
                }
            }
            if (settled) {
                val pos = MotionSample.position(frame, false)
                var rotAdj = rotation
                var spreadAdj = zoom
                if (snap) {
                    rotAdj = 0f
                }
                val same1 = rotAdj == 0f
                // A frame with no zoom, no or snapped rotation, and zero pan skips onFrame, but
                // stale items are still released.
                if (same1 && spreadAdj == 1f) {
                    if (MotionMath.isSame(len4, 0L)) {
                        if (removeStale) {
                            for (n in items) {
                                if (ItemPredicate.isStale(n)) {
                                    n.release()
                                }
                            }
                        }
                    } else {
                        onFrame(
                            MotionMath.fromPacked(pos), MotionMath.fromPacked(len4),
                            spreadAdj, rotAdj, selected, items
                        )
                        if (removeStale) {
                            for (n in items) {
                                if (ItemPredicate.isStale(n)) {
                                    n.release()
                                }
                            }
                        }
                    }
                } else {
                    onFrame(
                        MotionMath.fromPacked(pos), MotionMath.fromPacked(len4),
                        spreadAdj, rotAdj, selected, items
                    )
                    if (removeStale) {
                        for (n in items) {
                            if (ItemPredicate.isStale(n)) {
                                n.release()
                            }
                        }
                    }
                }
            }
            // An empty list or a list with no owned event ends the gesture.
            if (items.isEmpty() || items.none { it.owner }) {
                break
            }
        }
        onDone(selected)
    }
}
