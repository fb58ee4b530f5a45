/*
 * Keeps the resume state of a suspended Transformer.reset call; resuming stores the result, sets
 * the top bit of label and calls reset again, passing this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transform

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResetContinuation(
    @JvmField internal val owner: Transformer,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var `L$0`: Transformer? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.reset(this)
    }
}
