/*
 * Runs the account settings flows through the view models behind the settings screens and checks
 * each change in the server's store. Each test signs in its own user, fills form fields through
 * the type helper, then calls the view model methods. Most methods return an error, null on
 * success, through call. Some password checks return a Boolean. Others, like the passkey list or
 * the image upload, report only through state, which idleUntil polls for. The server starts once
 * per class under its own device id.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import android.os.Looper
import android.content.Context
import android.provider.Settings
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail.ChangeEmailViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changePassword.ChangePasswordViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber.ChangePhoneNumViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.ProfileEditViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.settings.AccountSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.settings.DeleteAccountViewModel
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.ProfileOwnerUser
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.UserProfileViewModel
import com.dratebex.call
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import stubs.server.ContactState
import stubs.server.StandInStore
import stubs.server.contacts

/**
 * The account settings against the stand-in server, through the view models the settings screens
 * use: a profile, the profile image, the hub's menu, edit profile, change e-mail, change password,
 * change phone number, privacy, delete account and the passkey list.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * A getter, so each use reads TestBackend.server.store afresh.
     */
    private val store get() = TestBackend.server.store

    /**
     * Makes a confirmed user named Ann Lee with password "secret1" and logs in by e-mail; the
     * later tests rely on both the names and the password.
     */
    private fun signIn(email: String): StandInStore.User {
        val user = store.createUser(email, null, null, null, null).also {
            it.confirmed = true
            it.firstName = "Ann"
            it.lastName = "Lee"
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        return user
    }

    /**
     * Passes the field's inputText and the new text to SYAnnotatedString.updateTextFieldValue; the
     * tests fill every form field through it.
     */
    private fun type(field: com.dratebex.androidcoresdk.component.SYTextFieldConfiguration, text: String) =
        SYAnnotatedString.updateTextFieldValue(field.inputText, text)

    @Test
    fun hubListsTheAccountItemsAndPrivacyGoesPrivate() {
        val user = signIn("hub@example.com")
        // A NavHostController on the app context is enough to build the view model; no navigation
        // is checked.
        val vm = AccountSettingsViewModel(NavHostController(ApplicationProvider.getApplicationContext()))
        assertNull(call { vm.fetchUserDetail() })
        // The menu is rebuilt from the user details fetched just before, so the order of these two
        // calls matters.
        assertNull(call { vm.rebuildMenuItem() })
        assertTrue("Change Email Address" in vm.menuItems)
        // A new user's privacy shows as Public.
        assertTrue("Privacy: Public" in vm.menuItems)
        assertTrue("Passkey" in vm.menuItems)
        assertEquals("Delete Account", vm.menuItems.last())

        // Changing privacy updates the store's user and the menu's wording alike.
        assertNull(call { vm.changeUserPrivacy("private") })
        assertEquals("private", user.privacy)
        assertTrue("Privacy: Private" in vm.menuItems)
    }

    @Test
    fun editProfileSavesTheNames() {
        val user = signIn("edit@example.com")
        val vm = ProfileEditViewModel()
        assertNull(call { vm.fetchUserDetail() })
        // The fetch fills the form from the server, here the last name signIn set.
        assertEquals("Lee", vm.lastName.inputText.value.text)
        type(vm.lastName, "Lowe")
        type(vm.citytownField, "Oslo")
        // The save button runs it in the view model's scope, on the main thread.
        assertNull(call(Dispatchers.Main) { vm.updateUserDetail() })
        assertEquals("Lowe", user.lastName)
        // The city is kept in the store's location map for the user, not on the user itself.
        assertEquals("Oslo", store.contacts.locations[user.id]?.get("city"))
    }

    @Test
    fun changeEmailAfterThePasswordCheck() {
        val user = signIn("mail@example.com")
        val vm = ChangeEmailViewModel()
        // Loads the current login method before any password check.
        assertNull(call { vm.getCurrentLoginMethod() })
        type(vm.passwordField, "wrong1")
        // verifyPassword returns a Boolean: false for a wrong password, true for the right one.
        assertFalse(call { vm.verifyPassword() })
        type(vm.passwordField, "secret1")
        assertTrue(call { vm.verifyPassword() })
        type(vm.newEmailField, "new@example.com")
        assertNull(call { vm.changeEmail() })
        assertEquals("new@example.com", user.email)
    }

    @Test
    fun changePhoneNumberWithTheTextedCode() {
        // A user with a phone number only, no e-mail, so the login below goes by phone.
        val user = store.createUser(null, "5551230001", "US", null, null).also {
            it.confirmed = true
            it.phoneVerified = true
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(phoneNumber = "5551230001", password = "secret1") })
        val vm = ChangePhoneNumViewModel()
        assertNull(call { vm.getCurrentPhoneNumber() })
        type(vm.passwordField, "secret1")
        assertTrue(call { vm.verifyPassword() })
        type(vm.newPhoneField, "5551230002")
        assertNull(call { vm.requestSMSVerification() })
        // A code that is not the one sent must be refused with this message.
        type(vm.phoneVerificationTokenField, "000000")
        assertEquals("Invalid verification code", call { vm.confirmPhoneVerificationToken() }?.message)
        // Reads the code the server recorded for the new number under "changePhone"; the !! fails
        // if none was sent.
        type(vm.phoneVerificationTokenField, store.lastCode("5551230002", "changePhone")!!)
        assertNull(call { vm.confirmPhoneVerificationToken() })
        // The number changes only once the right code is confirmed.
        assertEquals("5551230002", user.phoneNumber)
    }

    @Test
    fun changePasswordAfterThePasswordCheck() {
        val user = signIn("pw@example.com")
        val vm = ChangePasswordViewModel()
        type(vm.passwordField, "secret1")
        assertTrue(call { vm.verifyPassword() })
        type(vm.newPasswordField, "secret2")
        type(vm.newPasswordField2, "secret2")
        // The form needs the matching new password typed twice.
        assertTrue(vm.isFormValid())
        assertNull(call { vm.changePassword() })
        assertTrue(store.passwordMatches(user, "secret2"))
    }

    @Test
    fun deleteAccountNeedsThePassword() {
        val user = signIn("del@example.com")
        val vm = DeleteAccountViewModel()
        type(vm.passwordField, "wrong1")
        // A wrong password is refused with this message, and nothing is deleted.
        assertEquals("Incorrect password", call { vm.deleteAccount() }?.message)
        type(vm.passwordField, "secret1")
        assertNull(call { vm.deleteAccount() })
        // Deletion deactivates the account and ends every server session it had.
        assertTrue(user.id in store.contacts.deactivated)
        assertFalse(user.id in store.sessions.values)
    }

    @Test
    fun passkeysAreListedAndDeleted() {
        val user = signIn("keys@example.com")
        // The passkey is put straight into the store, so only the list call can bring it to the
        // app.
        store.contacts.passkeys.add(ContactState.Passkey(user.id, "cred-1", "Pixel 9"))
        // The one passkey module's view model; the !! fails if the module has none.
        val vm = SYModuleManager.shared.modules.filterIsInstance<SYPasskeyModule>().single().passkeyViewModel!!
        // listPasskeys and deletePasskey take no callback, so the test polls their state.
        vm.listPasskeys()
        idleUntil { vm.passkeys.isNotEmpty() }
        assertEquals(listOf("cred-1"), vm.passkeys.map { it.credentialId })
        vm.deletePasskey(vm.passkeys.single())
        idleUntil { vm.passkeys.isEmpty() }
        assertTrue(store.contacts.passkeys.none { it.userId == user.id })
    }

    @Test
    fun anotherUsersProfileShowsTheirNameAndStaysPrivateUntilContacts() {
        signIn("viewer@example.com")
        // Bo has no password and no session; only the viewer is signed in.
        val bo = store.createUser("bo@example.com", null, null, null, null).also {
            it.confirmed = true
            it.firstName = "Bo"
            it.lastName = "Ray"
        }
        val owner = ProfileOwnerUser(bo.id)
        // Loads Bo's details as seen by the viewer.
        assertNull(call { owner.fetchOwnerInfo(false) })
        assertEquals("Bo Ray", owner.ownerNameState.value)
        // The viewer and Bo are not contacts, and the profile reads as private to the viewer,
        // while a friend request is still offered.
        assertTrue(owner.isPrivateProfile)
        assertEquals(true, owner.canFriendInfo?.canFriend)
    }

    @Test
    fun profileImageIsUploadedAndSetThenRemoved() {
        val user = signIn("photo@example.com")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val owner = ProfileOwnerUser(user.id)
        val vm = ChangeProfileImageViewModel(UserProfileViewModel(owner, NavHostController(context)))
        // Path and mime type are set before the update call, which takes only the bitmap.
        vm.filePath = File(context.cacheDir, "avatar.jpg").path
        vm.mimeType = "image/jpeg"
        // An 8×8 bitmap; the upload goes on in the background and the test polls the store for it.
        vm.updateProfileImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).asImageBitmap())
        // The store maps (user id, "profileImage") to the id of the upload holding the image.
        idleUntil { store.contacts.images[user.id to "profileImage"] != null }
        val upload = store.uploads[store.contacts.images[user.id to "profileImage"]]
        assertEquals(user.id, upload?.ownerId)
        // The upload is the user's own and carries some bytes.
        assertTrue((upload?.bytes?.size ?: 0) > 0)

        call { owner.removeProfileImage() }
        // Removing the image clears the store's entry for it.
        assertNull(store.contacts.images[user.id to "profileImage"])
    }

    /**
     * Runs the looper's tasks that are due, without moving its clock, until done holds or 10 s
     * pass.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs once before the class's tests: sets the device id to "account-test" and touches
     * TestBackend.server so it starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "account-test")
            TestBackend.server
        }
    }
}
