/*
 * Raises the highlight to 0.33 over 150 ms and then fades it to 0 over 500 ms. Through
 * drawArcWithContent's blend, this briefly moves the progress colour a third of the way to white.
 */
package app.clock.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.floatAnimationCoroutine(
    progressAnimation: Animatable<Float, AnimationVector1D>,
) {
    progressAnimation.animateTo(
        0.33f,
        tween(durationMillis = 150, easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)),
    )
    progressAnimation.animateTo(
        0f,
        tween(durationMillis = 500, easing = CubicBezierEasing(0.25f, 0f, 0.75f, 1f)),
    )
}
