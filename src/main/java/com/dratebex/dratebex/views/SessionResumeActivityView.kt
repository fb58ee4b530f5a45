/*
 * Shows a session-restore screen: on first composition it tries to restore the user's session on
 * an IO coroutine in the view model's scope. It then sets vm.sessionState to connected,
 * disconnected or error. That shared state drives the UI, which shows a spinner while connecting
 * and Retry and Logout buttons on error. Retry goes through tryResumeSession, which makes a single
 * attempt.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SessionResumeActivityView(vm: MyAppStateViewModel) {

    // The Unit key runs the effect once per entry into composition. The work runs in
    // viewModelScope, so it outlives this composable.
    LaunchedEffect(key1 = Unit) {
        vm.viewModelScope.launch(Dispatchers.IO) {
            // With a user already present, resumeSession is skipped and the state becomes
            // connected after a 500 ms pause.
            if (Session.shared.currentUser != null) {
                // The user is already logged in
                delay(500)
                vm.sessionState = MyAppSessionState.connected
                return@launch
            }
            // resumeSession returns null on success, otherwise an error whose message picks the
            // next state.
            var error = SessionService.shared.resumeSession()
            if (error == null) {
                vm.sessionState = MyAppSessionState.connected
                return@launch
            }
            // This message text means there is no session to restore, so no retry is made. A null
            // message compares false and falls through to the retry.
            if (error.message?.contains("User Not Logged In") == true) {
                vm.sessionState = MyAppSessionState.disconnected
                return@launch
            }
            // Try again
            delay(3000)
            // The single retry runs 3 seconds after the first failure. Any failure other than the
            // not-logged-in message ends in the error state.
            error = SessionService.shared.resumeSession()
            if (error == null) {
                vm.sessionState = MyAppSessionState.connected
            } else {
                if (error.message?.contains("User Not Logged In") == true) {
                    vm.sessionState = MyAppSessionState.disconnected
                } else {
                    vm.sessionState = MyAppSessionState.error
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Only connecting and error draw anything here. Connected and disconnected leave the box
        // empty.
        when (vm.sessionState) {
            MyAppSessionState.connecting -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.customColorScheme.component.progressBar.indicator
                )
            }
            MyAppSessionState.error -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally)
                ) {
                    SYButton(
                        modifier = Modifier
                            .width(100.dp),
                        text = "Retry",
                        onClick = {
                            vm.sessionState = MyAppSessionState.connecting
                            tryResumeSession(vm)
                        }
                    )
                    SYButton(
                        modifier = Modifier
                            .width(100.dp),
                        text = "Logout",
                        onClick = {
                            SYAPI.removeAllCookies()
                            vm.sessionState = MyAppSessionState.disconnected
                        }
                    )
                }
            }
            else -> {

            }
        }
    }
}

/**
 * Unlike the first launch, a failure here is judged by whether cookies remain rather than by the
 * error message.
 */
private fun tryResumeSession(vm: MyAppStateViewModel) {
    vm.viewModelScope.launch(Dispatchers.IO) {
        val error = SessionService.shared.resumeSession()
        if (error == null) {
            vm.sessionState = MyAppSessionState.connected
        } else {
            // With cookies left, the error screen returns so the user can retry or log out. With
            // none, the state becomes disconnected.
            if (SYAPI.hasCookies())
                vm.sessionState = MyAppSessionState.error
            else
                vm.sessionState = MyAppSessionState.disconnected
        }
    }
}
