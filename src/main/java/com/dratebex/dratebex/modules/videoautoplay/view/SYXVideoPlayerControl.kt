/*
 * Shows a row of video playback controls backed by SYXVideoPlayerVM: a play/pause icon, the
 * elapsed time, a seek slider and the total duration. A coroutine copies the player's position
 * into vm.currentTime on every frame. The elapsed-time text and the slider both read currentTime,
 * so they follow playback. Dragging the slider seeks the player directly rather than writing
 * currentTime, and the new position reaches the UI on the next polled frame.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.formatMinSec
import com.dratebex.dratebex.R
import kotlinx.coroutines.android.awaitFrame

@SuppressLint("UnsafeOptInUsageError")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYXVideoPlayerControl(
    modifier: Modifier,
    vm: SYXVideoPlayerVM
) {
    // Every color used in this row comes from the lightbox component group of the custom color
    // scheme.
    val colors = MaterialTheme.customColorScheme.component.lightbox

    // Poll the player position once per frame.
    LaunchedEffect(Unit) {
        while (true) {
            // The value is clamped so a negative reading never drops below the slider's range
            // start of 0f.
            vm.currentTime = vm.exoPlayer.currentPosition.coerceAtLeast(0L)
            // The loop suspends until the next frame. It ends only when the LaunchedEffect is
            // cancelled because this composable leaves the composition.
            awaitFrame()
        }
    }
    
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon follows vm.isPlaying. Pause goes through vm.pause(), while play calls the
        // player's play() directly.
        if (vm.isPlaying)
            Image(
                modifier = Modifier.clickableWithoutRipple(
                    onClick = { vm.pause() }
                ),
                painter = painterResource(id = R.drawable.ic_pause_rounded),
                contentDescription = "video-pause"
            )
        else
            Image(
                modifier = Modifier.clickableWithoutRipple(
                    onClick = { vm.exoPlayer?.play() }
                ),
                painter = painterResource(id = R.drawable.ic_play_rounded),
                contentDescription = "video-play"
            )
        Text(
            text = vm.currentTime.formatMinSec(),
            style = SYTextStyle.syTextStyleBodyText(colors.timeText)
        )
        // The value and the range share one unit, the player's milliseconds. For example, at 30 s
        // of a 120 s video the value is 30000f in 0f..120000f, which puts the thumb one quarter
        // along.
        Slider(
            value = vm.currentTime.toFloat(),
            onValueChange = { newValue: Float ->
                vm.exoPlayer?.seekTo(newValue.toLong())
            },
            modifier = Modifier.weight(1f),
            valueRange = 0f..vm.totalDuration.toFloat(),
            thumb = {
                Spacer(
                    Modifier
                        .background(colors.sliderThumb, CircleShape)
                        .size(18.dp)
                )
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier.height(4.dp),
                    colors = SliderDefaults.colors(
                        activeTrackColor = colors.sliderActiveTrack,
                        inactiveTrackColor = colors.sliderInactiveTrack
                    )
                )
            }
        )
        // This label pairs with the slider's upper bound, since both use totalDuration.
        Text(
            text = vm.totalDuration.formatMinSec(),
            style = SYTextStyle.syTextStyleBodyText(colors.timeText)
        )
    }
}
