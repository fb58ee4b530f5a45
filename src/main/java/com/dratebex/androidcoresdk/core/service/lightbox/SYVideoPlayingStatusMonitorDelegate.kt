/*
 * Video playback callbacks; their empty defaults let implementers override only the ones they
 * need.
 */
package com.dratebex.androidcoresdk.core.service.lightbox

interface SYVideoPlayingStatusMonitorDelegate {
    fun onPlayingStatusChange(isPlaying: Boolean) {}
    fun onPlayingTimeChange(currentTime: Long, duration: Long) {}
    fun onVideoEnd() {}
    fun onVideoPlayerDismiss() {}
}
