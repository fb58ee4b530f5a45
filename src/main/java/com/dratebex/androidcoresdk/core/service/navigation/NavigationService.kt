package com.dratebex.androidcoresdk.core.service.navigation

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.core.content.FileProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBarConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.deeplink.handleDeepLink
import com.dratebex.androidcoresdk.core.service.deeplink.isUrlADeepLink
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.toast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * Handles navigation
 */
class NavigationService {
    // Shared singleton
    companion object {
        var shared: NavigationService = NavigationService()
    }
    // Whether the NavHost is ready
    private val _isNavHostReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isNavHostReady: StateFlow<Boolean> = _isNavHostReady
    // Composable NavController
    var navController: NavHostController? = null
    /**
     * Modules that provide a menu item
     */
    var mainTabMenuProviders = mutableListOf<SYMenuItemProvider>()
    /**
     * An array of menu items to display in the tab menu when loading the main views
     */
    var sortedTabMenuItems = mutableStateListOf<SYMenuItem>()
    /**
     * An array of menu items to display in the side menu
     */
    var sortedSideMenuItems = mutableStateListOf<SYMenuItem>()
    /**
     * An array of side menu widgets
     */
    var sideMenuWidgets = mutableStateListOf<SideMenuWidget>()

    /**
     * Returns current route and the arguments
     */
    fun currentBackStackEntry(): NavBackStackEntry? {
        return navController?.currentBackStackEntry
    }
    /**
     * Returns current route
     */
    fun currentRoute(): String? {
        val currentBackStackEntry = navController?.currentBackStackEntry
        return currentBackStackEntry?.destination?.route
    }
    /**
     * Returns an argument of the current route
     */
    fun currentRouteArgument(key: String): String? {
        val currentBackStackEntry = navController?.currentBackStackEntry
        return currentBackStackEntry?.arguments?.getString(key)
    }

    /**
     * Add a custom menu item to the selected position
     *
     * @param newItem New menu item
     */
    fun addCustomMenuItem(newItem: SYMenuItem) {
        // Hidden items are never added, so removeHiddenMenuItems is only needed for items hidden
        // after insertion.
        if (!newItem.hide) {
            if (newItem.menuType == SYMenuItemType.both || newItem.menuType == SYMenuItemType.bottomBar) {
                sortedTabMenuItems.add(newItem)
                if (sortedTabMenuItems.size > 1)
                    // sortBy is stable, so items with equal weight keep their insertion order.
                    sortedTabMenuItems.sortBy { it.weight }
            }
            if (newItem.menuType == SYMenuItemType.both || newItem.menuType == SYMenuItemType.sideMenu) {
                sortedSideMenuItems.add(newItem)
                if (sortedSideMenuItems.size > 1)
                    sortedSideMenuItems.sortBy { it.sidemenuWeight }
            }
        }
    }

    /**
     * Customize BottomSheet top bar
     *
     * @param showBackButton  Configure if back button should be visible
     * @param showCloseButton Configure if close button should be visible
     * @param backButtonAction Configure what happens after clicked back button
     * @param title Configure the text to show in the nav bar
     * @param customBarButtons Configure custom buttons to show in the nav bar
     * @param navController Set a navController for navigation actions
     */
    fun customBottomSheetTopBar(showBackButton: Boolean = false,
                                showCloseButton: Boolean = false,
                                backButtonAction: () -> Unit = {},
                                title: String,
                                customBarButtons: BottomSheetTopBarActions? = null,
                                navController: NavHostController? = shared.navController) {
        // The navController default is read from shared when the call is made, not when the class
        // is loaded.
        val configuration = SYBottomSheetTopBarConfiguration.shared
        configuration.showBackButton.value = showBackButton
        configuration.showCloseButton.value = showCloseButton
        configuration.backButtonAction = backButtonAction
        configuration.title.value = title
        configuration.customBarButtons.value = customBarButtons
        configuration.navigation.value = navController
    }

    /**
     * Customize top app bar
     *
     * @param appBarActions Configure custom buttons to show in the nav bar
     * @param centerAligned Enables center alignment of TopAppBar
     * @param showBackButton Configure if back button should be visible
     * @param backButtonAction Configure what happens after clicked back button
     * @param disableBackButton Will enable/disable the back button
     * @param title Configure the text to show in the nav bar
     * @param titleSuffix Configure the text to show next to the main title
     * @param navController Set a navController for navigation actions
     */
    fun customTopAppBar(appBarActions: TopAppBarActions? = null,
                        centerAligned: Boolean = false,
                        showBackButton: Boolean = false,
                        backButtonAction: (() -> Unit)? = null,
                        disableBackButton: Boolean? = false,
                        title: String,
                        titleSuffix: (@Composable () -> Unit)? = null,
                        navController: NavHostController? = shared.navController) {
        val configuration = SYTopAppBarConfiguration.shared
        configuration.customBarButtons.value = appBarActions
        configuration.centerAligned.value = centerAligned
        configuration.showBackButton.value = showBackButton
        configuration.backButtonAction = backButtonAction
        configuration.title.value = title
        configuration.titleSuffix = titleSuffix
        configuration.navigation.value = navController
        // Passing null throws a NullPointerException despite the nullable type.
        configuration.disableBackButton.value = disableBackButton!!
    }

    fun initNavController(navController: NavHostController) {
        // Readiness resets for every new controller; setNavHostReady must run again once the new
        // NavHost is built.
        this._isNavHostReady.value = false
        this.navController = navController
    }

    /**
     * Navigate to selected destination
     */
    fun navigateTo(destination: String) {
        try {
            // Does nothing while no controller is set. Navigation errors, such as an unknown
            // route, are logged instead of thrown.
            navController?.navigate(destination)
        } catch (exception: Exception) {
            Log.e(TAG, exception.localizedMessage ?: "Unknown error while navigating to $destination")
        }
    }

    /**
     * Reloads menu items and side menu widgets from the registered modules
     */
    fun onUserSessionReady() {
        updateMenuItemProviders()
        updateSideMenuWidgets()
    }

    /**
     * Open a file
     */
    fun openFile(context: Context, file:File, mimeType: String) {
        try {
            // The authority must match the provider declared as the package name plus ".provider".
            // A file outside the provider's configured paths makes this throw, and then nothing is
            // opened.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )
            openURI(context, uri, mimeType)
        } catch (ex: Exception) {
            val msg = ex.message
            Log.e(TAG, msg ?: "Unknown error while opening file ${file.name}")
            SYApplication.toast("Failed to open file: ${file.name}", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Open a specific URI
     */
    fun openURI(context: Context, uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (ignore: Exception) {
            // Reached when the direct launch throws, e.g. when no app handles the MIME type. This
            // launch is outside the try, so its exception reaches the caller.
            val chooser = Intent.createChooser(intent, "Open with")
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
        }
    }

    /**
     * Open contents of an URL in web view
     */
    fun openURL(context: Context, strUrl: String, openInWebView: Boolean? = true, title: String = "") {
        //Secure the url https://
        var openInWebViewCopy = openInWebView ?: true
        var strUrlCopy = strUrl
        strUrlCopy = if (strUrlCopy.startsWith("https://")) {
            val subUrl = strUrlCopy.substring("https://".length)
            "https://$subUrl"
        } else if (strUrlCopy.startsWith("http://")) {
            val subUrl = strUrlCopy.substring("http://".length)
            "http://$subUrl"
        } else {
            strUrlCopy
        }
        strUrlCopy = if (!strUrlCopy.contains("://")) {
            "https://$strUrlCopy"
        } else if (!strUrlCopy.startsWith("https://")) {
            // Any scheme other than https, http included, always opens in an external app, even if
            // the caller asked for the web view.
            openInWebViewCopy = false
            strUrlCopy
        } else {
            strUrlCopy
        }
        val uri = Uri.parse(strUrlCopy)

        // Check if URL is DeepLink
        if (SYLinkingService.shared.isUrlADeepLink(uri)) {
            SYLinkingService.shared.handleDeepLink(uri)
            return
        }
        try {
            if (openInWebViewCopy) {
                NavigationService.shared.navigateTo("webview?url=${Uri.encode(strUrlCopy)}&title=$title")
            } else {
                val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(strUrlCopy))
                if (context !is Activity) {
                    launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(launchBrowser)
                // Tracked only after startActivity returns, so a failed launch records no event.
                SYTrack.shared.trackEvent("urlOpenedExternally", mapOf(Pair("url", strUrlCopy)))
            }
        } catch (error: Exception) {
            // The message shows the URL as the caller passed it, not the normalized one.
            Toast.makeText(context, "Failed to open URL: $strUrl", Toast.LENGTH_SHORT).show()
            Log.d("NavigationService", "Failed to open URL: $strUrl")
        }
    }

    /**
     * Remove menu items if hidden.
     */
    fun removeHiddenMenuItems() {
        // Covers items whose hide flag was set after they were added.
        sortedTabMenuItems.removeAll { it.hide }
        sortedSideMenuItems.removeAll { it.hide }
    }

    /**
     * Remove a tab menu item by ID
     *
     * @param menuID Menu ID to be removed
     */
    fun removeTabMenuItem(menuID: Int) {
        // Removes only the first item with this ID, if there are duplicates.
        sortedTabMenuItems.firstOrNull { it.id == menuID }?.let {
            sortedTabMenuItems.remove(it)
        }
    }

    /**
     * Marks the NavHost as ready
     */
    fun setNavHostReady() {
        this._isNavHostReady.value = true
    }

    /**
     * Returns whether the NavHost is ready
     */
    fun isNavHostReady(): StateFlow<Boolean> {
        return this.isNavHostReady
    }

    /**
     * Returns the tab menu item with the given ID, if any
     *
     * @param menuId Menu ID to be checked
     *
     * @return SYMenuItem or null
     */
    fun tabMenuItem(menuId: Int): SYMenuItem? {
        return sortedTabMenuItems.firstOrNull { it.id == menuId }
    }

    /**
     * Get all items that conform to the `SYMenuItemProvider` protocol
     */
    fun updateMenuItemProviders() {
        // Clearing first makes reloads idempotent, but it also drops items added through
        // addCustomMenuItem.
        mainTabMenuProviders.clear()
        sortedTabMenuItems.clear()
        sortedSideMenuItems.clear()
        val result = mutableListOf<SYMenuItem>()
        for (module in SYModuleManager.shared.modules) {
            if (module is SYMenuItemProvider) {
                // A module is registered as a provider even when it returns no menu item.
                mainTabMenuProviders.add(module)
                module.menuItem()?.let {
                    result.add(it)
                }
            }
        }
        // One item with type both appears in both lists, ordered by weight here and by
        // sidemenuWeight below.
        sortedTabMenuItems.addAll(
            result.filter { (it.menuType == SYMenuItemType.both || it.menuType == SYMenuItemType.bottomBar)
                    && !it.hide }
                .sortedBy(SYMenuItem::weight))
        sortedSideMenuItems.addAll(
            result.filter { (it.menuType == SYMenuItemType.both || it.menuType == SYMenuItemType.sideMenu)
                    && !it.hide }
                .sortedBy(SYMenuItem::sidemenuWeight))
    }

    /**
     * Get all items that conform to the `SYSideMenuWidgetProvider` protocol
     */
    fun updateSideMenuWidgets() {
        sideMenuWidgets.clear()
        val result = mutableListOf<SideMenuWidget>()
        for (module in SYModuleManager.shared.modules) {
            if (module is SYSideMenuWidgetProvider) {
                module.sideMenuWidgets()?.let {
                    result.addAll(it)
                }
            }
        }
        // The stable sort keeps module order for widgets with equal weight.
        sideMenuWidgets.addAll(result.sortedBy(SideMenuWidget::weight))
    }
}
