/*
 * Holds the state behind the account settings screen and hands out the view models of its
 * sub-screens, each created on first use and then reused. The fetching flag and privacy live in
 * Compose state, and the menu lives in snapshot lists, so the UI recomposes when they change. A
 * privacy change runs server update, then re-fetch, then menu rebuild. The order matters because
 * the menu's privacy label is built from the privacy value that the re-fetch writes.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.utils.toast
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import android.widget.Toast
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItem
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItemProvider
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.view.addEmail.AddEmailViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.ProfileEditViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionViewModel
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.track.SYTrack

import androidx.navigation.NavHostController

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Drives the Settings list, dispatches sub-VMs, and rebuilds the menu.
 */
class AccountSettingsViewModel(
    val navController: NavHostController
) : ViewModel() {

    // ── Image sub-VMs, created once the current user's profile VM is available ──

    val changeCoverImageVM: ChangeCoverImageViewModel? by
        object : ReadOnlyProperty<Any?, ChangeCoverImageViewModel?> {
            // The cache is filled only once a current user and the profile module's view model
            // both exist. Until then each read returns null without caching, so a later read tries
            // again.
            private var value: ChangeCoverImageViewModel? = null
            override operator fun getValue(thisRef: Any?, property: KProperty<*>): ChangeCoverImageViewModel? {
                if (value == null) {
                    val userId = Session.shared.currentUserProfile?.id ?: return null
                    val profileVM = SYModuleManager.shared.findModule("SYProfileModule")
                        ?.let { (it as? SYProfileModule)?.getProfileViewModel(userId, navController) }
                        ?: return null
                    value = ChangeCoverImageViewModel(profileVM)
                }
                return value
            }
        }

    /**
     * Uses the same lazy, retry-until-available pattern as changeCoverImageVM, but wraps the
     * profile view model in ChangeProfileImageViewModel.
     */
    val changeProfileImageVM: ChangeProfileImageViewModel? by
        object : ReadOnlyProperty<Any?, ChangeProfileImageViewModel?> {
            private var value: ChangeProfileImageViewModel? = null
            override operator fun getValue(thisRef: Any?, property: KProperty<*>): ChangeProfileImageViewModel? {
                if (value == null) {
                    val userId = Session.shared.currentUserProfile?.id ?: return null
                    val profileVM = SYModuleManager.shared.findModule("SYProfileModule")
                        ?.let { (it as? SYProfileModule)?.getProfileViewModel(userId, navController) }
                        ?: return null
                    value = ChangeProfileImageViewModel(profileVM)
                }
                return value
            }
        }

    var profileEditVM: ProfileEditViewModel? = null

    /**
     * Creates a view model and stores it in profileEditVM on first read. Setting profileEditVM to
     * null makes the next read build a fresh one.
     */
    val editProfileVM: ProfileEditViewModel
        get() = profileEditVM ?: ProfileEditViewModel().also { profileEditVM = it }

    var deleteAccountVM: DeleteAccountViewModel = DeleteAccountViewModel()

    /**
     * The labels are displayed as plain strings. The module-provided entries are mirrored in
     * extraMenuItems, in the same order as their titles appear here.
     */
    var menuItems: SnapshotStateList<String> = SnapshotStateList()
    var extraMenuItems: SnapshotStateList<AccountSettingMenuItem> = SnapshotStateList()

    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }

    /**
     * Starts empty and is filled by fetchUserDetail; rebuildMenuItem turns it into the privacy
     * menu label.
     */
    private val privacyState = mutableStateOf("")
    var privacy: String
        get() = privacyState.value
        set(value) { privacyState.value = value }

    // ── Lazy sub-VMs ─────────────────────────────────────────────────────────

    private var addEmailVMField: AddEmailViewModel? = null
    /**
     * These backing fields are never reset in this class, so each getter below returns one
     * instance for the life of this view model.
     */
    private var changePasswordVMField: ChangePasswordViewModel? = null
    private var changeEmailVMField: ChangeEmailViewModel? = null
    private var changePhoneNumVMField: ChangePhoneNumViewModel? = null
    private var notificationSettingsVMField: NotificationSettingsViewModel? = null
    private var calendarSubscriptionVMField: CalendarSubscriptionViewModel? = null

    val addEmailVM: AddEmailViewModel get() {
        if (addEmailVMField == null) addEmailVMField = AddEmailViewModel()
        return addEmailVMField!!
    }

    val changePasswordVM: ChangePasswordViewModel get() {
        if (changePasswordVMField == null) changePasswordVMField = ChangePasswordViewModel()
        return changePasswordVMField!!
    }

    val changeEmailVM: ChangeEmailViewModel get() {
        if (changeEmailVMField == null) changeEmailVMField = ChangeEmailViewModel()
        return changeEmailVMField!!
    }

    val changePhoneNumVM: ChangePhoneNumViewModel get() {
        if (changePhoneNumVMField == null) changePhoneNumVMField = ChangePhoneNumViewModel()
        return changePhoneNumVMField!!
    }

    val notificationSettingsVM: NotificationSettingsViewModel get() {
        if (notificationSettingsVMField == null) notificationSettingsVMField = NotificationSettingsViewModel()
        return notificationSettingsVMField!!
    }

    // ── Calendar sub VM (created on demand, then reused) ─────────────────────

    fun subscriptionViewModel(team: Team? = null): CalendarSubscriptionViewModel {
        // The team only matters on the first call. For example, a first call with team A and a
        // later call with team B both return the view model built for team A.
        if (calendarSubscriptionVMField == null) {
            calendarSubscriptionVMField = CalendarSubscriptionViewModel(team = team)
        }
        return calendarSubscriptionVMField!!
    }

    // ── Network ──────────────────────────────────────────────────────────────

    suspend fun fetchUserDetail(): Error? {
        // The flag is reset on both the success path and the Exception path. A null user leaves
        // privacy unchanged but still counts as success, and a user with null privacy becomes
        // "public".
        fetchingInProgress = true
        return try {
            val user = UserService.shared.getUserDetail()
            if (user != null) {
                privacy = user.privacy ?: "public"
            }
            fetchingInProgress = false
            null
        } catch (e: Exception) {
            fetchingInProgress = false
            Error(e.message)
        }
    }

    /**
     * Stops at the first error returned. The parameter shadows the privacy property, so the stored
     * value comes only from the re-fetch, and the alert closes only after every step has run.
     */
    suspend fun changeUserPrivacy(privacy: String): Error? {
        UserService.shared.setUserPrivacy(privacy)?.let { return it }
        fetchUserDetail()?.let { return it }
        rebuildMenuItem()
        AlertViewService.shared.close()
        return null
    }

    /**
     * Asks the server to put the archived posts back on the timeline; the alert stays open after
     * a failure.
     */
    suspend fun restoreUserHiddenPost() {
        // A toast appears in both cases, but the alert closes only on success, leaving it open so
        // the user can retry.
        val error = FeedService.shared.restoreArchivedPost()
        val message = if (error == null) {
            AlertViewService.shared.close()
            "Please check your timeline in a few minutes. The posts should be restored within thirty minutes and will remain in your feed for one week."
        } else {
            error.message ?: "Unknown error"
        }
        SYApplication.toast(message, Toast.LENGTH_LONG)
    }

    // ── Page appear ──────────────────────────────────────────────────────────

    fun onAppear() {
        SYTrack.shared.trackScreen("settings", null)
    }

    // ── Menu builder ─────────────────────────────────────────────────────────

    suspend fun rebuildMenuItem(): Error? {
        // Clearing happens before any check, so on either early return below both lists stay
        // empty.
        menuItems.clear()
        extraMenuItems.clear()

        val profileModule = SYModuleManager.shared.findModule("SYProfileModule")
            as? SYProfileModule ?: return Error("SYProfileModule not found")
        // This must succeed before loginMethods is read further down.
        val loginMethodError = profileModule.getLoginMethod()
        if (loginMethodError != null) return loginMethodError

        menuItems.add("Edit Your Profile")
        menuItems.add("Change Your Profile Image")
        menuItems.add("Change Your Cover Image")
        menuItems.add("Subscribe to Calendar")
        menuItems.add("Notification Settings")
        menuItems.add("Change Password")

        // Capitalises only the first character, so "public" shows as "Privacy: Public".
        val privacyDisplay = privacy.replaceFirstChar { it.titlecase() }
        menuItems.add("Privacy: $privacyDisplay")

        menuItems.add("Restore Archived Posts")

        val loginMethods = profileModule.loginMethods
        // Exactly one of the two email entries is added; an empty loginMethods list gives "Add
        // Email Address" and no phone entry.
        if (loginMethods.any { it.email != null }) {
            menuItems.add("Change Email Address")
        } else {
            menuItems.add("Add Email Address")
        }
        if (loginMethods.any { it.phoneNumber != null }) {
            menuItems.add("Change Phone Number")
        }

        menuItems.add("Privacy Policy")
        menuItems.add("Terms of Services")

        // Entries from every module that implements AccountSettingMenuItemProvider go between the
        // terms entry and "Delete Account", in module order. With a phone entry present there are
        // 12 fixed labels before them, so the first extra title sits at index 12; without it, at
        // index 11.
        for (module in SYModuleManager.shared.modules) {
            val provider = module as? AccountSettingMenuItemProvider ?: continue
            for (item in provider.menuItems()) {
                extraMenuItems.add(item)
                menuItems.add(item.title)
            }
        }

        // Always added last, after any module-provided entries.
        menuItems.add("Delete Account")
        return null
    }
}
