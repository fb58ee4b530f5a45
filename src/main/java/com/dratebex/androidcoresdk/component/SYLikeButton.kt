/*
 * Shows a thumbs-up Lottie animation as a like icon, picking a color or black-and-white resource
 * and optionally tinting it. The frame shown depends on the like state: a button first composed as
 * liked jumps straight to the last frame, a later switch to liked plays the animation once, and
 * unliked shows frame zero. The preview below toggles two sets of buttons in opposite states with
 * one click.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SYLikeButton(
    isLiked: Boolean,
    blackAndWhite: Boolean = false,
    iconColor: Color? = null
) {

    // Captured once on first composition, so later changes to isLiked never alter this value.
    val isLikedInitially = remember { isLiked }
    // Stays true until isLiked first differs from its previous value, and is never set back to
    // true after that.
    var isInitialState by remember { mutableStateOf(true) }

    var isLikedAnimated by remember { mutableStateOf(false) }
    var previousIsLiked by remember { mutableStateOf(isLiked) }

    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            if (blackAndWhite) R.raw.animation_thumbs_up_bw
            else R.raw.animation_thumbs_up
        )
    )

    // restartOnPlay means each time isPlaying turns true the animation runs once from the start.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isLikedAnimated,
        restartOnPlay = true,
        iterations = 1
    )

    if (progress == 1f) {
        isLikedAnimated = false
    }

    // Your regular logic to trigger animation
    isLikedAnimated = isLiked

    // Ensure switching to false after initial setup
    if (previousIsLiked != isLiked) {
        // From here on the initial jump to the last frame no longer applies, so a switch back to
        // liked animates.
        isInitialState = false
        previousIsLiked = isLiked
    }

    // Tints the drawn animation with iconColor
    val iconModifier = iconColor?.let {
        // The content is drawn into an offscreen layer, and restore composites it through the tint
        // paint, so drawn pixels take iconColor while keeping their alpha.
        Modifier.drawWithContent {
            val colorFilter = ColorFilter.tint(it)
            val paint = Paint().apply { this.colorFilter = colorFilter }
            drawIntoCanvas {
                it.saveLayer(bounds = Rect(offset = Offset.Zero, size = size), paint = paint)
                drawContent()
                it.restore()
            }
        }
    } ?: Modifier

    LottieAnimation(
        composition = composition,
        progress = { // Custom rule for Like icon
            when {
                // Example: first composed with isLiked true gives 1f, then false gives 0f, then
                // true again follows the animated progress from 0 to 1.
                isInitialState && isLikedInitially -> 1f
                isLiked -> progress
                else -> 0f
            }
        },
        modifier = Modifier
            .size(24.dp)
            .padding(5.dp)
            .then(iconModifier)
    )
}

@Preview(widthDp = 60, heightDp = 60)
@Composable
fun SYLikeButtonPreview() {
    var isLikedInitially by remember { mutableStateOf(true) }
    // The two states start opposite and both flip on every click, so the top row and bottom row
    // always show opposite states.
    var isLikedEventually by remember { mutableStateOf(false) }

    val onClick = {
        isLikedInitially = !isLikedInitially
        isLikedEventually = !isLikedEventually
    }

    // The whole column is the click target, so a tap anywhere on it toggles all three buttons.
    Box(
        modifier = Modifier.clickableWithoutRipple(onClick = onClick)
    ) {
        Column {
            Row {
                SYLikeButton(isLikedInitially)
            }
            Row {
                SYLikeButton(isLikedEventually)
                SYLikeButton(isLikedEventually, blackAndWhite = true)
            }
        }
    }
}
