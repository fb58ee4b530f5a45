/*
 * Builds a three-argument callback that ignores both IndicatorDisplayState values and launches the
 * highlight flash animation in the given scope.
 */
package app.clock.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun animationLauncher(progressAnimation: Animatable<Float, AnimationVector1D>):
    (CoroutineScope, IndicatorDisplayState, IndicatorDisplayState) -> Unit = { scope, _, _ ->
        scope.launch { scope.floatAnimationCoroutine(progressAnimation) }
    }
