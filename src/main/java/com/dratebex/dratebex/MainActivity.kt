package com.dratebex.dratebex

import androidx.core.view.WindowInsetsControllerCompat
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.component.map.SYMapLauncher
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenCallbackReason
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenProvider
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.deeplink.handleDeepLink
import com.dratebex.androidcoresdk.core.service.deeplink.isUrlADeepLink
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.theme.SYTheme
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.syDarkTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import com.dratebex.dratebex.coreExtension.service.SYThemeChangeHandler
import com.dratebex.dratebex.coreExtension.service.SYThemePreferenceProvider
import com.dratebex.dratebex.shareExtension.ShareExtension
import com.dratebex.dratebex.views.MainView
import com.dratebex.dratebex.views.OnboardingScreen
import com.dratebex.dratebex.views.SessionResumeActivityView

@Composable
private fun LoadingScreenWrapper(model: MyAppStateViewModel) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Hide the top bar while the loading screen is shown
        model.hideTopBar()

        // Only the first registered provider is used; with none, the box stays empty.
        val customProvider = SYModuleManager.shared.modules
            .filterIsInstance<LoadingScreenProvider>()
            .firstOrNull()

        if (customProvider != null) {
            // Every callback reason, including timeout, closes the loading screen; the reason only
            // picks the log message.
            customProvider.CustomLoadingScreen(
                callback = { callbackReason ->
                    model.updateLoadingScreenClose(true)
                    when (callbackReason) {
                        LoadingScreenCallbackReason.loadingCompleted -> print("Loading complete")
                        LoadingScreenCallbackReason.loadingTimeout -> print("Loading timeout")
                        else -> print("Do nothing here")
                    }
                }
            )
        }
    }
}


/**
 * MainScreen composable that sets up navigation and displays
 * the onboarding screen if the user isn't logged in.
 *
 * @param model The app state view model.
 */
@Composable
fun MainScreen(
    model: MyAppStateViewModel,
    windowInsetsController: WindowInsetsControllerCompat,
    handler: SYThemeChangeHandler
) {
    val navController = rememberNavController()
    val didLoadingClose by model.didLoadingScreenClose.collectAsState()

    val isSessionReady = model.sessionState == MyAppSessionState.connected
    // Both conditions are needed: a connected session behind a still-open loading screen keeps the
    // app hidden.
    val shouldShowApp = isSessionReady && didLoadingClose

    val isDark = isSystemInDarkTheme()

    // Side effect - set up theme and side menu
    LaunchedEffect(shouldShowApp, isDark) {
        // Only the first active provider is used; inactive ones are ignored.
        val provider = SYModuleManager.shared.modules.filterIsInstance<SYThemePreferenceProvider>().find { it.isActive() }
        if (shouldShowApp) {
            model.syTheme = if (provider != null) {
                // Provider decides - may return null for default
                provider.resolveTheme(isDark) ?: if (isDark) syDarkTheme else syLightTheme
            } else {
                // No provider - use system
                if (isDark) syDarkTheme else syLightTheme
            }
            provider?.themeChangeHandler = handler
            NavigationService.shared.updateSideMenuWidgets()
        } else {
            // Until the app is shown, the theme is always light and the provider's handler is
            // detached, so it receives no changes.
            model.syTheme = syLightTheme
            provider?.themeChangeHandler = null
        }
    }

    ApplySYTheme(syTheme = model.syTheme) {
        LaunchedEffect(Unit) {
            // Setup the NavigationService
            NavigationService.shared.initNavController(navController)
        }

        LaunchedEffect(Unit) {
            // Runs once on first composition, putting the session into connecting.
            checkSessionAndShowOnboardingIfNeeded(model)
        }
        LaunchedEffect(Unit) {
            // Any other destination has no loading screen, so it is marked closed at once;
            // otherwise shouldShowApp could never become true.
            if (model.destination != "loading") {
                if (!didLoadingClose) {
                    model.updateLoadingScreenClose(true)
                }
            }
        }

        // Only a "loading" destination shows the loading screen; returning here skips MainView and
        // onboarding until the screen reports it has closed.
        if (!didLoadingClose && model.destination == "loading") {
            LoadingScreenWrapper(model = model)
            return@ApplySYTheme
        }

        // The "loading" marker is not a real destination, so MainView receives null for it.
        if (shouldShowApp) {
            // App is ready - show main view
            MainView(
                vm = model,
                navController = navController,
                pushDestination = model.destination.takeIf { it != "loading" },
                windowInsetsController = windowInsetsController
            )
        } else when (model.sessionState) {
            MyAppSessionState.connecting, MyAppSessionState.error -> {
                if (didLoadingClose) {
                    // Loading screen closed while the session is resuming or failed
                    SessionResumeActivityView(vm = model)
                } else {
                    // Loading screen not closed yet - show onboarding
                    OnboardingScreen(viewModel = model)
                }
            }
            else -> {
                // Session not connected - show onboarding immediately
                OnboardingScreen(viewModel = model)
            }
        }
    }
}

fun checkSessionAndShowOnboardingIfNeeded(viewModel: MyAppStateViewModel) {
    // Start at 'connecting' state
    viewModel.sessionState = MyAppSessionState.connecting
}

/**
 * The launcher activity: it hosts MainScreen and takes what starts the app — a link, a
 * notification tap, a share from another app — to the services that handle each.
 */
class MainActivity : ComponentActivity(), SYThemeChangeHandler {
    private val model: MyAppStateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SYApplication.shared.mainActivity = this
        // The app-wide pickers answer through this activity: files for folders and chats, photos for the library.
        SYDocumentPicker.shared.init(registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { SYDocumentPicker.shared.onSelectDocument(it) })
        SYPhotoPicker.shared.init(registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> SYPhotoPicker.shared.onSelectMedia(uri?.let { listOf(it) }) })
        SYMapLauncher.shared.init(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}) // a tapped location opens in Maps
        if (savedInstanceState == null) handleIntent(intent)
        // A plain launch (no push or link to open) starts on the loading screen.
        if (model.destination == null && !model.hasDeeplinkToHandle.value) model.destination = "loading"
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        setContent {
            MainScreen(model, windowInsetsController, this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, shown = true)
    }

    override fun onDestroy() {
        if (SYApplication.shared.mainActivity === this) SYApplication.shared.mainActivity = null
        SYModuleManager.shared.modules.filterIsInstance<SYThemePreferenceProvider>()
            .filter { it.themeChangeHandler === this }.forEach { it.themeChangeHandler = null }
        super.onDestroy()
    }

    /** A theme chosen in the app; null means the system's light or dark theme. */
    override fun onThemeChange(theme: SYTheme?) {
        val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        model.syTheme = theme ?: if (isDark) syDarkTheme else syLightTheme
    }

    /** [shown]: the activity runs already (a new intent), so a main view may show that read its destination when it started. */
    private fun handleIntent(intent: Intent, shown: Boolean = false) {
        // A tapped notification carries the push's data as extras.
        intent.extras?.takeIf { it.containsKey("data") }?.let { extras ->
            PushNotificationService.shared.createPayload(extras)?.let { payload ->
                SYModuleManager.shared.modules.filterIsInstance<SYPushNotificationModule>().firstOrNull()
                    ?.findDestination(payload)?.let {
                        if (shown && NavigationService.shared.isNavHostReady().value) NavigationService.shared.navigateTo(it) else model.destination = it
                    }
            }
        }
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { uri ->
                if (SYLinkingService.shared.isUrlADeepLink(uri) && SYLinkingService.shared.handleDeepLink(uri)) {
                    // The onboarding or main view passes the link on once its navigation is up.
                    model.updateHasDeeplinkToHandle(true)
                }
            }
        }
        // The posting sheet or the sign-in alert follows the session, so a share waits until its resume has settled.
        lifecycleScope.launch {
            snapshotFlow { model.sessionState }.first { it != MyAppSessionState.connecting }
            ShareExtension.shared.handleIfNeeded(intent, model.sessionState)
        }
    }
}
