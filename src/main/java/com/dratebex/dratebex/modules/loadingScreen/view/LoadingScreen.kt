/*
 * Shows a splash screen with an animated logo and, when the view model supplies both an asset
 * display and an image URL, a bottom "powered by" banner, then reports a completion reason through
 * onComplete. The first effect resumes the session if no user is loaded. The second effect reveals
 * the logo after 100 ms and decides at 3000 ms which reason to report. The banner's own effect
 * sets isAdAvailable, which lengthens the wait before completion, so the two effects communicate
 * only through these remembered flags.
 */
package com.dratebex.dratebex.modules.loadingScreen.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenCallbackReason
import com.dratebex.androidcoresdk.core.modules.poweredby.view.PoweredByLoadingScreenView
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.utils.runAfter
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.loadingScreen.LoadingScreenViewModel
import kotlinx.coroutines.launch

@Composable
fun LoadingScreen(viewModel: LoadingScreenViewModel, onComplete: (LoadingScreenCallbackReason) -> Unit) {
    // While true, the 3000 ms check skips the loadingCompleted callback on the inactive-feature
    // path.
    var isSessionExpired by remember { mutableStateOf(false) }
    // Drives the logo's AnimatedVisibility, and starts false so the enter animation plays once it
    // flips.
    var showLogoAnimation by remember { mutableStateOf(false) }
    // Set by the banner's effect, and read when the 3000 ms check picks its extra delay.
    var isAdAvailable by remember { mutableStateOf(false) }

    // The Unit key runs this once for as long as the composable stays in composition.
    LaunchedEffect(Unit) {
        if (Session.shared.currentUser == null) SessionService.shared.resumeSession()
    }

    // Keyed on viewModel and onComplete, so supplying a new instance of either restarts the
    // timers.
    LaunchedEffect(viewModel, onComplete) {
        runAfter(100) { showLogoAnimation = true }

        // Three outcomes: the feature is inactive, so completion is reported directly; a banner is
        // present, so completion is reported after a further delay; otherwise loadingTimeout is
        // reported.
        runAfter(3000) {
            if (!SYAdService.shared.isFeatureActive(true)) {
                if (!isSessionExpired) onComplete(LoadingScreenCallbackReason.loadingCompleted)
                return@runAfter
            }
            // This is the same condition that shows the banner, so a non-null pair means the
            // banner was meant to appear.
            if (viewModel.assetDisplay != null && viewModel.imageUrl != null) {
                //Waits for ad to get displayed
                val delay = if (isAdAvailable) 1500L else 500L
                // Example: if the banner composed, completion fires 1500 ms after the check,
                // otherwise 500 ms after it.
                launch { runAfter(delay) { onComplete(LoadingScreenCallbackReason.loadingCompleted) } }
                return@runAfter
            }
            onComplete(LoadingScreenCallbackReason.loadingTimeout)
        }
        viewModel.onViewAppear()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column {
            val imageSize = 150
            // The negative offset lifts the 150 dp logo 90 dp above the centre.
            val logoOffset = -90

            // The logo starts a third of its height lower, and a damping ratio of 0.5 gives it a
            // visible bounce as it settles.
            AnimatedVisibility(
                visible = showLogoAnimation,
                modifier = Modifier.fillMaxSize().zIndex(1f),
                enter = fadeIn() + slideInVertically(
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 50f),
                    initialOffsetY = { it / 3 }
                )
            ) {
                Box {
                    Image(
                        painter = painterResource(id = R.drawable.dratebex_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(imageSize.dp)
                            .offset(y = logoOffset.dp)
                            .clip(CircleShape)
                            .align(Alignment.Center)
                    )
                }
            }
        }
        // zIndex 2 keeps the banner layer above the logo layer at zIndex 1.
        Box(
            modifier = Modifier.zIndex(2f).fillMaxSize().navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The banner slides in from a full height below.
            AnimatedVisibility(
                visible = viewModel.assetDisplay != null && viewModel.imageUrl != null,
                enter = fadeIn() + slideInVertically(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
                    initialOffsetY = { it }
                ),
                exit = slideOutVertically() + shrinkVertically() + fadeOut()
            ) {
                Row(
                    modifier = Modifier.zIndex(3f).padding(top = 40.dp, bottom = 17.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // This runs when the banner content first composes, which makes the 3000 ms
                    // check choose 1500 ms.
                    LaunchedEffect(Unit) { isAdAvailable = true }
                    PoweredByLoadingScreenView(viewModel.assetDisplay!!, viewModel.imageUrl!!)
                }
            }
        }
    }
}

@Preview
@Composable
fun LoadingScreenPreview() {
    // The preview uses a default view model and an empty completion callback.
    LoadingScreen(LoadingScreenViewModel()) { }
}
