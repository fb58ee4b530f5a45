/*
 * Pointer input block that, when enabled, runs its handlers once per gesture: a drag handler, two
 * edge handlers and the drag callback. All of them get the same scope, sink, last-value state and
 * flag state, so they read and write the same state objects.
 */
package app.functions

import app.geometry.MotionMath
import app.gestures.MutexRunner
import app.gestures.PointerInputBlock
import app.interaction.SourceValue
import app.interaction.ValueCollector
import app.pointer.PointerEvent
import app.pointer.PointerInputScope
import app.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class PointerInputLoop(
    private val enabled: Boolean,
    private val onDrag: (PointerEvent, MotionMath) -> Unit,
    private val onOffset: (MotionMath) -> Unit,
    private val offsetState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sink: ValueCollector?,
    private val lastState: MutableState<SourceValue?>,
    private val onRelease: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // When disabled, the block returns at once, so no gesture is handled and this loop leaves
        // the states unchanged.
        if (enabled) {
            // The two DragEdgeHandler instances differ only in their last argument, 0 versus 1.
            MutexRunner.runEachGesture(pointerScope, PointerInputBlock(
                DragHandler(onOffset, offsetState, scope, sink, lastState),
                DragEdgeHandler(onRelease, lastState, scope, sink, offsetState, 0),
                DragEdgeHandler(onRelease, lastState, scope, sink, offsetState, 1),
                onDrag,
                null,
            ))
        }
    }
}
