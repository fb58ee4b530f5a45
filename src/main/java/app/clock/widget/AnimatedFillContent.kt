/*
 * Fills its whole space with a Box that reports its global position and draws the indicator
 * through drawArcWithContent. Float sizes are turned into Dp here and into pixels inside the draw
 * pass. rect and progressAnimation are read inside the draw lambda, so changes to them redraw the
 * Box without recomposing it.
 */
package app.clock.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import f1.q0_2

@Composable
private fun AnimatedVisibilityScope.AnimatedFillContent(
    modifier: Modifier,
    drawSize: q0_2,
    strokeWidthDp: Float,
    rect: State<IndicatorDisplayState>,
    paddingDp: Float,
    isRound: Boolean,
    emptyAreaSizeDp: Float,
    progressColor: Color,
    remainingColor: Color,
    progressAnimation: Animatable<Float, AnimationVector1D>,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned(remember(drawSize) { GloballyPositionedLambda(drawSize) })
            .drawWithContent {
                drawArcWithContent(
                    strokeWidthDp = strokeWidthDp.dp,
                    rect = rect,
                    paddingDp = paddingDp.dp,
                    isRound = isRound,
                    emptyAreaSizeDp = emptyAreaSizeDp.dp,
                    progressColor = progressColor,
                    remainingColor = remainingColor,
                    progressAnimation = progressAnimation,
                )
            },
    )
}
