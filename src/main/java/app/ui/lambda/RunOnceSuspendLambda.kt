/*
 * Pointer-input block that listens for taps until its coroutine is cancelled, and hands each tap
 * to a TapActionLambda that wraps action.
 */
package app.ui.lambda

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class RunOnceSuspendLambda(private val action: () -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = TapActionLambda(action))
    }
}
