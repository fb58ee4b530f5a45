/*
 * Assembles the pro-plan feature as a single module by delegating each core interface to its own
 * provider object, which is default-constructed unless supplied. During construction most
 * providers receive a back-reference to this module so they can reach its shared state. Persisted
 * settings live in moduleData: onModuleLoad fills it from stored data, saveDarkModePreference
 * writes it back, and reset wipes both the stored and in-memory copies. Deep links pass through a
 * lazily built handler, and showPaywall opens the IAP paywall in a bottom sheet.
 */
package com.dratebex.dratebex.modules.proplan

import androidx.compose.material3.Text
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeLeadingBarItemProvider
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.IAP.PaywallPlacementType
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYSideMenuWidgetProvider
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.core.service.track.SYTrackUserPropProvider
import com.dratebex.dratebex.coreExtension.service.SYThemeChangeHandler
import com.dratebex.dratebex.coreExtension.service.SYThemePreferenceProvider

/**
 * Each interface call is forwarded to the matching constructor argument, so replacing an argument
 * swaps that behaviour without subclassing.
 */
class ProPlanModule(
    val homeFeedLeadingToolbarProvider: ProPlanHomeFeedLeadingBarProvider = ProPlanHomeFeedLeadingBarProvider(),
    private val planChangeHandler: ProPlanModulePlanChangeHandler = ProPlanModulePlanChangeHandler(),
    private val trackProvider: ProPlanTrackProvider = ProPlanTrackProvider(),
    private val menuProvider: ProPlanModuleMenuProvider = ProPlanModuleMenuProvider(),
    private val pushNotificationListener: ProPlanModulePushNotificationListener = ProPlanModulePushNotificationListener(),
    private val sideMenuWidgetProvider: ProPlanModuleSideMenuWidgetProvider = ProPlanModuleSideMenuWidgetProvider(),
    val themeProvider: ProPlanModuleThemeProvider = ProPlanModuleThemeProvider(),
    private val appDelegate: ProPlanModuleAppDelegate = ProPlanModuleAppDelegate(),
    private val permissionProvider: ProPlanPermissionProvider = ProPlanPermissionProvider(),
):
    SYModule(),
    SYHomeLeadingBarItemProvider by homeFeedLeadingToolbarProvider,
    SYPlanChangeEventHandler by planChangeHandler,
    SYTrackUserPropProvider by trackProvider,
    SYMenuItemProvider by menuProvider,
    PushNotificationListener by pushNotificationListener,
    SYSideMenuWidgetProvider by sideMenuWidgetProvider,
    SYThemePreferenceProvider by themeProvider,
    SYApplicationDelegate by appDelegate,
    SYPermissionProvider by permissionProvider,
    SYDeepLinkHandler {

    /**
     * Optional listener held by the module; it stays null until assigned from outside, and reset
     * sets it back to null.
     */
    var theThemeChangeHandler: SYThemeChangeHandler? = null

    /**
     * Removes the persisted module data first, then clears the in-memory copy, so neither store
     * keeps stale values.
     */
    fun reset() {
        removeModuleData()
        moduleData.reset()
        theThemeChangeHandler = null
    }

    fun showPaywall(placementType: PaywallPlacementType) {
        // The sheet body asks the default IAP manager for a Paywall; if no manager exists, the
        // sheet shows error text instead. Both the transaction and customer-info callbacks report
        // through notifyPurchaseComplete, and dismissing the sheet closes the topmost sheet.
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                null,
                null,
                customView = {
                    SYIAPService.shared.defaultManager()?.Paywall(
                        placementType,
                        {},
                        { transaction ->
                            SYIAPService.shared.notifyPurchaseComplete(transaction)
                        },
                        { customerInfo ->
                            SYIAPService.shared.notifyPurchaseComplete(customerInfo)
                        },
                        { _ -> }
                    ) ?: Text("Error: Couldn't find IAP Manager")
                },
                arrayListOf(),
                true,
                null,
                onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                },
                false
            )
        )
    }

    /**
     * Property initializers and init blocks run in source order, so this is created before the
     * init block below passes this module to the providers.
     */
    val moduleData = ProPlanModuleData()

    init {
        // Set the parent module object on functional providers.
        homeFeedLeadingToolbarProvider.setTheModule(this)
        // Each provider stores the module so that its delegated calls can use moduleData and the
        // module's other members.
        planChangeHandler.setTheModule(this)
        trackProvider.setTheModule(this)
        menuProvider.setTheModule(this)
        pushNotificationListener.setTheModule(this)
        sideMenuWidgetProvider.setTheModule(this)
        themeProvider.setTheModule(this)
        appDelegate.setTheModule(this)
    }

    override fun onModuleLoad(moduleMan: SYModuleManager) {
        // The superclass load runs first, before any module data is read.
        super.onModuleLoad(moduleMan)

        // When nothing is stored, loadModuleData returns null and moduleData keeps its default
        // values.
        val loadedData = loadModuleData()
        loadedData?.let {
            moduleData.parseFrom(it)
        }
    }

    fun saveDarkModePreference(preference: DarkModePreference) {
        // setDarkMode updates moduleData and returns the data to persist, so the stored copy and
        // the in-memory copy stay in step.
        saveModuleData(data = moduleData.setDarkMode(preference))
    }

    /**
     * Created on the first canHandle or handle call, after construction has finished, so it always
     * receives a fully built module.
     */
    private val deeplinkHandler: ProPlanModuleDeeplinkHandler by lazy {
        ProPlanModuleDeeplinkHandler(module = this)
    }

    /**
     * Both deep-link overrides forward directly to the same lazy handler.
     */
    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.canHandle(deeplink)
    }

    override fun handle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.handle(deeplink)
    }
}
