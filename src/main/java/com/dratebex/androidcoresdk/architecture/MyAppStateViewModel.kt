/*
 * Holds app-wide UI state for Compose screens: session and running state, bar and menu visibility,
 * theme and a pending destination. Compose reads the mutableStateOf fields directly, and the show
 * and hide methods toggle them. Three private flags, exposed as read-only StateFlows, are set
 * through the update methods in any order. readyToRunDeeplink combines them and turns true only
 * when all three are true.
 */
package com.dratebex.androidcoresdk.architecture

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.theme.SYTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class MyAppStateViewModel : ViewModel() {
    var sessionState by mutableStateOf(MyAppSessionState.connecting)
    var runningState by mutableStateOf(AppRunningState.inactive)
    var showDetailView by mutableStateOf(false)
    /**
     * destination and activityResultLauncher are plain fields, so changing them does not trigger
     * recomposition.
     */
    var destination: String? = null

    fun resetDestination() {
        destination = null
    }

    var activityResultLauncher: ActivityResultLauncher<String>? = null

    fun hideAll() {
        this.bottomBarState = false
        slideMenuState = false
        topBarState = false
    }

    fun hideBottomBar() {
        bottomBarState = false
    }

    fun hideSlideMenu() {
        slideMenuState = false
    }

    fun hideTopBar() {
        topBarState = false
    }

    fun showAll() {
        this.bottomBarState = true
        slideMenuState = true
        topBarState = true
    }

    fun showBottomBar() {
        bottomBarState = true
    }

    fun showSlideMenu() {
        slideMenuState = true
    }

    fun showTopBar() {
        topBarState = true
    }

    /**
     * Starting values: the bottom bar is hidden while the top bar and slide menu are shown.
     * showAll and hideAll set all three to the same value.
     */
    var bottomBarState by mutableStateOf(false)
    var topBarState by mutableStateOf(true)
    var slideMenuState by mutableStateOf(true)
    var syTheme: SYTheme by mutableStateOf(syLightTheme)

    private val _hasDeeplinkToHandle = MutableStateFlow(false)
    val hasDeeplinkToHandle: StateFlow<Boolean> = _hasDeeplinkToHandle

    private val _didLoadingScreenClose = MutableStateFlow(false)
    val didLoadingScreenClose: StateFlow<Boolean> = _didLoadingScreenClose

    private val _isNavGraphReady = MutableStateFlow(false)
    val isNavGraphReady: StateFlow<Boolean> = _isNavGraphReady

    // True only once the loading screen has closed, the nav graph is ready and a deeplink is pending
    val readyToRunDeeplink: StateFlow<Boolean> = combine(
        didLoadingScreenClose,
        isNavGraphReady,
        hasDeeplinkToHandle
    ) { loadingScreenClosed, navGraphReady, deeplinkPending ->
        loadingScreenClosed && navGraphReady && deeplinkPending
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * A flag set before readyToRunDeeplink has any collector is kept by the StateFlow and still
     * counts once collection starts. Setting any flag back to false makes the combined value false
     * again. The combined flow stops five seconds after its last subscriber leaves and reports
     * false until its first combination.
     */
    fun updateHasDeeplinkToHandle(value: Boolean) {
        _hasDeeplinkToHandle.value = value
    }

    fun updateLoadingScreenClose(value: Boolean) {
        _didLoadingScreenClose.value = value
    }

    fun updateNavGraphReady(value: Boolean) {
        _isNavGraphReady.value = value
    }
}
