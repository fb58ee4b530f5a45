/*
 * Draws an indicator at the right side of the area: a full track in remainingColor, with a segment
 * in progressColor over it whose place and length come from rect's fractions. Round mode draws
 * both as arcs around the 3 o'clock direction, and the other mode draws them as a vertical line.
 */
package app.clock.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import kotlin.math.asin
import kotlin.math.max

internal fun ContentDrawScope.drawArcWithContent(
    strokeWidthDp: Dp,
    rect: State<IndicatorDisplayState>,
    paddingDp: Dp,
    isRound: Boolean,
    emptyAreaSizeDp: Dp,
    progressColor: Color,
    remainingColor: Color,
    progressAnimation: Animatable<Float, AnimationVector1D>,
) {
    val strokeWidth = strokeWidthDp.toPx()
    // Scaling by 1 - sizeFraction keeps end + sweep at or below 1. For example, position 0.5 and
    // size 0.2 give 0.4, so the segment covers 0.4 to 0.6.
    val end = rect.value.positionFraction * (1 - rect.value.sizeFraction)

    val sweep = rect.value.sizeFraction

    // Highlight amount: the progress part is blended towards white by this fraction.
    val progress = progressAnimation.value
    val squareDimension = max(size.width, size.height)
    val handlePadding = paddingDp.toPx()

    when {
        isRound -> {

            val radius = squareDimension / 2f - paddingDp.toPx()
            // Angle in degrees spanned by a chord of length emptyAreaSize on this radius. A chord
            // equal to the radius gives 2·asin(0.5) = 60°. Half the chord must not exceed the
            // radius.
            val spreadAngle =
                2f * asin((emptyAreaSizeDp.toPx() / 2) / radius) * 180f / Math.PI.toFloat()
            val startFullArc = -spreadAngle / 2
            // Maps end from 0..1 onto the track's span. With 60°, end 0.4 and sweep 0.2, the
            // segment runs from -6° to +6°.
            val startProgressArc = (end - 0.5f) * spreadAngle
            val maxSweepAngle = spreadAngle
            val sweepAngle = maxSweepAngle * sweep
            val arcSize = squareDimension - 2 * handlePadding
            // Puts the circle's right edge at the area's right edge. In a tall area this offset is
            // negative.
            val offsetX = size.width - squareDimension + handlePadding
            val offsetY = (size.height - squareDimension) / 2f + handlePadding

            val topLeift = Offset(offsetX, offsetY)

            val drawSize = Size(arcSize, arcSize)
            drawArc(
                color = remainingColor,
                startAngle = startFullArc,
                sweepAngle = spreadAngle,
                useCenter = false,
                topLeft = topLeift,
                size = drawSize,
                style = Stroke(strokeWidth, cap = StrokeCap.Round),
            )
            drawArc(
                color = lerp(progressColor, Color.White, progress),
                startAngle = startProgressArc,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = topLeift,
                size = drawSize,
                style = Stroke(strokeWidth, cap = StrokeCap.Round),
            )
        }

        else -> {

            val lineLength = emptyAreaSizeDp.toPx()
            // Inset by half the stroke so that the stroke stays within the padding from the right
            // edge.
            val offsetX = size.width - handlePadding - strokeWidth / 2
            val startY = (size.height - lineLength) / 2f
            val start = Offset(offsetX, startY)
            val lineEnd = start + Offset(0f, lineLength)
            drawLine(
                color = remainingColor,
                start = start,
                end = lineEnd,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
            // Uses the same fractions as the round case, so the segment spans end to end + sweep
            // of the line.
            drawLine(
                color = lerp(progressColor, Color.White, progress),
                start = lerp(start, lineEnd, end),
                end = lerp(start, lineEnd, end + sweep),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}
