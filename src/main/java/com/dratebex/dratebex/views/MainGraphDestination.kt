package com.dratebex.dratebex.views

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYWebView
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import androidx.webkit.WebViewCompat
import androidx.compose.animation.AnimatedContentScope

internal class MainGraphDestination(
    private val viewModel: MyAppStateViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Without a "link" argument the destination composes nothing and leaves the bottom bar and
        // slide menu as they are.
        val link = backStackEntry.arguments?.getString("link") ?: return
        val navigationError = remember { mutableStateOf<Throwable?>(null) }
        val appContext = SYApplication.shared.appContext ?: LocalContext.current

        // The bars shown before the web view come back when it is left (its entry destroyed once it is popped); it is
        // composed again while it goes, and with each move of the content in and out of the drawer.
        val saved = backStackEntry.savedStateHandle
        if (!saved.contains(BARS_BEFORE)) {
            saved[BARS_BEFORE] = true
            val bottomBar = viewModel.bottomBarState
            val slideMenu = viewModel.slideMenuState
            backStackEntry.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) { viewModel.bottomBarState = bottomBar; viewModel.slideMenuState = slideMenu }
            })
        }
        viewModel.hideBottomBar()
        viewModel.hideSlideMenu()

        // Looked up once per context: without an installed WebView the link opens outside the app.
        val isLoggedIn = remember(appContext) { WebViewCompat.getCurrentWebViewPackage(appContext) != null }
        // Keyed on Unit, so it runs once per composition entry, not on recomposition.
        LaunchedEffect(Unit) { openLinkIfNoWebView(isLoggedIn, appContext, link, navController) }

        // Shows a reported navigation error once, then leaves the screen.
        LaunchedEffect(navigationError.value) {
            navigationError.value?.let {
                Toast.makeText(appContext, it.localizedMessage.toString(), Toast.LENGTH_SHORT).show()
                navController.navigateUp()
                // Clearing restarts this effect with null, which does nothing, so each error is
                // shown only once.
                navigationError.value = null
            }
        }

        if (isLoggedIn) {
            SYWebView(link = link, navController = navController) { navigationError.value = it }
        }
    }
}

private const val BARS_BEFORE = "barsBefore"

/** The main graph's web view destination. */
@Composable
fun AnimatedContentScope.WebViewScreen(backStackEntry: NavBackStackEntry, navController: NavHostController, viewModel: MyAppStateViewModel) =
    MainGraphDestination(viewModel, navController).invoke(this, backStackEntry)
