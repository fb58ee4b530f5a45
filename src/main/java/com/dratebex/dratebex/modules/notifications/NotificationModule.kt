/*
 * Serves as the notifications module but holds no logic of its own: every push and lifecycle
 * override passes the call straight to one of two injected collaborators. One is a background push
 * handler and the other is an application delegate. In init, both are given a reference back to
 * this module, which lets them reach the shared NotificationChannelManager.
 */
package com.dratebex.dratebex.modules.notifications

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationBackgroundHandler

class NotificationModule(
    private val appDelegate: NotificationModuleAppDelegate = NotificationModuleAppDelegate(),
    private val pushBackgroundHandler: NotificationModulePushBackgroundHandler = NotificationModulePushBackgroundHandler()
) : SYModule(), PushNotificationBackgroundHandler, SYApplicationDelegate {

    /**
     * Lazy, so appContext is read only on first use; if it is null at that moment, the !! throws
     * NullPointerException.
     */
    val notificationChannelManager: NotificationChannelManager by lazy {
        NotificationChannelManager(SYApplication.shared.appContext!!)
    }

    /**
     * The back-references are set during construction, before this module can forward any callback
     * to the collaborators.
     */
    init {
        pushBackgroundHandler.theModule = this
        appDelegate.theModule = this
    }

    /**
     * Whether a payload is handled in the background is decided entirely by pushBackgroundHandler.
     */
    override fun canHandleInBackground(payload: FCMPayload): Boolean {
        return pushBackgroundHandler.canHandleInBackground(payload)
    }

    override fun onFCMMessageReceived(payload: FCMPayload) {
        pushBackgroundHandler.onFCMMessageReceived(payload)
    }

    override fun applicationDidReceiveMemoryWarning() {
        appDelegate.applicationDidReceiveMemoryWarning()
    }

    override fun onApplicationStart() {
        appDelegate.onApplicationStart()
    }

    override fun onAppBecomeActive() {
        appDelegate.onAppBecomeActive()
    }

    override fun onSessionExpire() {
        appDelegate.onSessionExpire()
    }

    override fun onSessionStart() {
        appDelegate.onSessionStart()
    }

    override fun onSessionEnd(logoutToken: String?) {
        appDelegate.onSessionEnd(logoutToken)
    }

    override fun onSessionResume() {
        appDelegate.onSessionResume()
    }

    /**
     * The logout token is passed on as received, including null.
     */
    override fun onBeforeSessionEnd(logoutToken: String?) {
        appDelegate.onBeforeSessionEnd(logoutToken)
    }
}
