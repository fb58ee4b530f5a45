/*
 * Keeps the saved state of a suspended Transformer.fling call, including a FlingParams and one
 * float; resuming records the result, sets the top bit of label and calls fling again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transform

import gesture.FlingParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlingContinuation(
    @JvmField internal val owner: Transformer,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var `L$0`: Transformer? = null
    var `L$1`: FlingParams? = null
    var `F$0`: Float = 0.0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return Transformer.fling(owner, null, this)
    }
}
