/*
 * Draws a progress ring as a stroked arc whose sweep follows fractionCompleted; the preview
 * composable animates that fraction from 0 to 1 over one second.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.animation.core.tween
import com.dratebex.androidcoresdk.core.service.media.uploader.Progress
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color

@Composable
fun SYProgressCircle(progress: Progress, radius: Float = 30f, color: Color? = Color.Black, strokeWidth: Float = 15f) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // The top-left corner sits at a quarter of the canvas size, so the ring is centred only
        // when the canvas is 4 × radius wide, e.g. 120 for radius 30.
        val leftTopOffSet = Offset(size.width / 4,size.height / 4)
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps 360 × fraction
        // clockwise, so 0.25 draws a quarter ring.
        drawArc(
            color!!,
            -90f,
            360 * progress.fractionCompleted,
            false,
            topLeft = leftTopOffSet,
            size = Size(radius * 2, radius * 2),
            style = Stroke(width = strokeWidth)
        )
    }
}

@Composable
fun SYProgressCircle_preview() {

    val value = remember { Animatable(initialValue = 0f) }

    LaunchedEffect(value) {
        value.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 1000
            )
        )
    }

    SYProgressCircle(progress = Progress(value.value), radius = 30f)
}
