/*
 * A Compose-observable view model that drives one ExoPlayer for a single upload id. loadVideo
 * attaches the listener, looks up the upload in a coroutine, picks a stream URL and prepares the
 * player paused and looping. The listener copies player events into snapshot state (loading,
 * playing, time, error) and forwards time, playing status and loop ends to videoController. play,
 * pause and the mute methods only command the player, and the UI sees their effect through that
 * state. deInitPlayer detaches the listener and releases the player, so it belongs at the end of
 * the view model's use.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import android.content.Context
import android.util.Log
import android.util.Size

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.MediaSource

import com.dratebex.androidcoresdk.component.SYLightbox.SYAVPlayerViewController
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.SYMediaHelper
import com.dratebex.dratebex.modules.videoautoplay.utils.VideoPlayerInterface

import java.util.Collections

import kotlinx.coroutines.launch

class SYXVideoPlayerVM(val uploadId : String,context: Context) : ViewModel(),VideoPlayerInterface{


    /**
     * The private fields are Compose snapshot state, so composables reading the public wrappers
     * below recompose whenever the listener or the controls write them.
     */
    private var isErrorState by mutableStateOf(false) // Backing field for error state
    private var currentTimeState by mutableLongStateOf(0L)
    private var totalDurationState by mutableLongStateOf(0L)
    private var showLoadingScreenState by mutableStateOf(false)
    private var isControllerVisibleState by mutableStateOf(false)
    /**
     * Built once from the constructor's context; it stays alive until deInitPlayer releases it.
     */
    private var exoPlayerInstance: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * loadVideo and deInitPlayer act on whichever instance is current when they run, so the
     * listener is attached to the player assigned at the time loadVideo is called.
     */
    var exoPlayer : ExoPlayer
        get() = exoPlayerInstance
        set(value) {
            exoPlayerInstance = value
        }
    private var isPlayingState by mutableStateOf(false)
    /**
     * Starts muted, and loadVideo reads this to choose the initial volume.
     */
    private var isMutedState by mutableStateOf(true)
    /**
     * Stays null until loadVideo finds a size or a caller sets one; calculateVideoHeightIn falls
     * back to a fixed height while it is null.
     */
    private var videoSizeState by mutableStateOf<Size?>(null)
    var currentTime: Long
        get() = currentTimeState
        set(value) {
            currentTimeState = value
        }

    var totalDuration: Long
        get() = totalDurationState
        set(value) {
            totalDurationState = value
        }

    var showLoadingScreen: Boolean
        get() = showLoadingScreenState
        set(value) {
            showLoadingScreenState = value
        }

    var isControllerVisible: Boolean
        get() = isControllerVisibleState
        set(value) {
            isControllerVisibleState = value
        }

    var isError: Boolean
        get() = isErrorState
        set(value) {
            isErrorState = value
        }

    var isPlaying: Boolean
        get() = isPlayingState
        set(value) {
            isPlayingState = value
        }

    var isMuted: Boolean
        get() = isMutedState
        set(value) {
            isMutedState = value
        }

    var videoSize: Size?
        get() = videoSizeState
        set(value) {
            videoSizeState = value
        }
    val videoController = SYAVPlayerViewController()
    /**
     * Keeps the aspect ratio: height = videoHeight * containerWidth / videoWidth, so a 1920x1080
     * video in a 360 container gives 1080 * 360 / 1920 = 202.5 dp. An unknown size or a zero side
     * returns 300 dp, which also keeps the divisor non-zero.
     */
    fun calculateVideoHeightIn(containerWidth: Float): Dp {
        if (videoSize == null) {
            return 300.dp
        }
        if (videoSize!!.width == 0 || videoSize!!.height == 0) {
            return 300.dp
        }
        val videoHeight = videoSize!!.height * containerWidth / videoSize!!.width
        return videoHeight.dp
    }

    val listener = object : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<Cue>) {
        }

        override fun onCues(cueGroup: CueGroup) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // With REPEAT_MODE_ALL on a single source, each wrap back to the start arrives as an
            // auto transition, so onVideoEnd fires once per completed loop.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                videoController?.onVideoEnd()
            }
        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        }
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        }

        override fun onEvents(player: Player, events: Player.Events) {
            // The loading screen shows while idle or buffering. When the player becomes ready, the
            // last known isPlaying is applied again through play or pause, so playWhenReady
            // matches it.
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                showLoadingScreen = player.playbackState == Player.STATE_IDLE
                        || player.playbackState == Player.STATE_BUFFERING
                if (player.playbackState == Player.STATE_READY && isPlaying) {
                    play()
                } else if (player.playbackState == Player.STATE_READY && !isPlaying) {
                    pause()
                }
            }

            // Runs for every batch of events, not only state changes. coerceAtLeast turns the
            // negative position or duration that Media3 reports before they are known into 0.
            currentTime = exoPlayer.currentPosition.coerceAtLeast(0L)
            totalDuration = exoPlayer.duration.coerceAtLeast(0L)
            videoController.onPlayingTimeChange(currentTime, totalDuration)

        }
        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        // The controller is told first, then isPlaying is updated, so isPlaying follows actual
        // playback and not just the play command.
        override fun onIsPlayingChanged(playing: Boolean) {
            videoController.onPlayingStatusChange(playing)
            isPlaying = playing
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        }

        // Only flags the error for the UI and logs it; nothing here retries or reloads.
        override fun onPlayerError(error: PlaybackException) {
            isError = true
            Log.e("VideoPlayer", "Error in ExoPlayer: ${error.message}")
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

        }

        override fun onRenderedFirstFrame() {

        }

        override fun onRepeatModeChanged(repeatMode: Int) {

        }

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

        }

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {

        }

        // Repeats the time refresh from onEvents so the duration shows as soon as the timeline is
        // known.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            currentTime = exoPlayer.currentPosition.coerceAtLeast(0L)
            totalDuration = exoPlayer.duration.coerceAtLeast(0L)
            videoController.onPlayingTimeChange(currentTime, totalDuration)
        }

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {

        }

        override fun onVolumeChanged(volume: Float) {

        }
    }
    /**
     * The listener is removed first so that no callback writes view model state during teardown.
     */
    fun deInitPlayer(){
        exoPlayer.removeListener(listener)
        exoPlayer.release()
    }
    fun loadVideo(){
        exoPlayer.addListener(listener)

        this.viewModelScope.launch {
                try {
                    val video = MediaService.shared.getUpload(uploadId)
                    // A missing upload, URL or fragment skips loading silently, and isError stays
                    // false.
                    if(video != null &&
                        video?.uploadUrl != null &&
                        video?.uploadUrl?.uploadFragment != null
                    ){
                        val upload = Upload(video?.uploadUrl?.uploadFragment!!  )
                        // Fills the size only when unknown, so a size set earlier wins over the
                        // lookup.
                        if (videoSize == null){
                            videoSize = SYMediaHelper.shared.findHLSVideoSize(upload)
                        }
                        exoPlayer?.let{
                            val url = SYMediaHelper.shared.findVideoUrls(upload).url
                            // Prefers the URL from findVideoUrls, then viewUrl. If both are null,
                            // the coroutine ends without preparing the player and without setting
                            // isError.
                            val videoUrl = url ?: upload.viewUrl ?: return@launch
                            val dataSourceFactory = DefaultHttpDataSource.Factory()
                            // The cookies for this URL go into the factory's default request
                            // properties, so every HTTP request for the media carries them.
                            dataSourceFactory.setDefaultRequestProperties(mapOf("Cookie" to SYAPI.getCookies(videoUrl)))
                            // A progressive source treats the URL as one media file rather than an
                            // adaptive playlist.
                            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                                MediaItem.fromUri(videoUrl))
                            it.setMediaSources(Collections.singletonList<MediaSource>(mediaSource))
                            it.prepare()
                            // Loops forever and stays paused after preparing until play is called.
                            // The initial volume is 0 when muted and 0.5 otherwise.
                            it.repeatMode = Player.REPEAT_MODE_ALL
                            it.playWhenReady = false
                            it.setVolume(if (isMuted) 0f else 0.5f)

                        }
                    }


                } catch (e: Exception) {
                    // Any exception from the lookup or the player setup sets the error flag; the
                    // message goes to standard output, not to Log.
                    isError = true
                    print(e.message)
                }

        }
    }
    override fun muteAudio(isMuted: Boolean) {
        this.isMuted = isMuted
        // Unmuting sets volume 1; the state flag is updated before the player so the UI reflects
        // the change at once.
        exoPlayer.setVolume(if (isMuted) 0f else 1f)
    }
    /**
     * Only clears playWhenReady; isPlaying changes later, when the player reports it through
     * onIsPlayingChanged.
     */
    override fun pause(){
        exoPlayer.playWhenReady = false
    }
    /**
     * Only sets playWhenReady; while buffering, isPlaying stays false until playback actually
     * starts.
     */
    override fun play(){
        exoPlayer.playWhenReady = true
    }

    fun toggleMute() {
        muteAudio(!isMuted)
    }

    fun togglePlayPause() {
        // Decides from actual playback, not from the last command. During buffering after play,
        // isPlaying is still false, so a tap calls play again rather than pausing.
        if(isPlaying){
            pause()
        }else{
            play()
        }
    }

}
