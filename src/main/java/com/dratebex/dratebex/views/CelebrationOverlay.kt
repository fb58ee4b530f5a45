package com.dratebex.dratebex.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

private class ConfettiPiece(val angle: Float, val speed: Float, val color: Color, val square: Boolean, val size: Float)

/**
 * The celebration drawn above the main view while CelebrationService shows it: a two-second burst
 * of confetti, squares and circles in five colours, from the top centre in every direction.
 */
@Composable
fun CelebrationOverlay() {
    val colors = listOf(Color.Yellow, Color.Green, Color.Magenta, Color.Blue, Color.Red)
    val pieces = remember {
        List(100) {
            ConfettiPiece(
                angle = Random.nextFloat() * 2f * Math.PI.toFloat(),
                speed = 0.2f + Random.nextFloat() * 0.7f,
                color = colors[it % colors.size],
                square = it % 2 == 0,
                size = 8f + Random.nextFloat() * 12f
            )
        }
    }
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis = 2000, easing = LinearEasing))
    }
    Canvas(modifier = Modifier.fillMaxSize()) {
        val t = progress.value
        pieces.forEach { piece ->
            // Each piece flies out from the top centre and falls back under gravity as it fades.
            val x = size.width * 0.5f + cos(piece.angle) * piece.speed * t * size.width
            val y = sin(piece.angle) * piece.speed * t * size.height + t * t * size.height * 0.9f
            val color = piece.color.copy(alpha = 1f - t)
            if (piece.square) {
                drawRect(color, topLeft = Offset(x, y), size = Size(piece.size, piece.size))
            } else {
                drawCircle(color, radius = piece.size / 2f, center = Offset(x, y))
            }
        }
    }
}
