/*
 * Connects the app's module framework to the Intercom SDK. Each framework callback is passed on,
 * unchanged, to one of several helper objects, and each helper gets a back-reference to this
 * module. The module's own code logs the current user into Intercom and pushes their attributes.
 * lognIntercomUser loads tracking info on a background coroutine and logs in with the user id. On
 * success it calls updateIntercomUser, then sets the user hash; on failure it calls
 * updateIntercomUser only for error code 3002. updateIntercomUser merges fixed tracking fields
 * with properties that other registered modules contribute.
 */
package com.dratebex.dratebex.modules.intercom

import android.util.Log
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.foundation.UserTrackingInfo
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.customersupport.CustomSupportServiceManager
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationBackgroundHandler
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.core.service.track.RemoteConfigInfo
import com.dratebex.androidcoresdk.core.service.track.SYTrackDelegate
import com.dratebex.androidcoresdk.core.service.track.SYTrackUserPropProvider
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every constructor parameter defaults to a fresh helper, so callers can pass in other helper
 * instances. The overrides below hold no logic; each returns or runs exactly what its helper does.
 */
class SYIntercomModule(
    private val appDelegate: SYIntercomAppDelegate = SYIntercomAppDelegate(),
    private val planChangeHandler: SYIntercomModulePlanChangeHandler = SYIntercomModulePlanChangeHandler(),
    private val permissionProvider: SYIntercomPermissionProvider = SYIntercomPermissionProvider(),
    private val customSupportManager: SYIntercomCustomSupportManager = SYIntercomCustomSupportManager(),
    private val pushHandler: SYIntercomModulePushHandler = SYIntercomModulePushHandler(),
    private val pushBackgroundHandler: SYIntercomModulePushBackgroundHandler = SYIntercomModulePushBackgroundHandler()
): SYModule(), SYApplicationDelegate
                            , SYTrackDelegate
                            , SYMenuItemProvider
                            , SYPlanChangeEventHandler
                            , PushNotificationListener
                            , SYPermissionProvider
                            , PushNotificationBackgroundHandler
                            , CustomSupportServiceManager {
    // No dispatcher is given, so launched blocks run on Dispatchers.Default. The parent is a plain
    // Job, not a SupervisorJob, so an uncaught exception in one launched block cancels this Job.
    // After that, later launch calls on this scope start nothing.
    val customScope = CoroutineScope(Job())

    // Initializers run in declaration order, so these setters run before trackImplementation and
    // menuItemProvider are assigned. Those two properties are still null at this point.
    init {
        appDelegate.setTheModule(this)
        planChangeHandler.theModule = this
        permissionProvider.theModule = this
        customSupportManager.setTheModule(this)
        pushHandler.theModule = this
        pushBackgroundHandler.theModule = this
    }

    // Receives this module while the constructor is still running, so menuItemProvider is not yet
    // set when this line runs.
    val trackImplementation = SYIntercomModuleTrack(this)

    val menuItemProvider = SYIntercomModuleMenuItemProvider(this)

    // Composable entry point: the menu row is drawn entirely by menuItemProvider.
    @Composable
    override fun MenuItemView(selected: Boolean) {
        menuItemProvider.MenuItemView(selected)
    }

    // App and session lifecycle callbacks, here and in the onApp and onSession overrides below,
    // all go to appDelegate.
    override fun applicationDidReceiveMemoryWarning() {
        appDelegate.applicationDidReceiveMemoryWarning()
    }

    // Foreground push handling (canHandle, destinations, device tokens, remote notifications) goes
    // to pushHandler. Background checks and raw FCM messages go to pushBackgroundHandler.
    override fun canHandle(payload: FCMPayload): Boolean {
        return pushHandler.canHandle(payload)
    }

    override fun canHandleInBackground(payload: FCMPayload): Boolean {
        return pushBackgroundHandler.canHandleInBackground(payload)
    }

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        return pushHandler.destinationOnPushNotification(payload)
    }

    // Subscription plan events, including onUpdateSubscriptionPlan below, all go to
    // planChangeHandler.
    override fun didResetSubscriptionPlan() {
        planChangeHandler.didResetSubscriptionPlan()
    }

    override fun didSetSubscriptionPlan(plan: String) {
        planChangeHandler.didSetSubscriptionPlan(plan)
    }

    // Returns at once; the work runs asynchronously on customScope. If getUserTrackingInfo returns
    // null, nothing is sent to Intercom. A null userId throws inside the coroutine instead.
    fun lognIntercomUser() {
        customScope.launch {
            val trackingData = UserService.shared.getUserTrackingInfo(true) ?: return@launch
            val registration = Registration.create().withUserId(trackingData.userId!!)
            // Both callback branches read the trackingData captured from the coroutine above.
            Intercom.client().loginIdentifiedUser(registration, object : IntercomStatusCallback {
                override fun onSuccess() {
                    Log.d("Intercom", "User registration has been successful!")
                    // Attributes are sent before the hash is set, so the update call starts before
                    // setUserHash runs.
                    updateIntercomUser(trackingData)
                    Intercom.client().setUserHash(trackingData.intercomHash ?: "")
                }

                override fun onFailure(intercomError: IntercomError) {
                    // Only error code 3002 still leads to an attribute update. Every failure,
                    // including 3002, is then logged.
                    if (intercomError.errorCode == 3002) {
                        updateIntercomUser(trackingData)
                    }
                    Log.e("Intercom", intercomError.errorMessage)
                }
            })
        }
    }

    // Both menu entry points return whatever menuItemProvider produces.
    override fun menuItem(): SYMenuItem = menuItemProvider.menuItem()

    override fun menuItemPath(): String = menuItemProvider.menuItemPath()

    override fun onAppBecomeActive() {
        appDelegate.onAppBecomeActive()
    }

    override fun onApplicationStart() {
        appDelegate.onApplicationStart()
    }

    override fun onBeforeSessionEnd(logoutToken: String?) {
        appDelegate.onBeforeSessionEnd(logoutToken)
    }

    override fun onDeviceTokenUpdate(newToken: String, prev: String?) {
        pushHandler.onDeviceTokenUpdate(newToken, prev)
    }

    override fun onFCMMessageReceived(payload: FCMPayload) {
        pushBackgroundHandler.onFCMMessageReceived(payload)
    }

    override fun onReceiveDeviceToken(token: String, prev: String?) {
        pushHandler.onReceiveDeviceToken(token, prev)
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return pushHandler.onReceiveRemoteNotification(payload)
    }

    override fun onSessionEnd(logoutToken: String?) {
        appDelegate.onSessionEnd(logoutToken)
    }

    override fun onSessionExpire() {
        appDelegate.onSessionExpire()
    }

    override fun onSessionResume() {
        appDelegate.onSessionResume()
    }

    override fun onSessionStart() {
        appDelegate.onSessionStart()
    }

    // Every tracking callback (user setup, events, experiments, screens, system events) goes to
    // trackImplementation.
    override fun onSetupUser(userTracking: UserTrackingFragment?) {
        trackImplementation.onSetupUser(userTracking)
    }

    override fun onTrackEvent(eventName: String, parameters: Map<String, Any>?) {
        trackImplementation.onTrackEvent(eventName, parameters)
    }

    override fun onTrackExperiment(eventName: String, config: RemoteConfigInfo) {
        trackImplementation.onTrackExperiment(eventName, config)
    }

    override fun onTrackScreen(screenName: String, customDimensionItems: Map<String, Any>?) {
        trackImplementation.onTrackScreen(screenName, customDimensionItems)
    }

    override fun onTrackSystemEvent(eventName: String, notification: Any?) {
        trackImplementation.onTrackSystemEvent(eventName, notification)
    }

    override fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {
        planChangeHandler.onUpdateSubscriptionPlan(planChangeReason)
    }

    // The optional onClick is handed to customSupportManager unchanged; this module never calls it
    // itself.
    override fun openSupport(onClick: (() -> Unit)?) {
        customSupportManager.openSupport(onClick)
    }

    // Every permission query, whether by feature, team feature, plan id or user, is answered by
    // permissionProvider. A null or empty result comes straight from it.
    override fun permissions(): List<SYPermission> {
        return permissionProvider.permissions()
    }

    override fun syFeatureToPermission(feature: String): SYPermission? {
        return permissionProvider.syFeatureToPermission(feature)
    }

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? {
        return permissionProvider.sySubscriptionPlanToPermission(planId)
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? {
        return permissionProvider.syTeamFeatureToPermission(feature, team)
    }

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        return permissionProvider.syUserToPermissions(user)
    }

    // With the default null argument, no name, email or role fields are set. Only properties
    // contributed by other modules are sent, for example when this is called from elsewhere with
    // no argument.
    fun updateIntercomUser(trackingData: UserTrackingInfo? = null) {
        val builder = UserAttributes.Builder()
        if (trackingData != null) {
            // Name and email go through the builder's standard fields. Everything below is a
            // custom attribute whose key is a fixed string literal.
            builder.withName(trackingData.fullName).withEmail(trackingData.email)
            builder.withCustomAttribute("isAdmin", trackingData.isAdmin)
            builder.withCustomAttribute("isPhotographer", trackingData.isPhotographer)
            builder.withCustomAttribute("isCoach", trackingData.isCoach)
            builder.withCustomAttribute("isPlayer", trackingData.isPlayer)
            builder.withCustomAttribute("isParent", trackingData.isParent)
            builder.withCustomAttribute("isOther", trackingData.isOther)
            builder.withCustomAttribute("adminTeamsCount", trackingData.adminTeamsCount)
            builder.withCustomAttribute("adminMembersCount", trackingData.adminMembersCount)
            builder.withCustomAttribute("createdTeam", trackingData.createdTeam)
            builder.withCustomAttribute("createdGroup", trackingData.createdGroup)
            // sports and teamIds are passed as they come from UserTrackingInfo, with no conversion
            // here.
            builder.withCustomAttribute("sports", trackingData.sports)
            builder.withCustomAttribute("teamIds", trackingData.teamIds)
            builder.withCustomAttribute("hasVideo", trackingData.hasVideo)
        }
        // Other modules may contribute extra user properties as custom attributes
        SYModuleManager.shared.modules.forEach { module ->
            val trackUserProp = (module as? SYTrackUserPropProvider)?.getTrackUserProp()
            trackUserProp?.forEach { entry ->
                builder.withCustomAttribute(entry.key, entry.value)
            }
        }
        // The builder is used once and not kept, so each call sends a freshly built attribute set.
        val userAttributes = builder.build()
        // Fire-and-forget: success and failure are only logged, and nothing is retried or reported
        // to the caller.
        Intercom.client().updateUser(userAttributes, object : IntercomStatusCallback {
            override fun onSuccess() {
                Log.d("Intercom", "Updating user attributes has been successful!")
            }

            override fun onFailure(intercomError: IntercomError) {
                Log.e("Intercom", intercomError.errorMessage)
            }
        })
    }
}
