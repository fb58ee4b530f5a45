package com.dratebex.dratebex

import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import stubs.server.ContactState
import stubs.server.StandInCredentialManager
import stubs.server.StandInStore
import stubs.server.billingState
import stubs.server.contacts
import stubs.server.feed
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/** Contacts, the profile and the account settings through the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AccountScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun showing(text: String) = screen.showing(text)

    private fun awaitText(text: String) = screen.awaitText(text)

    private fun tap(text: String) = screen.tap(text)

    private fun user(first: String, password: String = "secret1"): StandInStore.User =
        store.createUser("${first.lowercase()}.${System.nanoTime()}@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = first; it.lastName = "Screens"; store.setPassword(it, password)
            // A user with a passkey isn't offered one after signing in.
            store.contacts.passkeys.add(ContactState.Passkey(it.id, "key-${it.id}", "Pixel of $first", KEY_MADE))
        }

    /** Signs [u] in and starts the app on its home screen. */
    private fun launchAs(u: StandInStore.User): ActivityScenario<MainActivity> {
        assertNull(call { SessionService.shared.login(userId = u.email, password = "secret1") })
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.await("not signed in") { Session.shared.currentUser?.userId == u.id && NavigationService.shared.navController != null }
        return activity
    }

    private fun openDrawerItem(item: String) {
        screen.openDrawer()
        tap(item)
    }

    private fun logOut(activity: ActivityScenario<MainActivity>) {
        openDrawerItem("LOG OUT")
        screen.await("still signed in") { Session.shared.currentUser == null }
        activity.close()
    }

    /** Finds the teammate [first] through SEARCH TEAMMATES, which the drawer then marks as the screen shown, and opens their profile. */
    private fun openTeammate(first: String) {
        openDrawerItem("SEARCH TEAMMATES")
        screen.openDrawer()
        screen.await("the drawer doesn't mark SEARCH TEAMMATES") {
            compose.onAllNodes(isSelected() and hasText("SEARCH TEAMMATES")).fetchSemanticsNodes().isNotEmpty()
        }
        tap("SEARCH TEAMMATES")
        type(0, first.lowercase())
        tap("$first Screens")
    }

    @Test
    fun searchRequestAcceptAndBothSeeEachOther() {
        val ann = user("Ann")
        val bob = user("Bob")
        // The teammate search finds teammates only.
        store.createTeam("Otters", "team", ann).also { store.join(it, bob, "player") }

        var activity = launchAs(ann)
        openTeammate("Bob")
        awaitText("Bob Screens")
        screen.tap(hasContentDescription("Settings"), "options")
        tap("Add Contact")
        screen.await("no request") { store.contacts.requests.any { it.fromId == ann.id && it.toId == bob.id } }
        val request = store.contacts.requests.single { it.fromId == ann.id && it.toId == bob.id }
        assertEquals("pending", request.status)
        logOut(activity)

        activity = launchAs(bob)
        screen.tab("ALERTS")

        tap("Accept")
        screen.await("not accepted") { request.status == "accepted" }
        screen.seeInContacts("Ann Screens")
        logOut(activity)

        activity = launchAs(ann)
        screen.seeInContacts("Bob Screens")
        activity.close()
    }

    /**
     * A pro user's profile shows the PRO badge that the server sends; a free viewer's tap on it opens the store's paywall.
     * The profile is opened from the team's MEMBERS, the only list that has told the app her badges.
     */
    @Test
    fun aProUsersBadgeOpensThePaywallForAFreeViewer() {
        val pia = user("Pia").also { store.billingState.proUsers.add(it.id) }
        val vic = user("Vic")
        store.createTeam("Larks", "team", pia).also { store.join(it, vic, "player") }
        val activity = launchAs(vic)
        screen.tab("TEAMS")
        tap("Larks")
        tap("MEMBERS")
        screen.tapUntil("Pia Screens") { NavigationService.shared.currentRoute() == "profile/{ownerId}" }
        tap("Time To Go Pro")
        awaitText("Pro Monthly")
        tap("Close")
        screen.await("paywall not closed") { !showing("Pro Monthly") }
        activity.close()
    }

    @Test
    fun editProfileFromAccountSettings() {
        // The edit form saves only with a valid birthdate.
        val cy = user("Cy").also { it.birthday = "05/17/1990" }
        val activity = launchAs(cy)

        // The Privacy Policy opens in the in-app web view; back on the settings, the menu button opens the drawer.
        openAccountSettings(activity)
        screen.tapUntil("Privacy Policy") { NavigationService.shared.currentRoute()?.startsWith("webview") == true }
        activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        awaitText("Privacy Policy")
        screen.await("the drawer stays switched off") { showing("SLIDE MENU") }
        // The menu button is the bar's leftmost button on screen (the list's first row, wider, may reach into the bar's band).
        screen.tapTopBar("the menu button opened no drawer over the settings", { it.filter { n -> n.boundsInRoot.width in 1f..100f && n.boundsInRoot.left >= 0f }.minBy { n -> n.boundsInRoot.left } }) {
            SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Open && showing("SLIDE MENU")
        }

        // The first name is changed on "Edit Your Profile" and saved.
        openAccountSettings(activity)
        screen.tapUntil("Edit Your Profile") { compose.onAllNodes(hasSetTextAction() and hasText("Cy")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Cy")).apply { performTextClearance(); performTextInput("Cyd") }
        tap("Save")
        screen.await("name not saved") { cy.firstName == "Cyd" }
        activity.close()
    }

    /** A user with no birthdate on record types one on "Edit Your Profile" and saves it. */
    @Test
    fun editProfileTakesABirthdateWhenNoneWasSet() {
        val di = user("Di")
        val activity = launchAs(di)
        openAccountSettings(activity)
        screen.tapUntil("Edit Your Profile") { compose.onAllNodes(hasSetTextAction() and hasText("Di")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("BIRTHDATE")).performTextInput("02111990")
        tap("Save")
        screen.await("birthdate not saved") { di.birthday == "02/11/1990" }
        activity.close()
    }

    private fun openAccountSettings(activity: ActivityScenario<MainActivity>) {
        openDrawerItem("ACCOUNT SETTINGS")
        screen.await("drawer not closed") { SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Closed }
    }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /** Types [text] into text field [index] once it shows. */
    private fun type(index: Int, text: String) = screen.await("no text field $index") {
        fields().fetchSemanticsNodes().size > index && runCatching { fields()[index].performTextInput(text) }.isSuccess
    }

    @Test
    fun changePasswordLogOutAndSignInWithIt() {
        val dee = user("Dee")
        val activity = launchAs(dee)

        // The password is changed after the current one is checked ...
        openAccountSettings(activity)
        screen.tapUntil("Change Password") { fields().fetchSemanticsNodes().size == 1 }
        // Its Forgot password? wizard: Check Your Email's close goes back one step, the e-mail entry's back leaves the wizard.
        tap("Forgot password?")
        screen.await("no reset form") { showing("Use ") }
        if (showing("Use email instead")) tap("Use email instead")
        awaitText("Use phone number instead")
        type(1, dee.email!!)
        tap("Next")
        awaitText("Check Your Email")
        screen.tapSheetBar()
        screen.await("close went not back to the e-mail entry") { showing("Use ") && !showing("Check Your Email") }
        screen.tapSheetBar()
        screen.await("back left not the wizard") { !showing("Use ") && fields().fetchSemanticsNodes().size == 1 }
        type(0, "secret1")
        tap("Next")
        awaitText("Password must be at least 6 characters.")
        screen.await("no new password fields") { fields().fetchSemanticsNodes().size == 2 }
        type(0, "secret2")
        type(1, "secret2")
        tap("Update")
        screen.await("password not changed") { store.passwordMatches(dee, "secret2") }

        // ... the user logs out and signs in with the new one.
        logOut(activity)
        // The new password signs in (the login screen's own flow is covered elsewhere).
        assertNull(call { SessionService.shared.login(userId = dee.email, password = "secret2") })
    }

    /** Cancel closes the privacy and the restore alerts; the profile stays public and no restore is asked for. */
    @Test
    fun cancelKeepsPrivacyAndArchivedPosts() {
        val gus = user("Gus")
        val activity = launchAs(gus)
        openAccountSettings(activity)
        screen.tapUntil("Privacy: Public") { showing("CHANGE USER PRIVACY?") }
        screen.cancel("CHANGE USER PRIVACY?")
        screen.tapUntil("Restore Archived Posts") { showing("RESTORE ARCHIVED POST") }
        screen.cancel("RESTORE ARCHIVED POST")
        assertEquals("public", gus.privacy)
        assertEquals(emptyList<Any>(), store.feed.restoreJobs.filter { it.first == gus.id })
        activity.close()
    }

    @Test
    fun goPrivateDeleteThePasskeyAndTheAccount() {
        val eve = user("Eve")
        val activity = launchAs(eve)

        // The profile goes private.
        openAccountSettings(activity)
        screen.tapUntil("Privacy: Public") { compose.onAllNodes(hasText("Change")).fetchSemanticsNodes().isNotEmpty() }
        tap("Change")
        // The alert stays until the app has read the change back; its close, coming later, would close the passkey's alert.
        screen.await("not private") { eve.privacy == "private" && !showing("CHANGE USER PRIVACY?") }

        // The passkey is deleted from the passkey list.
        screen.tapUntil("Passkey") { showing("Pixel of Eve") }
        // Its date shows as the server wrote it.
        awaitText(SimpleDateFormat("MM/dd/yyyy, h:mm a", Locale.US).format(Date.from(KEY_MADE)))
        // The row's delete button sits next to the device name.
        screen.tap(hasClickAction() and (hasAnySibling(hasText("Pixel of Eve")) or hasAnySibling(hasAnyDescendant(hasText("Pixel of Eve")))), "passkey's delete")
        tap("Delete")
        screen.await("passkey not deleted") { store.contacts.passkeys.none { it.userId == eve.id } }

        // A new passkey is added through the phone's passkey prompt and listed.
        StandInCredentialManager.approvePasskeys = true
        tap("Add Passkey")
        screen.await("no passkey added") { store.contacts.passkeys.any { it.userId == eve.id } }
        awaitText(Build.MODEL)
        StandInCredentialManager.approvePasskeys = false

        // The account is deleted with the password; the user is signed out.
        openAccountSettings(activity)
        screen.tapUntil("Delete Account") { fields().fetchSemanticsNodes().size == 1 }
        type(0, "secret1")
        tap("Send")
        screen.await("account not deleted") { eve.id in store.contacts.deactivated && Session.shared.currentUser == null }
        activity.close()
    }

    companion object {
        /** When the users' passkeys were made, to the nanosecond as the server's clock may tell it. */
        val KEY_MADE: Instant = Instant.parse("2026-12-17T10:22:05.123456789Z")

        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "account-screens-test")
            // A phone with the system WebView installed (otherwise the app sends links to the browser).
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
            TestBackend.server
        }
    }
}
