/*
 * Shows a video in two forms, both attaching vm.exoPlayer to a media3 PlayerView hosted through
 * AndroidView with the built-in controller turned off, so every control is drawn in Compose. The
 * fullscreen lightbox can be swiped down to dismiss, toggles play/pause when tapped, and shows a
 * close button, a centred play icon while paused, and a bottom control bar. The mini player
 * renders the video only while visible is true and reports taps to the caller. VideoControls reads
 * the player's position and duration every frame into local state, drives the seek slider and time
 * labels from them, and shows the view model's mute flag while the caller handles the toggle.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.ui.PlayerView
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.formatMinSec
import com.dratebex.dratebex.R
import kotlinx.coroutines.android.awaitFrame
import kotlin.math.roundToInt

@Composable
fun SYXVideoFullscreenPlayer(vm: SYXVideoPlayerVM, activity: Activity, onToggleMute: () -> Unit, onTapClose: () -> Unit) {
    // Vertical drag offset of the whole player in pixels; onDrag keeps it at 0 or above, and it is
    // applied through offset so only placement changes.
    var offsetY by remember { mutableFloatStateOf(0f) }
    // 150dp converted for the current density, so at a density of 2.0 the user must drag past 300
    // pixels to dismiss.
    val dismissThreshold = with(LocalDensity.current) { 150.dp.toPx() }
    val c = MaterialTheme.customColorScheme.component.lightbox

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(c.background, RectangleShape)
            .offset { IntOffset(0, offsetY.roundToInt()) }
            .pointerInput(Unit) {
                // Dragging down past the threshold dismisses the player, otherwise it snaps back
                detectDragGestures(
                    onDragEnd = {
                        if (offsetY > dismissThreshold) {
                            // offsetY is not reset on this path, so the player keeps its shifted
                            // position until the caller removes it.
                            onTapClose()
                        } else {
                            // A drag that ends short of the threshold snaps the player straight
                            // back to its resting position, without animation.
                            offsetY = 0f
                        }
                    },
                    onDrag = { _, dragAmount ->
                        val newOffset = offsetY + dragAmount.y
                        if (newOffset >= 0f) {
                            // An upward drag that would go below zero is dropped rather than
                            // clamped: from an offset of 10 a move of -30 gives -20, so offsetY
                            // stays at 10.
                            offsetY = newOffset
                        }
                    }
                )
            }
            .clickable { vm.togglePlayPause() }
    ) {
        // The factory runs only when the view is first created, so the player is attached once;
        // vm.exoPlayer is not read again on later recompositions.
        AndroidView(
            factory = { _ ->
                PlayerView(activity).apply {
                    player = vm.exoPlayer
                    useController = false
                }
            },
            modifier = Modifier
                .zIndex(0f)
                .fillMaxSize()
        )
        // The weighted Spacer takes all the remaining width, so the close button sits at the start
        // edge even though the arrangement is Center.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = { onTapClose() }) {
                Icon(Icons.Default.Close, contentDescription = null, tint = c.controlIcon)
            }
            Spacer(Modifier.weight(1f))
        }
        // The play icon only marks the paused state; taps reach togglePlayPause through the outer
        // Box's clickable.
        if (!vm.isPlaying) {
            Image(
                painter = painterResource(R.drawable.ic_vp_play),
                contentDescription = "play_icon",
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(c.controlIcon)
            )
        }
        VideoControls(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, bottom = 26.dp),
            vm = vm,
            onToggleMute = onToggleMute
        )
    }
}

/**
 * Mini inline player that forwards every tap on its area to onTap.
 */
@Composable
fun SYXVideoMiniPlayer(vm: SYXVideoPlayerVM, visible: Boolean, onTap: () -> Unit) {
    Box(Modifier.clickable { onTap() }) {
        if (visible) {
            // Hiding removes the PlayerView from composition, and showing it again runs the
            // factory anew and reattaches vm.exoPlayer.
            AndroidView({ ctx ->
                PlayerView(ctx).apply {
                    player = vm.exoPlayer
                    useController = false
                }
            }, modifier = Modifier.zIndex(0f).fillMaxWidth())
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoControls(modifier: Modifier, vm: SYXVideoPlayerVM, onToggleMute: () -> Unit) {
    val c = MaterialTheme.customColorScheme.component.lightbox
    // Position and duration in milliseconds, local to this bar and filled in by the polling loop
    // below.
    var currentTime by remember { mutableLongStateOf(0L) }
    var totalDuration by remember { mutableLongStateOf(0L) }

    // Refresh the playback position on every frame
    LaunchedEffect(Unit) {
        // The loop ends only when the effect is cancelled as the controls leave composition;
        // awaitFrame limits it to one read per frame.
        while(true) {
            currentTime = (vm.exoPlayer).currentPosition.coerceAtLeast(0)
            // media3 reports an unset negative time while the duration is unknown, so both values
            // are clamped to 0, which makes the slider range 0..0 until the media is ready.
            totalDuration = (vm.exoPlayer).duration.coerceAtLeast(0)
            awaitFrame()
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.width(45.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "${currentTime.formatMinSec()}",
                style = SYTextStyle.syTextStyleVideoPlayerTime()
            )
        }
        // Seeks on every value change while dragging; with a duration of 90000 ms, moving the
        // thumb to the middle seeks to 45000.
        Slider(
            value = currentTime.toFloat(),
            onValueChange = { vm.exoPlayer.seekTo(it.toLong()) },
            modifier = Modifier.weight(1f),
            thumb = {
                Box(
                    Modifier
                        .background(c.sliderThumb, CircleShape)
                        .size(16.dp)
                )
            },
            track = {
                SliderDefaults.Track(
                    sliderState = it,
                    modifier = Modifier.height(4.dp),
                    colors = SliderDefaults.colors(
                        activeTrackColor = c.sliderActiveTrack,
                        inactiveTrackColor = c.sliderInactiveTrack,
                    ),
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp
                )
            },
            valueRange = 0f..totalDuration.toFloat()
        )
        Column(
            modifier = Modifier.width(45.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the clamped total duration, so it reads as zero until the player knows the
            // length.
            Text(
                text = "${totalDuration.formatMinSec()}",
                style = SYTextStyle.syTextStyleVideoPlayerTime()
            )
        }
        // Tapping only calls onToggleMute, and the icon changes once the caller updates
        // vm.isMuted.
        Column(modifier = Modifier
            .padding(8.dp)
            .clickableWithoutRipple { onToggleMute() }
        ) {
            val muteIconRes = if (vm.isMuted) R.drawable.ic_vp_speaker_muted else R.drawable.ic_vp_speaker_unmuted
            // The description follows the same flag as the icon, so accessibility services
            // announce the current mute state.
            val muteIconDescription = if (vm.isMuted) "Muted" else "Unmuted"
            Image(painter = painterResource(muteIconRes), contentDescription = muteIconDescription)
        }
    }
}
