package com.dratebex.androidcoresdk.core.modules.profile

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.foundation.UserLoginMethod
import com.dratebex.androidcoresdk.core.modules.media.SYMediaEventDelegate
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.FPUpdatePasswordView
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.settings.AccountSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.ProfileOwnerUser
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.UserProfileViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModuleEvent
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.User.UserServiceEventHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.feed.FeedServiceEventHandler
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYProfileModule(private val navigationProvider: SYProfileModuleNavigation = SYProfileModuleNavigation()): SYModule(),
    SYSinglePostModuleEvent,
    SYMenuItemProvider,
    SYDeepLinkHandler,
    SYMediaEventDelegate,
    UserServiceEventHandler,
    SYApplicationDelegate,
    FeedServiceEventHandler ,
    CustomNavigationProvider{

//  ProfileVMs for profile(this is the currentUser profile) and other user profile views
    var profileVM: UserProfileViewModel? = null
//      other users' profile view models are kept per user so several profile views can be active at the same time.
//      the dictionary maps userID : UserProfileVM
    var otherUserProfileVMs: MutableMap<String, UserProfileViewModel> = mutableMapOf()
//    Profile Edit Profile viewModel
    var profileSettingsVM: AccountSettingsViewModel? = null
//    reset password viewmodel
    var resetPWVM: ResetPasswordViewModel? = null
    var loginMethods: ArrayList<UserLoginMethod> =  arrayListOf()

    /**
     * This runs before the properties declared below it are initialized, so anything setTheModule
     * triggers right away must not rely on menuItemProvider, feedEventHandler or customScope.
     */
    init {
        navigationProvider.theModule = this
    }

    private val menuItemProvider = SYProfileModuleMenuProvider(this)

    /**
     * Created on the first feed event, not at construction.
     */
    val feedEventHandler: SYProfileModuleFeedEventHandler by lazy {
        SYProfileModuleFeedEventHandler(this)
    }

    override fun appBarActions(): TopAppBarActions? {
        return menuItemProvider.appBarActions()
    }

    /**
     * Determine if this module can handle a deeplink
     * - parameters:
     *   - deeplink: The `SYDeeplink` to check
     */
    override fun canHandle(deeplink: SYDeeplink) : Boolean {
        // Both values must match. A link with the right module but any other operation is not
        // claimed by this module.
        return deeplink.module == "resetPassword" && deeplink.operation == "reset.html" ;
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        return navigationProvider.customNavGraph(builder,controller, appStateVM)
    }

    /**
     * Handle a deeplink targeting this module
     * - parameters:
     *   - deeplink: The `SYDeeplink` to process
     */
    override fun handle(deeplink: SYDeeplink): Boolean {
        // The stored reset email is passed as the email argument; the reset token itself comes
        // from the deeplink params inside handleResetPassword.
        val token = SYUserSettings.shared.getLastResetPasswordEmail()

        return handleResetPassword(token, deeplink)
    }

    /**
     * Gets the menu item from the menu item provider
     */
    override fun menuItem(): SYMenuItem {
        return menuItemProvider.menuItem()
    }

    /**
     * Gets the menu item path from the menu item provider
     */
    override fun menuItemPath(): String {
        return menuItemProvider.menuItemPath()
    }

    /**
     * Renders the menu item view using the menu item provider
     */
    @Composable
    override fun MenuItemView(selected: Boolean) {
        menuItemProvider.MenuItemView(selected)
    }

    /**
     * Event handling method
     */
    override fun onApplicationStart() {
        return
    }

    /**
     * Handles user's current photo deletion
     * - parameter media: The media that was deleted
     */
    override fun onCurrentUserPhotoDelete(media: MediaViewItem) {
        // With no transcodes nothing is removed. If any transcode is a "coverImage" the cover is
        // cleared, otherwise the profile image.
        val transcodes = media.upload?.transcodes
        if(transcodes != null){
            var coverImage = transcodes.firstOrNull {
                it.transcodeType == "coverImage"
            }
            if (coverImage != null){
                Session.shared.currentUserProfile?.removeCoverImage()
            } else {
                Session.shared.currentUserProfile?.removeProfileImage()
            }

            Session.shared.currentUserProfile?.id
        }
    }

    override fun onFetchNewPost(postId: String) {
        return
    }

    override fun onMediaAlbumLoad(album: Album, user: User?, team: Team?) {
        return
    }

    /**
     * Handle session end by clearing all profile view model data
     */
    override fun onSessionEnd(logoutToken: String?) {
        // Dropping every cached view model and login method keeps the next session from seeing the
        // previous user's profile, settings or reset state.
        reset()
    }

    override fun onSessionResume() {
        return
    }

    override fun onSessionStart() {
        return
    }

    override fun onTeamPhotoDelete(teamId: String, media: MediaViewItem) {
        return
    }

    /**
     * Clear all cached view models and their data
     */
    fun reset() {
        // Clear profile view models
        profileVM = null
        otherUserProfileVMs.clear()

        // Clear login methods, settings and reset password view models
        loginMethods.clear()
        profileSettingsVM = null
        resetPWVM = null
    }

    override fun didPostDelete(postId: String) {
        return  feedEventHandler.didPostDelete(postId)
    }

    override fun didCreatePost(postIds: List<String>, isScheduled: Boolean?) {
        return  feedEventHandler.didCreatePost(postIds, isScheduled = isScheduled)
    }

    fun clearResetPasswordVM() {
        resetPWVM = null
    }

    /**
     * Handles reset password deep link
     * @param email The reset password email if given
     * @param deeplink The deeplink carrying the reset password token
     */
    fun handleResetPassword(email: String? = null, deeplink: SYDeeplink): Boolean {
        // Without a "token" param the link is not handled and false is returned. With one, true is
        // returned whether the reset continues directly or through the sheet.
        val token = deeplink.params["token"] as String?

        if (token != null){
            val resetPWVM = getResetPasswordVM()

            // The sheet is skipped only when a non-empty email is known and the view model accepts
            // it. A null or empty email, or a rejected one, falls through to the manual
            // confirmation sheet.
            if (email != null && email.isNotEmpty() && resetPWVM.canContinueWithDeeplink(email)) {
                resetPWVM.continueResetPasswordWith(email = email!!, token = token)
            } else {
                // An empty email is still prefilled here. Only null leaves the field and its title
                // untouched.
                if (email != null) {
                    resetPWVM.emailIDField.fieldTitle.value = "CONFIRM EMAIL ADDRESS"
                    SYAnnotatedString.updateTextFieldValue(resetPWVM.emailIDField.inputText, email)
                }
                resetPWVM.confirmToken =  token

                NavigationService.shared.customBottomSheetTopBar(
                    false, true, { BottomSheetService.shared.closeLastSheet(); clearResetPasswordVM() }, "", null)

                BottomSheetService.shared.show(
                    SYBottomSheetConfiguration(
                        customTitleView = bottomSheetTopBar,
                        customView = {
                            FPUpdatePasswordView(
                                vm = resetPWVM,
                                onUpdatePassword = {
                                    BottomSheetService.shared.closeLastSheet()
                                    clearResetPasswordVM()
                                }
                            )
                        },
                        buttons = arrayListOf(),
                        onDismiss = {
                            BottomSheetService.shared.closeLastSheet()
                            clearResetPasswordVM()
                        },
                    )
                )
            }


            return true

        } else {
            return false
        }
    }

//  returns a Profile View model for where UserID equals current user ID, created the first time. for other IDs one is created per user and kept in otherUserProfileVMs
    fun getProfileViewModel(userId: String, navController: NavHostController): UserProfileViewModel {
        // If no user is signed in, currentUser is null and every id, including the signed-in one,
        // goes to otherUserProfileVMs.
        val currentUser = Session.shared.currentUser

        if (userId == currentUser?.userId) {
            // The navController is used only when the view model is first created. Later calls
            // return the existing instance, still tied to the first controller, until reset.
            if (profileVM == null) {
                val currentUserFromCache = SYCache.shared.getProfileOwner(userId)
                profileVM = if (currentUserFromCache is ProfileOwnerUser) {
                    UserProfileViewModel(currentUserFromCache, navController = navController)
                } else {
                    val profileOwnerUser = ProfileOwnerUser(userId)
                    val instance = UserProfileViewModel(profileOwnerUser, navController = navController)
                    // Only the current user's new profile owner is written back to SYCache. Other
                    // users' fresh owners are not cached, so a later lookup after reset builds a
                    // new one again.
                    SYCache.shared.setProfileOwner(profileOwnerUser)
                    instance
                }
            }
            return profileVM!!
        } else {
            if (otherUserProfileVMs[userId] == null) {
                val otherUserFromCache = SYCache.shared.getProfileOwner(userId)
                otherUserProfileVMs[userId] = if (otherUserFromCache is ProfileOwnerUser) {
                    UserProfileViewModel(otherUserFromCache, navController = navController)
                } else {
                    val profileOwnerUser = ProfileOwnerUser(userId)
                    UserProfileViewModel(profileOwnerUser, navController = navController)
                }
            }
            return otherUserProfileVMs[userId]!!
        }
    }


    /// get a Profile Settings VM for Account Edit View, created the first time it is needed and kept until reset
    fun getProfileSettingsViewModel(navController: NavHostController): AccountSettingsViewModel {
        // Same lifetime rule as the profile view models: the first navController wins until reset.
        if (profileSettingsVM == null) {
            profileSettingsVM = AccountSettingsViewModel(navController = navController)
        }
        return profileSettingsVM!!
    }


    /**
     * Created on first use and kept until clearResetPasswordVM or reset, so the deeplink handler
     * and the sheet share one instance.
     */
    fun getResetPasswordVM(): ResetPasswordViewModel {
        if (resetPWVM == null) {
            resetPWVM = ResetPasswordViewModel()
        }
        return resetPWVM!!
    }

    /**
     * Handle user email change by refreshing the login methods
     */
    override fun didUserChangeEmail() {
        // This is fire-and-forget; the returned Error is discarded, so a failed refresh just
        // leaves loginMethods empty.
        customScope.launch {
            getLoginMethod()
        }

    }

    suspend fun getLoginMethod(): Error? {
        return  try {
            // The list is cleared before the fetch. On an exception it stays empty and the Error
            // carries the message; a null result from the service also leaves it empty and returns
            // null.
            synchronized(loginMethods) { loginMethods.clear() }
            val methods = UserService.shared.getLoginMethod()
            methods?.let{ synchronized(loginMethods) { loginMethods.clear(); loginMethods.addAll(it.filterNotNull()) } }
            return null
        }catch (error: Exception) {
            return Error(error.message)
        }
    }

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default rather than
     * the main thread.
     */
    val customScope = CoroutineScope(Job())

    /**
     * Handle user phone number change by refreshing the login methods
     */
    override fun didUserChangePhoneNumber() {
        customScope.launch {
            getLoginMethod()
        }
    }
}
