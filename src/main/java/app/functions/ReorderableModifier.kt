/*
 * Composes the drag behaviour of one reorderable item. Across recompositions it keeps an offset
 * state, a size state and a coroutine scope; the offset and size states are shared by a placement
 * tracker and the drag start handler. It caches the start, stop and drag-step callbacks so each is
 * rebuilt only when its inputs change. DraggableFactory receives these callbacks, the drag state
 * tracker and the orientationLocked flag, and its modifier is applied on top of the
 * placement-tracked modifier.
 */
package app.functions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.N3_2
import com.dratebex.androidcoresdk.core.modules.calendar.ComposeHelpers
import geometry.PackedOffset
import inspect.InspectorDefaults
import interaction.InteractionTracker
import snapshot.MutableState
import snapshot.ScopeFactory
import snapshot.ScopeHolder
import units.PackedIntSize
import kotlin.coroutines.EmptyCoroutineContext

/** Builds the drag modifier of a reorderable item inside a composition. */
public class ReorderableModifier(
    public val item: ReorderableItem,
    public val enabled: Boolean,
    public val dragState: InteractionTracker,
    public val onDragStarted: (PackedOffset) -> Unit,
    public val onDragStopped: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val composerImpl = composer as androidx.compose.runtime.a_2
        composerImpl.Y(-20911298)
        composerImpl.Y(-707245100)
        var offsetValue = composerImpl.K()
        val empty = Composer.a_2.b
        // A new offset state, starting at zero, is created and stored only when the slot comes
        // back as the empty marker; otherwise the existing state is reused.
        if (offsetValue === empty) {
            offsetValue = N3_2.G(PackedOffset.box(0L))
            composerImpl.j0(offsetValue)
        }
        val offset = offsetValue as MutableState
        var sizeValue = androidx.fragment.app.F_2.i(-707242955, composerImpl, false)
        // Size starts at the packed zero size and follows the same create-once rule.
        if (sizeValue === empty) {
            sizeValue = N3_2.G(PackedIntSize.box(0L))
            composerImpl.j0(sizeValue)
        }
        val size = sizeValue as MutableState
        composerImpl.r(false)
        val scopeValue = composerImpl.K()
        val scope = (
            if (scopeValue === empty) {
                ComposeHelpers.rememberScope(ScopeFactory.createScope(EmptyCoroutineContext, composerImpl), composerImpl)
            } else {
                scopeValue
            } as ScopeHolder
            ).coroutineScope
        composerImpl.Y(-707238841)
        var trackerValue = composerImpl.K()
        if (trackerValue === empty) {
            // PlacementTracker gets the same offset and size states that DragStartHandler receives
            // below, which links placement to where a drag starts.
            trackerValue = PlacementTracker(0, offset, size)
            composerImpl.j0(trackerValue)
        }
        val onPlaced = trackerValue as (Any?) -> Unit
        composerImpl.r(false)
        val placedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPlaced)
        val item = this.item
        val state = item.state
        // orientationLocked is true when enabled and either this item's key is the dragging key
        // (ActionRunner kind 1) or no item is dragging. A disabled item always gets false.
        val orientationLocked = if (enabled) {
            val key = item.key
            (N3_2.t(ActionRunner(1, key, state)).getValue() as Boolean) ||
                !(item.state.anyDraggingState.getValue() as Boolean)
        } else {
            false
        }
        composerImpl.Y(-707226010)
        // The start handler is rebuilt when the scope, item or onDragStarted differs from the
        // previous pass, so it does not keep a stale callback.
        val startChanged = composerImpl.i(scope) or composerImpl.g(item) or composerImpl.g(onDragStarted)
        var startValue = composerImpl.K()
        if (startChanged || startValue === empty) {
            val handler = DragStartHandler(scope, onDragStarted, this.item, offset, size)
            composerImpl.j0(handler)
            startValue = handler
        }
        val onDragEvent = startValue as (Any?) -> Any?
        composerImpl.r(false)
        composerImpl.Y(-707209257)
        val itemChanged = composerImpl.g(item)
        val onDragStopped = this.onDragStopped
        val stopChanged = itemChanged or composerImpl.g(onDragStopped)
        var stopValue = composerImpl.K()
        if (stopChanged || stopValue === empty) {
            // The stop callback is ActionRunner kind 0, which resets the shared drag state. It is
            // rebuilt when the item or onDragStopped changes.
            stopValue = ActionRunner(0, item, onDragStopped)
            composerImpl.j0(stopValue)
        }
        val onDragStop = stopValue as () -> Any?
        composerImpl.r(false)
        composerImpl.Y(-707205068)
        val dragChanged = composerImpl.g(item)
        var dragValue = composerImpl.K()
        if (dragChanged || dragValue === empty) {
            // The drag-step handler depends only on the item, so it is rebuilt only when the item
            // changes.
            dragValue = DragChangeHandler(item, 0)
            composerImpl.j0(dragValue)
        }
        val onDragChange = dragValue as (Any?, Any?) -> Any?
        composerImpl.r(false)
        // DraggableFactory receives the reorder state, the external drag state tracker and all
        // three callbacks.
        val factory = DraggableFactory(state, dragState, onDragStop, orientationLocked, onDragEvent, onDragChange)
        val result = androidx.compose.ui.b_2.a(placedModifier, InspectorDefaults.noInfo, factory)
        composerImpl.r(false)
        return result
    }
}
