/*
 * Opens the "link" navigation argument in SYWebView and hides the bottom bar and slide menu. If no
 * WebView package is installed, a one-time effect opens the link through NavigationService and
 * leaves the screen. Load errors from SYWebView are stored in remembered state, and a second
 * effect turns each one into a toast and a pop back.
 */
package com.dratebex.dratebex.views

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.webkit.WebViewCompat
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYWebView
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

class OnboardingWebviewScreen(
    private val viewModel: MyAppStateViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        val link = backStackEntry.arguments?.getString("link")

        if (link != null) {

            val navigationError = remember { mutableStateOf<Throwable?>(null) }

            // The application context from SYApplication is preferred, and the composition's
            // context is used only when that is null.
            val appContext = SYApplication.shared.appContext ?: LocalContext.current
            viewModel.hideBottomBar()
            viewModel.hideSlideMenu()


            // Keyed on appContext, so the installed WebView provider is looked up once per context
            // rather than on every recomposition; null means none is available.
            val webViewPackage = remember(appContext) {
                WebViewCompat.getCurrentWebViewPackage(appContext)
            }

            val webViewPackageAvailable = webViewPackage != null

            // Without an installed WebView the link is opened outside the app instead.
            LaunchedEffect(Unit)
            {
                if (!webViewPackageAvailable) {
                    NavigationService.shared.openURL(appContext, link, false)

                    navController.popBackStack()
                }

            }

            // Keyed on the error value, so it runs again whenever a new error is stored. Clearing
            // the value to null afterwards restarts the effect with nothing to do.
            LaunchedEffect(navigationError.value)
            {
                navigationError.value?.let {
                    Toast.makeText(
                        appContext,
                        it.localizedMessage.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    navController.popBackStack()
                    navigationError.value = null
                }
            }

            if (webViewPackageAvailable) {
                SYWebView(
                    link = link,
                    navController = navController,
                    onError = {
                        navigationError.value = it
                    }
                )
            }
        }
    }
}
