/*
 * Plays the video of an upload inside a Compose screen, using either the built-in `PlayerView`
 * controller or a custom overlay with play/pause, time labels and a seek slider. One remembered
 * `ExoPlayer` is the shared state. Its listener copies position, duration, playing state,
 * buffering and errors into Compose state that the overlay reads, and forwards the same values to
 * `controller`. A `LaunchedEffect` keyed on the upload resolves the URL and loads the media with a
 * cookie header. A `DisposableEffect` registers the lifecycle observer and the listener, and on
 * dispose unregisters them and releases the player.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.SYMediaHelper
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.formatMinSec
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.awaitFrame
import kotlin.math.max

/**
 * Fallback image scaled to the full width; `Body` shows it instead of any video once `isError` is
 * set.
 */
@Composable
fun DownloadErrorImage() {
    Image(
        painter = painterResource(R.drawable.image_download_error),
        contentDescription = "Error Image",
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoViewer(
    upload: Upload,
    postId: String? = null,
    controllerType: ControllerType = ControllerType.Default,
    onToggleControl: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Null when the context is not an `Activity`; the orientation effect then does nothing.
    val activity = context as? Activity
    val configuration = LocalConfiguration.current
    // `remember` keeps a single player across recompositions; it is released in `onDispose`, so no
    // code may use it after this composable leaves the composition.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Treated as dp: the video gets 30dp above and below, and the custom controls sit at 30 + 10 =
    // 40dp from the bottom.
    val paddingValue = 30f
    // Used as `screenWidth / screenHeight` for the video's aspect ratio, e.g. 360 / 800 gives
    // 0.45.
    val screenWidth = configuration.screenWidthDp.toFloat()
    val screenHeight = configuration.screenHeightDp.toFloat()
    // Both values are in milliseconds. They are clamped to 0 wherever they are set because
    // ExoPlayer reports a negative sentinel while the duration is unknown.
    var currentTime by remember { mutableLongStateOf(0L) }
    var totalDuration by remember { mutableLongStateOf(0L) }
    var isVideoPlaying by remember { mutableStateOf(false) }
    // Starts true, so the custom overlay is shown first and then hidden by the 3-second timer in
    // `CustomBottomControls`.
    var isControllerVisible by remember { mutableStateOf(true) }
    var showLoadingScreen by remember { mutableStateOf(false) }
    var isError by remember { mutableStateOf(false) }
    val controller = SYAVPlayerViewController()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Playback pauses when the lifecycle owner pauses. On resume the player is prepared again
    // before playing, so a player left idle can restart.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                player.playWhenReady = false
            }

            Lifecycle.Event.ON_RESUME -> {
                player.prepare()
                player.playWhenReady = true
            }

            else -> Unit
        }
    }

    val listener = object : Player.Listener {

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // With `REPEAT_MODE_ALL` and a single item, each wrap back to the start is an
            // automatic transition, so `onVideoEnd` runs once per completed loop.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                controller.onVideoEnd()
            }
        }
        // Runs after every batch of player events. The spinner is shown while the player is idle
        // or buffering, and the times are refreshed on every batch.
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                showLoadingScreen = player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_BUFFERING
            }
            currentTime = max(player.currentPosition, 0L)
            totalDuration = max(player.duration, 0L)
            controller.onPlayingTimeChange(currentTime, totalDuration)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            controller.onPlayingStatusChange(isPlaying)
            isVideoPlaying = isPlaying
        }

        // Setting this makes `Body` swap the video for the error image; nothing in this file sets
        // it back.
        override fun onPlayerError(error: PlaybackException) {
            isError = true
            Log.e("VideoPlayer", "Error in ExoPlayer: ${error.message}")
        }

        // A new timeline is when the real duration usually becomes known, so both times are
        // refreshed here as well.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            currentTime = max(player.currentPosition, 0L)
            totalDuration = max(player.duration, 0L)
            controller.onPlayingTimeChange(currentTime, totalDuration)
        }
    }

    // `snapshotFlow` emits the current orientation at launch and again on each change; every
    // emission resets the requested orientation to unspecified so the system chooses it.
    LaunchedEffect(Unit) {
        snapshotFlow { configuration.orientation }.collect {
            activity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // Keyed on `upload`, so it reruns for a new upload. If both the helper's URL and `viewUrl` are
    // null, nothing is loaded and no error is shown, leaving the times at 0.
    LaunchedEffect(upload) {
        try {
            val videoUrl = SYMediaHelper.shared.findVideoUrls(upload).url ?: upload.viewUrl
            if (videoUrl != null) {
                // Every HTTP request made for this media carries the cookies that `SYAPI` returns
                // for the video URL.
                val dataSourceFactory =
                    DefaultHttpDataSource.Factory().setDefaultRequestProperties(
                        mapOf(
                            "Cookie" to SYAPI.getCookies(videoUrl)
                        )
                    )
                val mediaSource =
                    DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(
                        MediaItem.fromUri(videoUrl)
                    )
                player.setMediaSource(mediaSource)
                player.prepare()
                // The single item loops until the viewer is disposed.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.playWhenReady = true
            }
        } catch (error: Exception) {
            isError = true
            print(error.message)
        }
    }

    // Effects are registered once, keyed on `Unit`. Disposal undoes them in reverse order and
    // releases the player last, after its listener is removed.
    DisposableEffect(Unit) {
        controller.initialize(upload.id, postId)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        player.addListener(listener)
        onDispose {
            controller.onVideoPlayerDismiss()
            player.removeListener(listener)
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            player.release()
        }
    }

    @Composable
    fun VideoViewWithDefaultController() {
        // The factory runs once, and the platform controller handles play, pause and seeking
        // itself.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    this.player = player
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The built-in controller hides after 1000 ms of inactivity; each show or hide
                    // is reported through `onToggleControl`.
                    controllerShowTimeoutMs = 1000
                    setControllerVisibilityListener(
                        PlayerView.ControllerVisibilityListener { visibility ->
                            onToggleControl(visibility == View.VISIBLE)
                        }
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(screenWidth / screenHeight)
                .padding(
                    start = 0.dp,
                    top = paddingValue.dp,
                    end = 0.dp,
                    bottom = paddingValue.dp
                )
        )
    }

    @Composable
    fun CustomBottomControls(modifier: Modifier) {
        // Keep the shown position in sync with the player on every frame
        LaunchedEffect(Unit) {
            // Polls the position once per frame so the slider moves smoothly between listener
            // callbacks. The loop stops when `AnimatedVisibility` removes this content after
            // fading out.
            while (true) {
                currentTime = max(player.currentPosition, 0L)
                awaitFrame()
            }
        }

        // Each time the overlay becomes visible a new 3-second timer starts. Hiding it earlier
        // cancels the pending timer because the key changes.
        LaunchedEffect(isControllerVisible) {
            if (isControllerVisible) {
                delay(3000)
                isControllerVisible = false
                onToggleControl(isControllerVisible)
            }
        }

        val lightbox = MaterialTheme.customColorScheme.component.lightbox
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // The icon follows `isVideoPlaying`, which only changes in `onIsPlayingChanged`, so it
            // flips once the player reports the new state.
            if (isVideoPlaying) {
                Image(
                    painter = painterResource(R.drawable.video_pause),
                    contentDescription = "video-pause",
                    modifier = Modifier.clickableWithoutRipple {
                        player.playWhenReady = false
                    }
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.video_play),
                    contentDescription = "video-play",
                    modifier = Modifier.clickableWithoutRipple {
                        player.playWhenReady = true
                    }
                )
            }

            Text(
                text = formatMinSec(currentTime),
                style = SYTextStyle.syTextStyleBodyText(lightbox.timeText),
            )

            // Values are milliseconds in `0..totalDuration`, and every drag step seeks; dragging
            // to 12500f seeks to 12.5 s. While the duration is still 0 the range is `0f..0f`.
            Slider(
                value = currentTime.toFloat(),
                onValueChange = { player.seekTo(it.toLong()) },
                modifier = Modifier.weight(1f),
                valueRange = 0f..totalDuration.toFloat(),
                thumb = {
                    Box(modifier = Modifier.background(lightbox.sliderThumb, CircleShape).size(18.dp))
                },
                track = {
                    SliderDefaults.Track(
                        sliderState = it,
                        modifier = Modifier.height(4.dp),
                        colors = SliderDefaults.colors(
                            activeTrackColor = lightbox.sliderActiveTrack,
                            inactiveTrackColor = lightbox.sliderInactiveTrack
                        )
                    )
                },
            )

            Text(
                text = formatMinSec(totalDuration),
                style = SYTextStyle.syTextStyleBodyText(lightbox.timeText),
            )
        }
    }

    @Composable
    fun PlayerControls(modifier: Modifier) {
        // The loading spinner is inside this block, so it is hidden together with the controls.
        AnimatedVisibility(
            visible = isControllerVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(modifier = modifier.fillMaxSize()) {
                CustomBottomControls(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 10.dp,
                        bottom = (paddingValue + 10).dp
                    )
                )

                if (showLoadingScreen) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).size(60.dp),
                        color = MaterialTheme.customColorScheme.component.progressBar.indicator,
                    )
                }
            }
        }
    }

    @Composable
    fun VideoViewWithCustomController() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        this.player = player
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        // Turning off the built-in controller leaves the Compose overlay as the
                        // only controls.
                        useController = false
                    }
                },
                modifier = Modifier
                    .zIndex(0f)
                    .fillMaxWidth()
                    .aspectRatio(screenWidth / screenHeight)
                    .padding(
                        start = 0.dp,
                        top = paddingValue.dp,
                        end = 0.dp,
                        bottom = paddingValue.dp
                    )
                    .clickableWithoutRipple {
                        // A tap on the video toggles the overlay and reports the new state to the
                        // caller.
                        isControllerVisible = !isControllerVisible
                        onToggleControl(isControllerVisible)
                    }
            )

            // A higher `zIndex` draws the overlay above the video view.
            PlayerControls(modifier = Modifier.zIndex(1f))
        }
    }

    @Composable
    fun Body() {
        // An error takes precedence over both controller types.
        if (isError) {
            DownloadErrorImage()
        } else {
            if (controllerType == ControllerType.Default) {
                VideoViewWithDefaultController()
            } else {
                VideoViewWithCustomController()
            }
        }
    }

    Body()
}
