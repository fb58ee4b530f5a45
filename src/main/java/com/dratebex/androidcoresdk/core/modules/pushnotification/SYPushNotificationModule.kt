/*
 * Routes incoming FCM pushes to a navigation route chosen by the first registered
 * PushNotificationListener module that accepts the payload and returns a non-null destination.
 * When no user is signed in, findDestination keeps the payload instead of routing it. The device
 * token is stored in this module's data and compared with FCM's current token; new or changed
 * tokens go to TokenUpdateTask, and every listener module is told. Application, FCM and developer
 * callbacks are passed through to three delegates, which init links back to this module.
 */
package com.dratebex.androidcoresdk.core.modules.pushnotification

import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.modules.developer.SYDevExtension
import com.dratebex.androidcoresdk.core.modules.pushnotification.task.TokenUpdateTask
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMServiceListener
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYPushNotificationModule(
    private val devDelegate: SYPushNotificationModuleDev = SYPushNotificationModuleDev(),
    private val appDelegate: SYPushNotificationModuleAppDelegate = SYPushNotificationModuleAppDelegate(),
    private val fcmListener: SYPushNotificationModuleFCMListener = SYPushNotificationModuleFCMListener(),
) : SYModule(), SYApplicationDelegate, FCMServiceListener, CustomNavigationProvider,
    SYDevExtension {
    /**
     * Key under which saveToken writes the token and getCurrentToken reads it.
     */
    internal val deviceIdPreferenceKey = "device_token"

    /**
     * Set only by findDestination when no user is signed in. Cleared by reset and
     * resetDelayedPushPayload.
     */
    private var delayedPushPayload: FCMPayload? = null

    private val theAppId = "com.dratebex.drateBex"


    /**
     * Used by updateTokenIfNeeded to start server token calls without waiting for them. No
     * dispatcher is given, so launched coroutines run on Dispatchers.Default.
     */
    val customScope = CoroutineScope(Job())

    override val viewPath: String
        get() = devDelegate.viewPath

    override val devTitle: String
        get() = devDelegate.devTitle

    /**
     * Created in init with a reference back to this module; reset forwards to it.
     */
    var tokenUpdateTask: TokenUpdateTask? = null

    /**
     * Gives the delegates this module before any forwarded callback below can reach them.
     */
    init {
        onDevExtensionConnect(this)

        appDelegate.theModule = this
        fcmListener.theModule = this
        tokenUpdateTask = TokenUpdateTask(this)
    }

    override fun onDevExtensionConnect(module: SYModule) {
        devDelegate.onDevExtensionConnect(module)
    }

    override fun applicationDidReceiveMemoryWarning() {
        appDelegate.applicationDidReceiveMemoryWarning()
    }

    override fun onFCMMessageReceived(payload: FCMPayload) {
        fcmListener.onFCMMessageReceived(payload)
    }

    override fun onNewToken(token: String) {
        fcmListener.onNewToken(token)
    }

    override fun onUserAllowPushNotification() {
        fcmListener.onUserAllowPushNotification()
    }

    override fun onUserDenyPushNotification() {
        fcmListener.onUserDenyPushNotification()
    }

    override fun onApplicationStart() {
        appDelegate.onApplicationStart()
    }

    override fun onAppBecomeActive() {
        appDelegate.onAppBecomeActive()
    }

    override fun onBeforeSessionEnd(logoutToken: String?) {
        appDelegate.onBeforeSessionEnd(logoutToken)
    }

    override fun onSessionEnd(logoutToken: String?) {
        appDelegate.onSessionEnd(logoutToken)
    }

    override fun onSessionExpire() {
        appDelegate.onSessionExpire()
    }

    override fun onSessionStart() {
        appDelegate.onSessionStart()
    }

    override fun onSessionResume() {
        appDelegate.onSessionResume()
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel,
    ) {
        devDelegate.customNavGraph(builder, controller, appStateVM);
    }

    override fun getDeviceToken(): String? {

        return fcmListener.getDeviceToken()

    }

    /**
     * Clears delegate state, the token task's state and any waiting payload. The token saved in
     * module data is left in place.
     */
    fun reset() {
        appDelegate.reset()
        tokenUpdateTask?.reset()
        delayedPushPayload = null
    }

    fun resetDelayedPushPayload() {
        delayedPushPayload = null
    }

    /**
     * Returns the waiting payload itself, or null when none is held. It does not clear the
     * payload.
     */
    fun hasDelayedPushPayload(): FCMPayload? {
        return this.delayedPushPayload
    }

    /**
     * Walks modules in manager order and navigates to the first non-null destination from a module
     * whose canHandle accepts the payload. Unlike findDestination, it does not check for a
     * signed-in user. For example, with modules A (not a listener), B (canHandle false), C
     * (returns null) and D (returns "orders"), it navigates to "orders".
     */
    fun runPushNotification(payload: FCMPayload) {
        var destination: String? = null

        for (module in SYModuleManager.shared.modules) {
            if (module !is PushNotificationListener) {
                continue;
            }

            if (!module.canHandle(payload)) {
                continue
            }

            // A null result does not stop the loop, so a later module may still give a route.
            destination = module.destinationOnPushNotification(payload)
            if (destination != null) {
                break
            }
        }

        // When no module gives a destination, nothing is logged and no navigation happens.
        destination ?: return

        Log.d("SYPushNotificationModule", "Navigating to $destination")
        NavigationService.shared.navigateTo(destination)
    }

    /**
     * Runs the same search as runPushNotification but returns the route instead of navigating.
     */
    fun findDestination(payload: FCMPayload): String? {
        // Without a signed-in user the payload is kept until it can be handled.
        if (Session.shared.currentUser == null) {
            // Overwrites any payload already waiting, so only the latest one is kept.
            this.delayedPushPayload = payload
            return null
        }

        for (module in SYModuleManager.shared.modules) {
            if (module !is PushNotificationListener) {
                continue;
            }

            if (!module.canHandle(payload)) {
                continue
            }

            val destination = module.destinationOnPushNotification(payload)
            if (destination != null) {
                return destination
            }
        }

        return null
    }

    override fun onModuleLoad(moduleMan: SYModuleManager) {
        super.onModuleLoad(moduleMan)
    }

    fun removeAllNotificationsFromSystem() {
        // Does nothing while the application context is not available.
        val context = SYApplication.shared.appContext ?: return

        val notificationManager = NotificationManagerCompat.from(context)

        notificationManager.cancelAll() // Completely removes notifications from the system tray
    }

    /**
     * Returns the token last saved locally, not a fresh one from FCM. Returns null when module
     * data is absent.
     */
    fun getCurrentToken(): String? {
        val data = loadModuleData()
        if (data == null) return null

        return data.valueFor(deviceIdPreferenceKey)
    }

    /**
     * Compares the stored token with FCM's current one. If none is stored, the new token is saved
     * and registered. If it differs, the old and new tokens are sent to updateToken, and this
     * function does not call saveToken for that case. For example, stored "abc" with FCM "xyz"
     * calls updateToken("abc", "xyz"), while stored "abc" with FCM "abc" makes no server call.
     */
    @Throws
    suspend fun updateTokenIfNeeded() {

        try {
            val prevToken = getCurrentToken()
            val nextToken = PushNotificationService.shared.getFCMToken()

            if (prevToken == null) {
                saveToken(nextToken)

                // The launch is not awaited, so failures inside it are not caught by the
                // surrounding try.
                customScope.launch {
                    tokenUpdateTask?.registerNewTokenToServer(nextToken)
                }
            } else if (nextToken != prevToken) {
                customScope.launch {
                    tokenUpdateTask?.updateToken(prevToken, nextToken)
                }
            }

            // Runs in every case that reaches here, including an unchanged token, which is
            // reported as ("abc", "abc").
            for (module in SYModuleManager.shared.modules) {
                if (module !is PushNotificationListener) {
                    continue
                }

                module.onDeviceTokenUpdate(nextToken, prevToken)
            }

        } catch (e: Exception) {
            // If getFCMToken throws, nothing is saved, no listener is called, and the exception is
            // only logged.
            Log.e("SYPushNotificationModule", "Error: ${e.message}")
        }

    }

    /**
     * Clears this module's stored data, which holds the saved token.
     */
    internal fun invalidateLocalToken() {
        removeModuleData()
    }


    /**
     * Saves a data set holding only the token entry and returns saveModuleData's result.
     */
    internal fun saveToken(newToken: String): Boolean {
        return saveModuleData(
            SYModuleData(
                listOf(
                    SYModulePreference(deviceIdPreferenceKey, newToken),
                ),
            ),
        )
    }
}
