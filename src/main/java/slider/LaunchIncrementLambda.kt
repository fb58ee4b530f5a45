/*
 * One-argument function object that launches a coroutine in the given scope to shift the
 * animatable value by the number passed in.
 */
package slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import animation.AnimatableValue

class LaunchIncrementLambda(
    private val scope: CoroutineScope,
    private val state: AnimatableValue<Float, *>
) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(delta: Any) {
        // A non-Number argument throws here.
        val floatDelta = (delta as Number).toFloat()
        scope.launch {
            IncrementValueJob(state, floatDelta)()
        }
    }
}
