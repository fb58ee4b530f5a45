/*
 * Runs billing through the RevenueCat SDK and acts as the app's paywall manager, while seven
 * interfaces are delegated to helper objects that each get a back reference in init. At
 * application start it registers with SYIAPService and configures Purchases; each session start or
 * resume fetches offerings into observable state, and session end clears them. Paywall draws the
 * offering matched to a placement, and downloadEntitlementAndUpdateUI checks entitlements after a
 * purchase and reports them to SYIAPService.
 */
package com.dratebex.dratebex.modules.revenuecat

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitOfferings
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.modules.chat.ChatListTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeTrailingBarItemProvider
import com.dratebex.androidcoresdk.core.modules.searchposts.SYSearchViewTrailingBarItemProvider
import com.dratebex.androidcoresdk.core.service.IAP.PaywallPlacementType
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPManager
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.dratebex.modules.revenuecat.model.PaywallPlacement
import com.dratebex.dratebex.modules.revenuecat.view.DefaultPaywall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Billing through RevenueCat: the paywall offerings for the placements (it is the app's paywall
 * manager), and the entitlement refresh after a purchase. The helpers do the rest of the module's work.
 */
class RevenueCatModule(
    private val menuProvider: RevenueCatModuleMenuProvider = RevenueCatModuleMenuProvider(),
    private val navProvider: RevenueCatModuleNavProvider = RevenueCatModuleNavProvider(),
    private val permissionProvider: RevenueCatModulePermissionProvider = RevenueCatModulePermissionProvider(),
    private val homeTrailingBar: RevenueCatModuleHomeHomeTrailingBar = RevenueCatModuleHomeHomeTrailingBar(),
    private val searchTrailingBar: RevenueCatModuleSearchTrailingBar = RevenueCatModuleSearchTrailingBar(),
    private val calendarToolbarProvider: RevenueCatModuleCalendarToolbarProvider = RevenueCatModuleCalendarToolbarProvider(),
    private val chatListToolbarProvider: RevenueCatChatListToolbarProvider = RevenueCatChatListToolbarProvider()
) : SYModule(), SYApplicationDelegate, SYIAPManager,
    SYMenuItemProvider by menuProvider,
    CustomNavigationProvider by navProvider,
    SYPermissionProvider by permissionProvider,
    SYHomeTrailingBarItemProvider by homeTrailingBar,
    SYSearchViewTrailingBarItemProvider by searchTrailingBar,
    CalendarScreenTopAppBarActionProvider by calendarToolbarProvider,
    ChatListTopAppBarActionProvider by chatListToolbarProvider {

    /**
     * No dispatcher is given, so children run on Dispatchers.Default. With a plain Job, an
     * uncaught failure in one child cancels the scope and every later launch, so both coroutines
     * here catch their own exceptions.
     */
    val customScope = CoroutineScope(Job())

    /** Null until the offerings are fetched; the placements show their paywall items from it. */
    var offerings: Offerings? by mutableStateOf(null)
        /**
         * Backed by Compose state, so Paywall recomposes once offerings arrive or are cleared;
         * only this module writes it.
         */
        private set

    init {
        menuProvider.theModule = this
        navProvider.theModule = this
        permissionProvider.theModule = this
        homeTrailingBar.theModule = this
        searchTrailingBar.theModule = this
        calendarToolbarProvider.theModule = this
        chatListToolbarProvider.theModule = this
    }

    override fun onApplicationStart() {
        // Registration comes before the context check: without a context, Purchases stays
        // unconfigured, downloadOfferings returns early, offerings stay null and Paywall draws
        // nothing.
        SYIAPService.shared.register(this)
        val context = SYApplication.shared.appContext ?: return
        // Uses the public API key of the current environment.
        Purchases.configure(
            PurchasesConfiguration.Builder(context, Configuration.environment().revenueCatPublicAPIKey()).build()
        )
    }

    override fun onSessionStart() {
        downloadOfferings()
    }

    override fun onSessionResume() {
        // Fetching again on resume replaces the offerings with fresh ones.
        downloadOfferings()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Until the next session fetches again, every Paywall call draws nothing.
        offerings = null
    }

    private fun downloadOfferings() {
        if (!Purchases.isConfigured) return
        customScope.launch {
            // A failed fetch writes null, discarding any offerings fetched before.
            offerings = try {
                Purchases.sharedInstance.awaitOfferings()
            } catch (e: Exception) {
                Log.e("RevenueCatModule", "offerings: $e")
                null
            }
        }
    }

    /** The paywall of a placement; nothing while no offering is current for it. */
    @Composable
    override fun Paywall(
        placement: PaywallPlacementType,
        onClose: () -> Unit,
        onPurchase: (Any) -> Unit,
        onRestore: (Any) -> Unit,
        onError: (Any) -> Unit,
    ) {
        // The core placement is mapped to its RevenueCat placement name. If no offering is current
        // for that placement, or offerings are not loaded yet, drawing ends here with nothing
        // shown.
        val offering = offerings?.getCurrentOfferingForPlacement(PaywallPlacement.revenueCatPlacement(placement).name) ?: return
        // The module itself and the four callbacks are passed on unchanged.
        DefaultPaywall(offering, this, onClose, onPurchase, onRestore, onError)
    }

    /**
     * Reads the customer's entitlements after a purchase; with an active one the server is asked to
     * refresh the purchases, which changes the plan and the permissions.
     */
    fun downloadEntitlementAndUpdateUI() {
        customScope.launch {
            val customerInfo = try {
                Purchases.sharedInstance.awaitCustomerInfo()
            } catch (e: Exception) {
                Log.e("RevenueCatModule", "customerInfo: $e")
                // On failure, nothing is reported to SYIAPService.
                return@launch
            }
            // Reports only when at least one entitlement is active; with none, the purchase is not
            // reported.
            if (customerInfo.entitlements.active.isNotEmpty()) {
                SYIAPService.shared.notifyPurchaseComplete(customerInfo)
            }
        }
    }
}
