/*
 * Receives playback callbacks from a video player and tracks the furthest position reached and the
 * latest duration, both in milliseconds. When playback pauses, ends, or the player is dismissed,
 * it reports a viewed event through SYLightboxService. `initialize` must set a non-null uploadId
 * first, or nothing is reported. Each report runs as a coroutine on this object's own scope.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import android.util.Log

import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.lightbox.SYVideoPlayingStatusMonitorDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYAVPlayerViewController :
    SYVideoPlayingStatusMonitorDelegate {

    var uploadId: String? = null
    var postId: String? = null

    var currentTime: Double = 0.0
    var duration: Double = 0.0

    /**
     * Every report launches on this scope, so reports can still be in flight after the player goes
     * away.
     */
    val customScope : CoroutineScope = CoroutineScope(Job())


    override fun onPlayingTimeChange(currentTime: Long,duration:Long){
        // Only moves forward, so seeking back keeps the furthest position reached for the report.
        if (currentTime.toDouble() > this.currentTime){
            this.currentTime = currentTime.toDouble()
        }
        this.duration = duration.toDouble()
    }

    override fun onVideoEnd(){
        reportVideoViewed()
    }

    override fun onPlayingStatusChange(isPlaying:Boolean){
        if (!isPlaying){
            reportVideoViewed()
        }
    }

    override fun onVideoPlayerDismiss(){
        reportVideoViewed()
    }

    /**
     * For example, currentTime 45000 and duration 60000 send 45.0 and 60.0 seconds with
     * percentViewed 75. Nothing is sent when the position is past the duration or not yet above
     * zero.
     */
    private fun reportVideoViewed(){
        val uploadId = this.uploadId
        if (uploadId!=null){
            if (currentTime > duration){
                return
            }
            if (currentTime <= 0.0){
                return
            }
            customScope.launch {

                // times are tracked in milliseconds and sent in seconds
                val result = SYLightboxService.shared.setVideoViewed(uploadId = uploadId, postId= postId, currentTime = currentTime / 1000 , duration = duration / 1000 , percentViewed = (currentTime / duration * 100).toInt() )
                // A null result is treated as a failed report and logs only the percentage.
                if (result == null){
                    Log.e("setVideoViewed",(currentTime / duration * 100).toInt().toString())
                }
            }
        }
    }

    fun initialize(uploadId: String?, postId:String?){

        this.uploadId = uploadId
        this.postId = postId
    }

}
