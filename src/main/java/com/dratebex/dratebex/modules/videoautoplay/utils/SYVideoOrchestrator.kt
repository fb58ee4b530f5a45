/*
 * Coordinates autoplay across registered video players keyed by string id. Each player reports a
 * visible fraction, and outside full screen the most visible one plays while the rest pause. Mute
 * and full-screen flags live in Compose state, and every mute change is pushed to all players. A
 * user-changed-mute flag decides the mute state on entering and leaving full screen.
 */
package com.dratebex.dratebex.modules.videoautoplay.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf

class SYVideoOrchestrator {
    private val isMutedState: MutableState<Boolean> = mutableStateOf(true)
    var isMuted: Boolean
        get() = isMutedState.value
        set(value) {
            isMutedState.value = value
        }

    private val isFullScreenState: MutableState<Boolean> = mutableStateOf(false)
    val isFullScreen: Boolean get() = isFullScreenState.value

    /**
     * Observable map of visible fraction per id, so Compose readers recompose when it changes.
     */
    private val visibilityMap = mutableStateMapOf<String, Float>()
    private val players = mutableMapOf<String, VideoPlayerInterface>()

    private val wasMuteChangedByUserState: MutableState<Boolean> = mutableStateOf(false)
    private var wasMuteChangedByUser: Boolean
        get() = wasMuteChangedByUserState.value
        set(value) {
            wasMuteChangedByUserState.value = value
        }

    var currentPlayingId: String? = null

    /**
     * Only an explicit true marks the change as the user's; false or null leave an earlier user
     * choice in place.
     */
    fun setMuted(muted: Boolean, requestedByUser: Boolean? = false) {
        isMuted = muted
        players.forEach {
            it.value.muteAudio(isMuted)

        }
        if (requestedByUser == true) wasMuteChangedByUser = true
    }

    fun toggleMute(requestedByUser: Boolean? = false) {
        setMuted(!isMuted, requestedByUser)
    }

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreenState.value = fullScreen
    }

    // Full screen starts unmuted unless the user chose a mute state
    fun shouldFullScreenBeMuted() = if (!wasMuteChangedByUser) false else isMuted
    // The feed goes back to muted unless the user chose a mute state
    fun shouldFeedBeMutedReturningFromFullScreen(): Boolean = if (!wasMuteChangedByUser) true else isMuted

    fun visibilityOf(id: String): Float = visibilityMap[id] ?: 0f
    fun isRegistered(id: String): Boolean = players.containsKey(id)

    fun pauseAll() {
        currentPlayingId = null
        players.values.forEach { it.pause() }
    }

    fun play(id: String) {
        pauseAll()
        currentPlayingId = id
        players[id]?.play()
    }

    /**
     * Playing first pauses every other player, then the mute state is pushed to all players before
     * the full-screen flag flips.
     */
    fun enterFullScreen(id: String){
        play(id)
        setMuted(shouldFullScreenBeMuted())
        setFullScreen(true)
    }

    fun exitFullScreen(){
        playMostVisible()
        setMuted(shouldFeedBeMutedReturningFromFullScreen())
        setFullScreen(false)
    }

    fun playMostVisible() {
        pauseAll()

        // maxByOrNull gives null for an empty map and the first entry among ties, so {a=0.4,
        // b=0.9} picks b.
        val best = visibilityMap.maxByOrNull { it.value }?.key

        if (best == currentPlayingId) return

        if (best != null) {
            play(best)
        }
        currentPlayingId = best
    }

    fun registerPlayer(id: String, player: VideoPlayerInterface) {
        players[id] = player
        // A new player takes the shared mute state at once.
        player.muteAudio(isMuted)
    }

    fun unregisterPlayer(id: String) {
        players.remove(id)
        visibilityMap.remove(id)
        if(currentPlayingId == id) currentPlayingId = null
    }

    fun updateVisibility(id: String, fraction: Float) {
        visibilityMap[id] = fraction

        // In full screen, fractions are still recorded but do not switch the playing video.
        if (!isFullScreen) playMostVisible()
    }

    fun reset() {
        visibilityMap.clear()
        players.clear()
        isMuted = true
        setFullScreen(false)
        currentPlayingId = null
        wasMuteChangedByUser = false
    }
}
