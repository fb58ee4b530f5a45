/*
 * Plugs the alerts feature into the app: a tab and side-menu entry, two navigation routes and
 * reactions to session events. The session callbacks refresh an unread count through AlertService
 * and turn it into the tab's dot. Ending a session resets the list and drops the dot. The list and
 * settings screens share the module's two lazily created view models, so their state lasts as long
 * as the module rather than a single screen.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist

import android.util.Size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListView
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListViewAndroidOS
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListViewModel
import com.dratebex.androidcoresdk.core.modules.alertlist.view.NotificationSettingTopBarActions
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsView
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsViewModel
import com.dratebex.androidcoresdk.core.service.AlertService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Module of the alerts list: its tab with the unread dot, the routes "alerts" and "alerts/settings",
 * and the hide-read option kept in its module data.
 */
class SYAlertListModule : SYModule(), CustomNavigationProvider, SYMenuItemProvider, SYApplicationDelegate {

    /**
     * Created on first use and kept for the module's life; onSessionEnd resets this one rather
     * than replacing it.
     */
    val viewModel: AlertListViewModel by lazy { AlertListViewModel() }
    val settingsViewModel: NotificationSettingsViewModel by lazy { NotificationSettingsViewModel() }

    /**
     * Independent of any screen, so refreshes started by the session callbacks keep running when
     * no alerts screen is shown.
     */
    val customScope = CoroutineScope(Job())

    /**
     * Built once; menuItem returns this same object, so a showDot value written later reaches
     * whatever shows the tab.
     */
    private val theMenuItem: SYMenuItem by lazy {
        SYMenuItem(
            id = moduleID,
            menuType = SYMenuItemType.both,
            iconNameNormal = R.drawable.bell,
            iconNameSelected = R.drawable.bell_filled,
            imageSize = Size(58, 55),
            title = "ALERTS",
            weight = 30,
            provider = this,
            sidemenuWeight = 30,
            badgeOffset = DpOffset(4.dp, (-5).dp),
        )
    }

    override fun menuItem(): SYMenuItem = theMenuItem

    /**
     * Matches the list route registered in customNavGraph.
     */
    override fun menuItemPath(): String = "alerts"

    @Composable
    override fun MenuItemView(active: Boolean) {
        // Both icons are set in theMenuItem, so the non-null assertions hold.
        val icon = if (active) theMenuItem.iconNameSelected!! else theMenuItem.iconNameNormal!!
        Icon(painter = painterResource(icon), contentDescription = stringResource(R.string.menu_alerts))
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // The list shows the bottom bar and the settings route hides it, so each route sets it
        // again on entry.
        builder.syNavGraphComposable("alerts") {
            appStateVM.showBottomBar()
            // The top bar actions get the same settingsViewModel that the settings screen uses.
            NavigationService.shared.customTopAppBar(
                NotificationSettingTopBarActions(settingsViewModel, controller),
                title = stringResource(R.string.menu_alerts)
            )
            // Wear OS gets AlertListView and every other device gets AlertListViewAndroidOS, both
            // on the same view model.
            if (SYRuntime.shared.isWearOS) {
                AlertListView(viewModel, controller)
            } else {
                AlertListViewAndroidOS(viewModel, controller)
            }
        }
        builder.syNavGraphComposable("alerts/settings") {
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, showBackButton = true, title = "Notification Settings")
            NotificationSettingsView(settingsViewModel)
        }
    }

    /**
     * Counts unread alerts and pending requests since the last check; the tab shows a dot while any
     * is left.
     */
    suspend fun updateUnreadAlerts() {
        // For example, 2 unread alerts show the dot and 0 hides it.
        val count = AlertService.shared.updateUnreadAlerts()
        theMenuItem.showDot = count > 0
    }

    fun clearBadge() {
        theMenuItem.showDot = false
    }

    override fun onApplicationStart() {}

    override fun onSessionStart() {
        // Launched, not awaited, so the session start is not held up by the count.
        customScope.launch { updateUnreadAlerts() }
    }

    override fun onSessionResume() {
        customScope.launch { updateUnreadAlerts() }
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Resets the list and drops the dot, so the next session starts with an empty list and no
        // dot.
        viewModel.reset()
        clearBadge()
    }
}
