package slider

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class SnapToStepLambda(private val step: Float) : Lambda<Float>(1), Function1<Any?, Float> {
    override fun invoke(value: Any?): Float {
        val floatValue = (value as Number).toFloat()
        // Kotlin's remainder keeps the sign, e.g. step 10: 37 becomes 40, 32 becomes 30, -37
        // becomes -40.
        val modulo = floatValue % step
        // Offset within the current step that lies closest to the remainder
        val nearest = listOf(-step, 0f, step).minByOrNull { abs(it - modulo) }!!
        return step * (floatValue / step).toInt() + nearest
    }
}
