/*
 * Renders a thin, rounded, outlined linear progress bar that eases toward each new progress value
 * instead of jumping. ProgressBar holds the drawing logic, and SYProgressBar forwards its
 * arguments to it with the same defaults.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun ProgressBar(
    progress: Float,
    color: Color = MaterialTheme.customColorScheme.component.progressBar.indicator,
    height: Int = 5
) {
    // Nothing is drawn for empty, complete or invalid progress
    if (progress == 0f || progress == 1f || progress.isNaN() || progress.isInfinite()) return

    // The early return removes this call from composition at 0 and 1, so the animation state is
    // dropped there; for example going from 0.4 to 1 hides the bar, and a later 0.2 then appears
    // at 0.2 directly rather than animating down from 0.4.
    val progressAnimate = animateFloatAsState(progress, animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec, label = "")

    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the indicator take the full row width, and the border draws a pill
        // outline in the same color as the fill. The empty stop-indicator lambda leaves nothing
        // drawn at the end of the track.
        LinearProgressIndicator(
            progress = { progressAnimate.value },
            modifier = Modifier
                .weight(1f)
                .height(height.dp)
                .border(1.dp, color, shape = CircleShape),
            color = color,
            strokeCap = StrokeCap.Round,
            drawStopIndicator = {}
        )
    }
}

@Composable
fun SYProgressBar(
    progress: Float,
    color: Color = MaterialTheme.customColorScheme.component.progressBar.indicator,
    height: Int = 5
) {
    ProgressBar(progress, color, height)
}
