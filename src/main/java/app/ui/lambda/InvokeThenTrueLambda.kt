/*
 * Adapts a Unit action into a Boolean callback: it runs the action, then always reports true.
 */
package app.ui.lambda

import kotlin.jvm.functions.Function0

class InvokeThenTrueLambda(private val action: () -> Unit) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        action()
        return true
    }
}
