/*
 * Playback contract the orchestrator uses to mute, play and pause players.
 */
package com.dratebex.dratebex.modules.videoautoplay.utils

interface VideoPlayerInterface{
    fun muteAudio(muted: Boolean)
    fun play()
    fun pause()
}
