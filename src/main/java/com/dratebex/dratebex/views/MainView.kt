/*
 * Builds the app's main Compose shell around one NavHostController and the shared
 * MyAppStateViewModel. MainView chooses whether ContentView sits inside a modal drawer, then
 * layers the lightbox and celebration overlays above it. ContentView builds a Scaffold whose top
 * bar, bottom bar and floating button depend on view-model flags and the current route, hosts the
 * NavHost, and draws the bottom sheet, alert and full-screen cover from their shared services.
 * BottomBar draws one AddItem per tab menu item, and AddItem handles selection, navigation and
 * double taps. MainView marks the nav graph ready on first composition, ContentView then tells
 * NavigationService its host is ready, and disposing ContentView marks the graph not ready.
 */
package com.dratebex.dratebex.views

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.component.SYAlertView
import com.dratebex.androidcoresdk.component.SYFloatingButton
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBar
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.modules.lightbox.view.SYLightBoxContainerView
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.service.animation.CelebrationService
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.NoRippleHoverInteractionSource
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

@Composable
fun RowScope.AddItem(menuItem: SYMenuItem, currentDestination: NavDestination?, navController: NavHostController) {
    val newRoute = menuItem.provider.menuItemPath() ?: ""
    // The whole destination hierarchy is checked, so a tab stays highlighted while a nested
    // destination of its graph is shown; `== true` turns a null destination into not selected.
    val isSelected = currentDestination?.hierarchy?.any { it.route == newRoute } == true

    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { NoRippleHoverInteractionSource() }

    val navigationActive = if (isSelected) MaterialTheme.customColorScheme.icon.navigationActive
    else MaterialTheme.customColorScheme.icon.navigation
    val textStyleNV = SYTextStyle.syTextStyleSizeNV(FontWeight.Medium, navigationActive).fixedScale()

    // Double-tap detection: track the last tap time
    val lastTapTime = remember { mutableLongStateOf(0L) }

    // Two taps less than 300 ms apart count as a double tap. For example, a tap at 1000 ms stores
    // 1000 and navigates, and a tap at 1200 ms gives 200 < 300 and calls onDoubleTap. The first
    // tap of a double tap has therefore already navigated.
    val onClick: () -> Unit = {
        val now = System.currentTimeMillis()
        val timeSinceLastTap = now - lastTapTime.longValue

        if (timeSinceLastTap < 300) {
            // Resetting to 0 makes a third quick tap, say at 1350 ms, count as a fresh single tap,
            // so a triple tap fires only one double tap.
            lastTapTime.longValue = 0L
            menuItem.provider.onDoubleTap(isSelected)
        } else {
            lastTapTime.longValue = now
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            // Compares the exact current route, not the hierarchy, so a tap on the active tab from
            // a nested screen still navigates back to the tab root.
            if (currentRoute != newRoute) {
                // Popping to the graph's start destination with saveState and restoreState keeps a
                // separate back stack per tab, and launchSingleTop avoids stacking duplicate
                // copies of the tab route.
                navController.navigate(newRoute) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }

    // The label falls back from shortTitle to title to an empty string.
    NavigationBarItem(
        selected = isSelected,
        onClick = onClick,
        icon = {
            BadgedBox(
                badge = { AddItemBadge(this, menuItem) },
                modifier = Modifier.size(24.dp)
            ) {
                menuItem.provider.MenuItemView(isSelected)
            }
        },
        label = {
            AutoSizeText(
                text = menuItem.shortTitle ?: menuItem.title ?: "",
                style = textStyleNV,
                modifier = Modifier
                    .padding(top = 2.dp)
            )
        },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = MaterialTheme.customColorScheme.icon.navigationActive,
            selectedTextColor = MaterialTheme.customColorScheme.icon.navigationActive,
            indicatorColor = MaterialTheme.customColorScheme.component.navigation.tabBarBackground,
            unselectedIconColor = MaterialTheme.customColorScheme.icon.navigation,
            unselectedTextColor = MaterialTheme.customColorScheme.icon.navigation
        ),
        interactionSource = interactionSource
    )
}

@Composable
fun BottomBar(navController: NavHostController) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    AnimatedVisibility(
        true,
        enter = slideInVertically { 150 },
        exit = slideOutVertically { 150 }
    ) {
        NavigationBar(
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp)
                .clickableWithoutRipple {},
            containerColor = MaterialTheme.customColorScheme.component.navigation.tabBarBackground
        ) {
            // Tabs appear in the order of sortedTabMenuItems, and each tab gets the same current
            // destination to decide its own selection.
            NavigationService.shared.sortedTabMenuItems.forEach { item ->
                AddItem(item, currentDestination, navController)
            }
        }
    }
}

@Composable
fun ContentView(navController: NavHostController, vm: MyAppStateViewModel, pushDestination: String?) {
    val alertViewService = AlertViewService.shared
    val fullScreenCoverService = FullScreenCoverService.shared

    // Reassigned on every recomposition, so non-composable code using the application singleton
    // sees the current clipboard manager.
    SYApplication.shared.clipManager = LocalClipboardManager.current

    // Runs once each time ContentView enters composition. The host is marked ready before
    // navigateTo, and a push destination takes priority, so onboarding team-join post-processing
    // runs only when there is none.
    LaunchedEffect(Unit) {
        NavigationService.shared.setNavHostReady()

        if (pushDestination != null) {
            NavigationService.shared.navigateTo(pushDestination)
        }
        else {
            // The module is looked up by name, and the safe cast skips the call if it is missing
            // or not an SYOnboardingModule.
            val module = SYModuleManager.shared.findModule("SYOnboardingModule")
            (module as? SYOnboardingModule)?.postProcessingForTeamJoin()
        }
    }
    // The constant key makes this run once. When ContentView leaves composition, for example when
    // MainView switches between its drawer and plain branches, the nav graph is marked not ready.
    DisposableEffect("") {
        onDispose {
            vm.updateNavGraphReady(false)
        }
    }

    Scaffold(
        topBar = {
            if (vm.topBarState)
                SYTopAppBar()
        },
        bottomBar = { if (vm.bottomBarState) BottomBar(navController) },
        floatingActionButton = {
            // FAB — scoped to calendar feed
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            if (currentRoute == "calendar") {
                SYFloatingButton(
                    image = Icons.Default.Add,
                    action = { navController.navigate("calendar/add") }
                )
            }
        }
    ) { innerPadding ->

        Box (
            Modifier
                .consumeWindowInsets(innerPadding)
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .fillMaxSize()
        ) {
            // mainGraph registers only the nested "others" graph, so the start route
            // "homefeedModule" has to come from a module graph added by customNavigationGraph.
            NavHost(
                navController = navController,
                startDestination = "homefeedModule",
                modifier = Modifier.fillMaxSize(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None }
            ) {
                mainGraph(navController, vm)
                customNavigationGraph(navController, vm)
            }
        }

        // Composed after the NavHost so the sheet placeholder, alert and cover draw above the
        // screens.
        BottomSheetService.shared.Placeholder()

        // Alert view
        if (alertViewService.showAlertView.value && alertViewService.configuration.value != null) {
            SYAlertView(alertViewService.configuration.value!!)
        }

        // The dismiss request is ignored, so only the service closes the cover, and the platform
        // width limit is disabled so the view can span the full screen.
        if (fullScreenCoverService.vm.showModal) {
            fullScreenCoverService.vm.theView?.let { view ->
                Dialog(
                    onDismissRequest = {},
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    view()
                }
            }
        }
    }
}

@Composable
fun MainView(vm: MyAppStateViewModel, navController: NavHostController, pushDestination: String?, windowInsetsController: WindowInsetsControllerCompat?) {
    // The drawer state is handed to SYTopAppBarConfiguration in the effect below, so the top bar
    // can open this drawer.
    val drawerState  = rememberDrawerState(initialValue = DrawerValue.Closed)

    val lightboxService = SYLightboxService.shared
    val defaultVM = lightboxService.defaultVM

    // Collected as state, so a change recomposes MainView and restarts the effect keyed on it.
    val readyToRunDeeplink by vm.readyToRunDeeplink.collectAsState()
    val showCelebrationAnimation = CelebrationService.shared.showCelebrationAnimation

    LaunchedEffect(Unit) {
        vm.updateNavGraphReady(true)
    }

    // Acts only when the flag becomes true: pending deep links run once the main view is ready,
    // and the flag for a pending deep link is then cleared.
    LaunchedEffect(readyToRunDeeplink) {
        if (readyToRunDeeplink) {
            SYLinkingService.shared.onMainViewReady()
            vm.updateHasDeeplinkToHandle(false)
        }
    }

    // Runs once per MainView composition: it shares the drawer state, requests notification
    // permission only if a launcher was set, then calls showAll.
    LaunchedEffect(Unit) {
        SYTopAppBarConfiguration.shared.drawerState = drawerState
        vm.activityResultLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        vm.showAll()
    }

    // Closing hides the lightbox and notifies the service, while deleting only hides it.
    @Composable
    fun LightboxView(lightboxVM: SYLightboxViewModel, windowInsetsController: WindowInsetsControllerCompat?) {

        SYLightBoxContainerView(lightboxVM, windowInsetsController, lightboxVM.autoStartVideo,
            onClose = {
                lightboxVM.onClose()
                lightboxVM.showLightbox.value = false

                SYLightboxService.shared.onCloseLightbox(lightboxVM)
            },
            onDelete = { item ->
                lightboxVM.showLightbox.value = false
            })
    }

    // Switching slideMenuState swaps branches, which recreates ContentView and reruns its launch
    // and dispose effects.
    if (vm.slideMenuState) {
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(
                    modifier = Modifier.width(279.dp),
                    drawerContainerColor = MaterialTheme.customColorScheme.surface.secondary
                ) {
                    SlideMenu(vm, navController, drawerState)
                }
            },
            drawerState = drawerState,
            content = { ContentView(navController, vm, pushDestination) }
        )
    }
    else ContentView(navController, vm, pushDestination)

    // Drawn after the content so it sits above it, and only when a datasource is set.
    if (defaultVM.showLightbox.value && defaultVM.datasource != null) {
        LightboxView(defaultVM, windowInsetsController)
    }

    // Composed last so the celebration fades in on top of everything else.
    AnimatedVisibility(
        visible = showCelebrationAnimation,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        CelebrationOverlay()
    }
}

/**
 * Each module that implements CustomNavigationProvider adds its routes in module list order.
 */
private fun NavGraphBuilder.customNavigationGraph(navController: NavHostController, appStateVM: MyAppStateViewModel) {
    SYModuleManager.shared.modules.filterIsInstance<CustomNavigationProvider>().forEach {
        it.customNavGraph(this, navController, appStateVM)
    }
}

fun NavGraphBuilder.mainGraph(navController: NavHostController, viewModel: MyAppStateViewModel) {
    navigation(
        startDestination = "other",
        route = "others"
    ) {
        // The link and title are query arguments of the route, and the back stack entry passed to
        // WebViewScreen carries them.
        syNavGraphComposable(route = "webview?url={link}&title={title}") { backStackEntry ->
            WebViewScreen(backStackEntry, navController, viewModel)
        }
    }
}
