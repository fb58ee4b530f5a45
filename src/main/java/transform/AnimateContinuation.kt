/*
 * Holds the saved locals and resume state of a suspended Transformer.animate call; on resume it
 * stores the result, sets the sign bit of label and re-enters animate with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transform

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnimateContinuation(
    @JvmField internal val owner: Transformer,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var `L$0`: Transformer? = null
    var `F$0`: Float = 0.0f
    var `F$1`: Float = 0.0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.animate(null, false, null, this)
    }
}
