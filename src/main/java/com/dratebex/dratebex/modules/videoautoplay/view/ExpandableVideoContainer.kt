/*
 * Shows a post's video inline and, when the shared orchestrator has this post in fullscreen, shows
 * the same player in a dialog. A view model is built once per composition and owns the player. A
 * DisposableEffect registers it with the orchestrator under a per-post key and tears it down on
 * exit. A lifecycle observer pauses on ON_PAUSE and, on ON_RESUME, restarts only the item the
 * orchestrator marks as playing. Fullscreen and mute taps go through the orchestrator, not the
 * view model.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.videoautoplay.AutoPlayableVideo
import com.dratebex.dratebex.modules.videoautoplay.utils.SYVideoOrchestrator

@OptIn(UnstableApi::class)
@Composable
fun ExpandableVideoContainer(videoOrchestrator: SYVideoOrchestrator, postEx: AutoPlayableVideo, containerWidth: Dp, isSinglePost: Boolean) {
    val context = LocalContext.current
    // Because remember has no keys, the view model and its uploadId are fixed at first
    // composition, even if a later postEx differs.
    val vm = remember {
        SYXVideoPlayerVM(
            postEx.uploadId,
            context
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // For example, postId "42" in single-post mode becomes "42_singlepost", so this key stays
    // distinct from the plain "42" key when both are registered.
    val uniquePostId = remember {
        if (isSinglePost) "${postEx.postId}_singlepost" else postEx.postId
    }

    // A new observer is built on each recomposition. The effect below captures the first one, so
    // the same object is both added and removed.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> vm.pause()
            Lifecycle.Event.ON_RESUME -> {
                // Every container re-prepares on resume, but only the one matching the
                // orchestrator's current id starts playing again.
                vm.exoPlayer.prepare()
                if (videoOrchestrator.currentPlayingId == uniquePostId) {
                    vm.exoPlayer.playWhenReady = true
                }
            }
            else -> Unit
        }
    }

    // The Unit key runs this once on entry. onDispose reverses the setup, unregistering from the
    // orchestrator before the player is released.
    DisposableEffect(Unit) {
        vm.videoController.initialize(postEx.uploadId,uniquePostId)
        videoOrchestrator.registerPlayer(uniquePostId, vm)
        vm.loadVideo()
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            vm.videoController.onVideoPlayerDismiss()
            videoOrchestrator.unregisterPlayer(uniquePostId)
            vm.deInitPlayer()
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }


    Box(modifier = Modifier.fillMaxSize()){
        // Until the video size is known, the box uses a 300.dp placeholder height. The container
        // width is passed as a raw dp float.
        val videoHeight = if(vm.videoSize!=null){
            vm.calculateVideoHeightIn(containerWidth.value)
        }else{
            300.dp
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(videoHeight),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // isFullScreen is shared, so the inline player hides whenever any post is fullscreen,
            // not just this one.
            SYXVideoMiniPlayer(
                vm,
                visible = !videoOrchestrator.isFullScreen,
                onTap = {
                setFullScreen(videoOrchestrator, uniquePostId, true)
            }) // Small player before fullscreen
        }
        // Whenever the player is not playing, an icon is drawn centred over the video.
        if (!vm.isPlaying) Image(painter = painterResource(R.drawable.volume_on_icon), contentDescription = "play_icon",
            modifier = Modifier
                .size(30.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.customColorScheme.component.lightbox.controlIcon
            ))
        SpeakerToggleIcon(vm.isMuted,Modifier.align(Alignment.BottomEnd).padding(10.dp), onToggle ={
            toggleMute(videoOrchestrator)
        } )
    }

    // Fullscreen Dialog
    if (videoOrchestrator.isFullScreen && videoOrchestrator.currentPlayingId == uniquePostId) {
        // Both checks are needed because isFullScreen alone is true for every container while any
        // post is fullscreen.
        Dialog(
            onDismissRequest = { setFullScreen(videoOrchestrator, uniquePostId, false) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            // This requires an Activity host, because a null LocalActivity makes the cast throw.
            val activity = LocalActivity.current as Activity
            SYXVideoFullscreenPlayer(
                vm = vm,
                activity = activity,
                onToggleMute = {
                    toggleMute(videoOrchestrator)
                },
                onTapClose = { setFullScreen(videoOrchestrator, uniquePostId, false) }
            )
        }
    }
}
/**
 * Only entering fullscreen passes the post key; exiting ignores it.
 */
private fun setFullScreen(
    orchestrator: SYVideoOrchestrator,
    postId: String,
    enable: Boolean
) {
    if (enable) {
        orchestrator.enterFullScreen(postId)
    }else {
        orchestrator.exitFullScreen()
    }
}
/**
 * Mute taps from both the inline and fullscreen players pass a fixed true here.
 */
private fun toggleMute(orchestrator: SYVideoOrchestrator) {
    orchestrator.toggleMute(true)
}
