/*
 * Composable lambda that emits one layout node aligned inside the enclosing box scope and then
 * runs the body inside it. The header is never drawn here; it only decides which alignment is
 * used. Each call builds the modifier and measure policy, emits the node, writes its properties
 * through ComposerSetter and finally invokes body.
 */
package app.ui.lambda

import alignment.AlignmentCompanion
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.play_billing.N3_2
import components.AlignScope
import components.AlignScopeImpl
import components.LayoutPolicies
import composition.ComposerSetter
import helpers.ColorHashHelper
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import node.NodeOps

class AlignedColumnLambda(
    val boxScope: AlignScope,
    val header: Function2<Composer, Int, Unit>?,
    val body: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 3) == 2 && (p1 as androidx.compose.runtime.a_2).A())
            p1.S()
        else {
            val sourceKey = androidx.compose.runtime.b_2.a

            val modifier = androidx.compose.foundation.layout.e_2.o(Modifier.a_5, Dimensions.contentPadding)

            // With no header the node uses alignmentWithoutHeader; any non-null header, even one
            // that draws nothing, switches it to alignmentWithHeader.
            val alignmentKey = if (header == null)
                AlignmentCompanion.alignmentWithoutHeader
            else
                AlignmentCompanion.alignmentWithHeader

            // This cast throws ClassCastException if boxScope is any AlignScope other than
            // AlignScopeImpl.
            val alignedModifier = (boxScope as AlignScopeImpl).align(modifier, alignmentKey)

            val alignment = AlignmentCompanion.contentAlignment
            val measurePolicy = LayoutPolicies.boxMeasurePolicy(alignment, false)

            // This is read before the node is emitted so that the check below can tell whether the
            // stored hash must be rewritten.
            val compositeKeyHash = N3_2.v(p1)
            val composerImpl = p1 as androidx.compose.runtime.a_2
            val composerCompositionContext = composerImpl.m()

            val modifierWithLayer = androidx.compose.ui.b_2.c(p1, alignedModifier)

            val nodeFactory = NodeOps.create

            if (composerImpl.b == null)
                N3_2.D()

            // Emit the layout node, creating it when inserting and reusing it otherwise
            composerImpl.c0()

            if (composerImpl.P) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }

            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposerSetter.set(p1, measurePolicy, setMeasurePolicy)

            val setCompositionContext = NodeOps.setLocalMap
            ComposerSetter.set(p1, composerCompositionContext, setCompositionContext)

            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            // The hash is written on the same branch that created the node, or when the stored
            // value differs from compositeKeyHash; otherwise the write is skipped.
            if (composerImpl.P || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash))
                ColorHashHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)

            val setModifier = NodeOps.setModifier
            ComposerSetter.set(p1, modifierWithLayer, setModifier)

            val boxScopeInstance = androidx.compose.foundation.layout.f_2.a
            // The body runs only after all node properties are set, and it receives 0 as its
            // changed bits instead of the incoming p2.
            body.invoke(p1, 0)

            // Keep this after body.invoke so the body's output falls inside the sequence begun
            // before the node was emitted.
            composerImpl.r(true)
        }
    }
}
