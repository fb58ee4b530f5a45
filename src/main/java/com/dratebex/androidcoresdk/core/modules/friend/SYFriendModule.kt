package com.dratebex.androidcoresdk.core.modules.friend

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.alertlist.SYFriendRequestHandler
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.FriendSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.friend.view.FriendListViewModel
import com.dratebex.androidcoresdk.core.modules.friend.view.UserSearchViewModel
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import kotlinx.coroutines.runBlocking

/**
 * Module that supports features around user friend:
 * - search user
 * - see all contacts
 * - accept request to be in someone contact list
 * - reject request to be in someone contact list
 */
class SYFriendModule(private val appDelegate: SYFriendModuleAppDelegate = SYFriendModuleAppDelegate(),
                          private val permissionProvider: SYFriendPermissionProvider = SYFriendPermissionProvider()):
    SYModule(),
    SYApplicationDelegate by appDelegate, SYPermissionProvider, CustomNavigationProvider, SYAlertHandler,
    LocalizationServiceProvider, SYFriendRequestHandler, SYMenuItemProvider,SYDeepLinkHandler,
    PushNotificationListener {

    init {
        // Property initializers run in textual order, so this init block runs before the eager
        // friendRequestHandler and menuItemProvider below are assigned. setTheModule must not
        // reach those members through the module at this point.
        appDelegate.theModule = this
        permissionProvider.theModule = this
    }

    private val alertHandler: SYFriendModuleAlertHandler by lazy { SYFriendModuleAlertHandler() }
    /**
     * Lazy, so the handler receives a fully constructed module rather than a partly initialized
     * one.
     */
    private val deeplinkHandler: SYFriendModuleDeeplinkHandler by lazy { SYFriendModuleDeeplinkHandler(this) }
    private val localizationProvider: LocalizationServiceProvider by lazy { SYFriendModuleLocalizeProvider() }
    private val pushNotificationHandler: SYFriendModulePushNotificationListener by lazy { SYFriendModulePushNotificationListener(this) }
    /**
     * Eager, unlike the other handlers; it exists before any FriendRequest call.
     */
    private val friendRequestHandler: SYFriendModuleFriendRequestHandler = SYFriendModuleFriendRequestHandler()
    /**
     * Created on first access and shared by every caller of the module.
     */
    val userSearchVM: UserSearchViewModel by lazy { UserSearchViewModel() }
    val friendSelectorVM: FriendSelectorViewModel by lazy { FriendSelectorViewModel() }
    val friendVM: FriendListViewModel by lazy { FriendListViewModel(null, "findFriendsFriendsList") }
    val customNavigationProvider: SYFriendModuleCustomNavigation by lazy { SYFriendModuleCustomNavigation(this) }
    /**
     * Eager and given this during construction; it must not use members of the module that are
     * assigned after it.
     */
    val menuItemProvider = SYFriendModuleMenuProvider(this)

    /**
     * Resets the user search, friend list and friend selector view models
     */
    fun reset() {
        // All three view models are lazy, so reset() creates any that were never accessed before
        // resetting it.
        userSearchVM.reset()
        friendVM.reset()
        friendSelectorVM.reset()
    }

    /**
     * Check if a user is in the friend list (meaning a contact)
     * - Parameter userId: the user id to check
     */
    fun isFriend(userId: String): Boolean = friendVM.isFriend(userId = userId)

    /**
     * Accept a friend request
     * @param deeplink
     * @return message to be displayed after the request has been processed
     */
    suspend fun acceptFriend(deeplink: SYDeeplink): String? {
        // A missing token yields null without calling the service. A non-String value throws
        // ClassCastException here, outside the try below.
        val token = deeplink.params["token"] as String?
        return token?.let {
            try {
                val user = FriendService.shared.acceptFriend(token = it)
                // A null user produces no message, so the caller has nothing to display.
                if (user != null) {
                    "$user is now a contact"
                } else null
            } catch (e: Exception) {
                // Service failures become a user-facing error message instead of propagating, so
                // the caller always gets a String or null.
                SYErrorHelper.shared.errorFrom(Error(e.message)).message
            }
        }
    }

    /**
     * Reject a friend request. Same contract as acceptFriend: null when the deeplink has no token
     * or the service returns no user, otherwise a message to display.
     */
    suspend fun rejectFriend(deeplink: SYDeeplink): String? {
        val token = deeplink.params["token"] as String?
        return token?.let {
            try {
                // The returned user is only checked for null; unlike acceptFriend, the message
                // does not include it.
                val user = FriendService.shared.rejectFriend(token = it)
                if (user != null) {
                    "Contact request declined"
                } else null
            } catch (e: Exception) {
                SYErrorHelper.shared.errorFrom(Error(e.message)).message
            }
        }
    }



    override fun canLocalize(baseString: String): Boolean = localizationProvider.canLocalize(baseString)

    override fun localizedString(baseString: String): String = localizationProvider.localizedString(baseString)

    /**
     * Build further custom features of your module
     */
    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // Adds this module's destinations to the shared nav graph.
        customNavigationProvider.customNavGraph(builder, controller, appStateVM)
    }

    /**
     * SYAlertHandler
     */
    override fun canHandleAlert(alert: Alert): Boolean {
        return alertHandler.canHandleAlert(alert)
    }
    override fun destination(alert: Alert): String? {
        return alertHandler.destination(alert)
    }
    @Composable
    override fun formattedMessageView(alert: Alert) {
        alertHandler.formattedMessageView(alert)
    }

    /**
     * Returns whether the payload was consumed by this module.
     */
    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean = pushNotificationHandler.onReceiveRemoteNotification(payload)

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        // Bridges the non-suspending interface method to the suspending handler. runBlocking
        // blocks the calling thread until didUserOpenPushNotification returns.
        return runBlocking { pushNotificationHandler.didUserOpenPushNotification(payload) }
    }

    override fun canHandle(payload: FCMPayload): Boolean = pushNotificationHandler.canHandle(payload)
    override fun handle(deeplink: SYDeeplink): Boolean = deeplinkHandler.handle(deeplink)
    override fun canHandle(deeplink: SYDeeplink): Boolean = deeplinkHandler.canHandle(deeplink)

    @Composable
    override fun formattedMessageView(request: FriendRequest) {
        friendRequestHandler.formattedMessageView(request)
    }

    override fun canHandleFriendRequest(request: FriendRequest): Boolean =
        friendRequestHandler.canHandleFriendRequest(request)

    /**
     * Return the list of permission supported by the module
     * @return the identifiers
     */
    override fun permissions(): List<SYPermission> = permissionProvider.permissions()

    /**
     * Return the permission of the corresponding feature
     * @param feature: the feature (could be any string)
     *
     * @return feature permission if any, or null
     */
    override fun syFeatureToPermission(feature: String): SYPermission? = permissionProvider.syFeatureToPermission(feature)

    /**
     * Return the permission list of the current user
     * @return user's permissions
     */
    override fun syUserToPermissions(user: User): List<SYPermission>? = permissionProvider.syUserToPermissions(user)

    /**
     * Return the permission of the corresponding subscription plan

     * @return permissions
     */
    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? = permissionProvider.sySubscriptionPlanToPermission(planId)

    /**
     * Return the permission of the corresponding feature
     * @param feature: the key
     * @param team the team where the feature is asked

     * @return feature permission if any, or null
     */
    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? = permissionProvider.syTeamFeatureToPermission(feature, team)

    /**
     * Menu view
     */
    @Composable
    override fun MenuItemView(selected: Boolean) = menuItemProvider.MenuItemView(selected)

    override fun menuItem(): SYMenuItem = menuItemProvider.menuItem()
    override fun menuItemPath(): String = menuItemProvider.menuItemPath()
}
