/*
 * Holds prebuilt composable lambdas that other composables can pass in as fixed content: a white
 * play icon, square white slider thumbs and thin white-on-translucent slider tracks. Because each
 * lambda is created once and kept in an object, callers reuse the same instance on every
 * recomposition. Each body runs only when its flag test fails or the composer is not skipping;
 * otherwise it jumps to the group end.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syLightgray
import com.dratebex.androidcoresdk.theme.syWhite

/**
 * The opt-in covers the experimental Material 3 slider APIs used here, SliderState and
 * SliderDefaults.Track.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {

    /**
     * Holds three lambdas: a play icon, a 16 dp thumb, and a track with no stop indicator and no
     * gap at the thumb.
     */
    object SYXVideoPlayerKt {
        /**
         * Skips when changed has 2 in its bits under 0xb, for example changed = 2 gives 2 and 0xb
         * = 2, and the composer is skipping.
         */
        internal var lambda_1 = composableLambdaInstance(1891566797, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd()
            else {
                Icon(
                    Icons.Default.PlayArrow,
                    contentDescription = null,
                    tint = syColor.syWhite,
                )
            }
        }

        // Slider thumb
        internal var lambda_2 = composableLambdaInstance(-223870202, false) { sliderState: SliderState, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                // The thumb is a 16 dp white square, since RectangleShape has no rounding.
                Spacer(
                    modifier = Modifier
                        .background(syColor.syWhite, RectangleShape)
                        .size(16.dp)
                )
            }
        }

        // Slider track
        internal var lambda_3 = composableLambdaInstance(925962085, false) { sliderState: SliderState, composer: Composer, changed: Int ->
            var dirty = changed
            // If no bits under 0xe are set, the composer is asked whether sliderState changed: 4
            // if it changed, 2 if not.
            if ((dirty and 0xe) == 0) dirty = dirty or if (composer.changed(sliderState)) 4 else 2
            // Example: changed = 16 with an unchanged state gives dirty = 18, and 18 and 0x5b =
            // 18, so the body is skipped while skipping; changed = 0 gives dirty = 2, so the body
            // runs.
            if ((dirty and 0x5b) == 18 && composer.skipping) composer.skipToGroupEnd()
            else {
                // The empty drawStopIndicator draws nothing at the track end, and a zero gap lets
                // the track reach the thumb; the inactive part is light gray at 20% alpha.
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier
                        .height(4.dp),
                    colors = SliderDefaults.colors(
                        activeTrackColor = syColor.syWhite,
                        inactiveTrackColor = syColor.syLightgray.copy(alpha = 0.20F),
                    ),
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp,
                )
            }
        }
    }

    /**
     * Holds the same thumb and track, but the thumb is 18 dp and the track keeps the Track
     * defaults for stop indicator and thumb gap.
     */
    object SYXVideoPlayerControlKt {
        // Slider thumb
        internal var lambda_1 = composableLambdaInstance(2085688641, false) { sliderState: SliderState, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
            else {
                Spacer(
                    modifier = Modifier
                        .background(syColor.syWhite, RectangleShape)
                        .size(18.dp)
                )
            }
        }

        // Slider track
        internal var lambda_2 = composableLambdaInstance(-1045697470, false) { sliderState: SliderState, composer: Composer, changed: Int ->
            var dirty = changed
            if ((dirty and 0xe) == 0) dirty = dirty or if (composer.changed(sliderState)) 4 else 2
            if ((dirty and 0x5b) == 18 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Both parts of the track are 4 dp tall, with white for the active part and 20%
                // light gray for the inactive part.
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier
                        .height(4.dp),
                    colors = SliderDefaults.colors(
                        activeTrackColor = syColor.syWhite,
                        inactiveTrackColor = syColor.syLightgray.copy(alpha = 0.20F),
                    ),
                )
            }
        }
    }

}
