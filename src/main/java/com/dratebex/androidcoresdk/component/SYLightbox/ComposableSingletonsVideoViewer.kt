/*
 * Supplies two fixed composable slots for a Material3 slider: one draws the thumb and one draws
 * the track. Both resolve their colors at composition time from getSyColor() through getSyWhite
 * and getSyLightgray. Because they are vals on an object, each lambda is created once, and the
 * same instance goes to every slider that uses it.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.getSyColor
import com.dratebex.androidcoresdk.theme.getSyLightgray
import com.dratebex.androidcoresdk.theme.getSyWhite

/**
 * SliderState and the state-taking SliderDefaults.Track are experimental Material3 APIs, so one
 * opt-in on the object covers both lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$VideoViewerKt` {

    // Slider thumb: small white dot
    internal val lambda_1: @Composable (SliderState) -> Unit = { _: SliderState ->
        Spacer(
            Modifier
                .background(getSyWhite(getSyColor()), CircleShape)
                .size(18.dp)
        )
    }

    // Slider track: thin white progress over a faint gray background
    internal val lambda_2: @Composable (SliderState) -> Unit = { sliderState: SliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.height(4.dp),
            colors = SliderDefaults.colors(
                activeTrackColor = getSyWhite(getSyColor()),
                inactiveTrackColor = getSyLightgray(getSyColor()).copy(alpha = 0.2f)
            )
        )
    }
}
