/*
 * Singleton callback that accepts a value, ignores it and returns Unit.
 */
package app.clock.widget

object NoOpLambda : (b2.U0_2) -> Unit {
    override fun invoke(it: b2.U0_2) = Unit
}
