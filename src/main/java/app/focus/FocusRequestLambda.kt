/*
 * Turns a stylus or eraser press into a focus request. The suspend invoke waits for the down and
 * follows that pointer until it moves past the touch slop. It then focuses the owner's node
 * through requestFocus and focusOn, calls onTap and consumes every later change. firstPressed
 * picks the pointer's live change from each frame, and firstFocusTarget searches delegate chains.
 * The owner's hasPointerFocus flag decides both the event pass and whether focus is requested at
 * all.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.c_2
import androidx.compose.ui.focus.j_2
import androidx.compose.ui.focus.o_2
import checks.InternalChecks
import collection.GrowableArray
import geometry.PackedOffset
import gestures.GestureChecks
import gestures.PressGestures
import input.RequestOrigin
import node.DelegateHolderNode
import node.NodeTraversal
import pointer.EventPass
import pointer.PointerChange
import pointer.PointerFrame
import pointer.PointerIds
import pointer.PointerInputHandler
import pointer.PointerScope
import pointer.PointerType

/**
 * Follows a stylus or eraser press; once the pointer moves past the touch slop before the
 * long-press timeout, focuses the node, notifies it and consumes the rest of the gesture.
 */
class FocusRequestLambda(val owner: HandwritingPointerNode) {

    suspend operator fun invoke(scope: PointerScope) {
        val down = PressGestures.awaitFirstPress(scope, true, EventPass.Initial)
        if (down.type != PointerType.STYLUS && down.type != PointerType.ERASER) return
        val position = down.position
        // The packed position keeps one float's bits in the upper 32 bits and the other's in the
        // lower 32 bits. Both are unpacked here to be tested against the handler size.
        val fa = Float.fromBits((position shr 32).toInt())
        val fb = Float.fromBits((position and 4294967295L).toInt())
        val source = scope as PointerInputHandler.HandlerScope
        val bounds = source.handler.size
        // The size is packed the same way but holds ints. For a 100 by 50 handler, a down at (120,
        // 10) fails the first axis, so inBounds is false.
        val inBounds = fa >= 0f && fa < (bounds shr 32).toInt() && fb >= 0f && fb < (bounds and 4294967295L).toInt()
        // Events are read on the Initial pass when the owner already has pointer focus or the
        // press landed inside the bounds, and on the Main pass otherwise.
        val symbol = if (owner.hasPointerFocus || inBounds) EventPass.Initial else EventPass.Main
        var moved: PointerChange
        while (true) {
            val event = source.awaitEvent(symbol)
            // A lifted, consumed or unmatched pointer ends the gesture with no focus change.
            val change = firstPressed(event, down) ?: return
            // Time is measured from the down. With a 500 ms timeout, a change 520 ms after the
            // down gives up, as does any event that GestureChecks flags for abort.
            if (change.uptimeMillis - down.uptimeMillis >= source.viewSettings().longPressTimeout() ||
                GestureChecks.shouldAbort(event)
            ) {
                return
            }
            // Keep waiting while the pointer stays within the touch slop.
            if (PackedOffset.distance(PackedOffset.minus(change.position, down.position)) > source.viewSettings().touchSlop()) {
                moved = change
                break
            }
        }
        // Focus is requested only when the owner lacks pointer focus, but onTap is called either
        // way.
        if (!owner.hasPointerFocus) {
            requestFocus()
        }
        owner.onTap()
        // The move that crossed the slop is marked consumed. The loop below does the same for each
        // later change until firstPressed returns null.
        moved.consume()
        while (true) {
            val event = source.awaitEvent(EventPass.Initial)
            val change = firstPressed(event, down) ?: return
            change.consume()
        }
    }

    /** Returns the first unconsumed, still pressed change of the pointer that went [down]. */
    private fun firstPressed(event: PointerFrame, down: PointerChange): PointerChange? {
        val changes = event.changes
        for (i in 0 until changes.size) {
            val change = changes[i] as PointerChange
            // Matching goes by pointer id through PointerIds, so changes from other pointers in
            // the same frame are skipped.
            if (!change.isConsumed() && PointerIds.matches(change.id, down.id) && change.pressed) {
                return change
            }
        }
        return null
    }

    /** Focuses the first focus target among the owner's own delegates, or else among its children. */
    private fun requestFocus() {
        val origin = RequestOrigin.DEFAULT
        // The owner's own node and its delegates are searched before any child.
        val self = firstFocusTarget(owner.node)
        if (self != null) {
            focusOn(self, origin)
            return
        }
        if (!owner.node.isAttached) {
            InternalChecks.fail("visitChildren called on an unattached node")
        }
        // Used as a stack. Branches are removed from the end, so the last one added is searched
        // first.
        val branches = GrowableArray(arrayOfNulls<Modifier.Node>(16), 0)
        val firstChild = owner.node.child
        // With no direct child, the owner's children are gathered through
        // NodeTraversal.addChildren instead.
        if (firstChild == null) {
            NodeTraversal.addChildren(branches, owner.node)
        } else {
            branches.add(firstChild)
        }
        while (branches.size != 0) {
            val branch = branches.removeAt(branches.size - 1) as Modifier.Node
            // 0x400 is the focus target node kind.
            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                NodeTraversal.addChildren(branches, branch)
                continue
            }
            var current: Modifier.Node? = branch
            // Walks down the branch's child chain to its first node carrying the focus kind.
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    val target = firstFocusTarget(current)
                    if (target != null) {
                        focusOn(target, origin)
                        return
                    }
                    // Only the first focus-kind node of a branch is tried. If it yields no focus
                    // target, the branch is dropped and the next one is popped.
                    break
                }
                current = current.child
            }
        }
    }

    /** Walks [start] and its focus-kind delegates depth-first and returns the first focus target. */
    private fun firstFocusTarget(start: Modifier.Node?): FocusTargetNode? {
        var node = start
        var stack: GrowableArray? = null
        while (node != null) {
            if (node is FocusTargetNode) return node
            if ((node.kindSet and 0x400) != 0 && node is DelegateHolderNode) {
                var delegate = node.firstDelegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        // The first matching delegate is followed directly, and a second one
                        // pushes both onto the stack. For example, with focus-kind delegates A, B
                        // and C, all three are pushed, so C is popped and searched first.
                        count++
                        if (count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) stack = GrowableArray(arrayOfNulls<Modifier.Node>(16), 0)
                            if (node != null) {
                                stack.add(node)
                                node = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one focus-kind delegate the walk goes straight into it. With none
                // or several, the next node comes from NodeTraversal.pop.
                if (count == 1) continue
            }
            node = NodeTraversal.pop(stack)
        }
        return null
    }

    /**
     * Chooses between two focus calls on a flag read from the target, and only the second path
     * takes the origin.
     */
    private fun focusOn(target: FocusTargetNode, origin: RequestOrigin) {
        if (target.w0().a_5) {
            j_2.T(target)
        } else {
            o_2.e(target, c_2.i, origin)
        }
    }
}
