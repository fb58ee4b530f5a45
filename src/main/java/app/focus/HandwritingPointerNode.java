/*
 * Handles pointer input and focus for a node by delegating to a second node. The constructor
 * builds a pointer-input node whose handler runs FocusRequestLambda under
 * MutexRunner.runWithScope, and registers that node as a delegate. The pointer callbacks forward
 * to the delegate. Focus changes are stored in hasPointerFocus, and handwritingBounds turns a
 * static HandwritingBounds value into packed bounds using the node's density.
 */
package app.focus;

import app.gestures.MutexRunner;

import app.pointer.DelegateNode;
import app.pointer.ItemBatch;
import app.pointer.ItemSource;
import app.pointer.PointerInputScope;
import app.pointer.PointerInputs;
import app.pointer.SelectionConfig;

import app.node.DelegatingNode;
import app.node.HandwritingBounds;
import app.node.NodeUtils;
import app.node.PackedRect;
import app.node.PointerInputModifierNode;

import app.unit.Density;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import app.focusevents.FocusEventNode;
import app.focusevents.FocusRequesterNode;
import app.focusevents.FocusState;

public class HandwritingPointerNode extends DelegatingNode implements PointerInputModifierNode, FocusEventNode, FocusRequesterNode {
    public final DelegateNode delegate;
    public Function0 onTap;
    public boolean hasPointerFocus;

    public HandwritingPointerNode(Function0<Unit> function0) {
        this.onTap = function0;
        ItemSource pointerInputModifierNode = PointerInputs.pointerInput(new PointerInputEventHandler() {
            @Override
            public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
                // A suspension marker from runWithScope must be returned unchanged so the
                // coroutine can resume later; only a run that completes maps to Unit.
                Object objRunWithScope = MutexRunner.runWithScope(pointerInputScope, new FocusRequestLambda(HandwritingPointerNode.this, null), continuation);
                if (objRunWithScope == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return objRunWithScope;
                }
                return Unit.INSTANCE;
            }
        });
        delegate(pointerInputModifierNode);
        this.delegate = pointerInputModifierNode;
    }

    @Override
    public final long handwritingBounds() {
        PackedRect.Companion companion = PackedRect.companion;
        HandwritingBounds handwritingBounds = androidx.compose.foundation.text.handwriting.a_2.a;
        Density density = NodeUtils.requireDensity(this).density;
        // Both getClass calls throw NullPointerException if the value is null, before any packing
        // happens.
        handwritingBounds.getClass();
        companion.getClass();
        // Each edge goes through density.roundToPx to become a whole number, while style is packed
        // without conversion.
        return PackedRect.Companion.pack(density.roundToPx(handwritingBounds.left), density.roundToPx(handwritingBounds.top), handwritingBounds.style, density.roundToPx(handwritingBounds.right), density.roundToPx(handwritingBounds.bottom));
    }

    @Override
    public final void onCancelPointerInput() {
        ((ItemSource) this.delegate).onCancelPointerInput();
    }

    /**
     * The batch, config and long argument reach the delegate unchanged; this node adds nothing of
     * its own.
     */
    @Override
    public final void onPointerEvent(ItemBatch itemBatch, SelectionConfig selectionConfig, long j) {
        ((ItemSource) this.delegate).onPointerEvent(itemBatch, selectionConfig, j);
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // Only the focused flag is kept; any other FocusState detail is dropped.
        this.hasPointerFocus = focusState.isFocused();
    }
}
