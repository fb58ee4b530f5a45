package com.dratebex.dratebex

import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavGraph
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ContactState
import stubs.server.contacts

/** The signed-out and signed-in app shell through its screens: log in, bottom tabs, drawer logout, log in again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ShellScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    private val store get() = TestBackend.server.store

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /** Fills the login form (the last login id stays in its field) and taps "Log In". */
    private fun submitLogin(email: String, password: String) {
        screen.awaitText("Forgot Password?")
        screen.await("no login fields") { fields().fetchSemanticsNodes().size >= 2 }
        fields()[0].apply { performTextClearance(); performTextInput(email) }
        fields()[1].apply { performTextClearance(); performTextInput(password) }
        screen.tap("Log In")
    }

    /** Opens the login form from the landing; a tap in the landing's first frames after a logout is lost, so it is tapped again. */
    private fun openLoginForm() = screen.tapUntil("Log In") { screen.showing("Forgot Password?") }

    private fun logOut() {
        screen.logOut()
        screen.awaitText("Log In")
    }

    @Test
    fun wrongThenRightPasswordTabsLogoutAndLogInAgain() {
        val dee = store.createUser("dee@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Dee"; it.lastName = "Shell"; store.setPassword(it, "secret1")
        }
        // A user with a passkey isn't offered one after signing in.
        val fay = store.createUser("fay@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Fay"; it.lastName = "Shell"; store.setPassword(it, "secret3")
            store.contacts.passkeys.add(ContactState.Passkey(it.id, "key-${it.id}", "Pixel of Fay"))
        }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        openLoginForm()

        // A wrong password leaves the user signed out and shows the app's error under the form.
        submitLogin("dee@example.com", "wrong12")
        screen.awaitText("YOUR EMAIL OR PASSWORD IS INCORRECT")
        assertEquals(null, Session.shared.currentUser)

        submitLogin("dee@example.com", "secret1")
        screen.await("not signed in") { Session.shared.currentUser != null }
        assertEquals(dee.id, Session.shared.currentUser?.userId)
        compose.mainClock.autoAdvance = false

        // After a password login the app offers a passkey; "Maybe Later" puts the prompt away.
        screen.tap("Maybe Later")

        // Each bottom tab opens its own screen; the calendar stays open for the logout below, whose reset of the
        // calendar's state runs while the calendar is shown.
        for ((tab, shows) in listOf("CALENDAR" to "Manage Your Schedule", "CHAT" to "No chats yet", "TEAMS" to "Get started with a Team/Group", "HOME" to "Share a post", "CALENDAR" to "Manage Your Schedule")) {
            screen.tap(tab)
            screen.awaitText(shows)
        }
        // The bottom bar's tabs keep one entry per tab: below the tab shown there is only the home feed.
        for ((tab, shows) in listOf("CHAT" to "No chats yet", "CALENDAR" to "Manage Your Schedule")) {
            screen.tab(tab)
            screen.awaitText(shows)
        }
        assertEquals(listOf("mainfeed", "procalendar"), NavigationService.shared.navController!!.currentBackStack.value
            .filter { it.destination !is NavGraph }.map { it.destination.route })

        // LOG OUT in the side drawer signs out and brings back the landing.
        logOut()

        // Again in the same app: another user (with a passkey) signs in, lands on the home feed and logs out at once,
        // before the passkey offer's wait is over ...
        openLoginForm()
        submitLogin("fay@example.com", "secret3")
        screen.await("not signed in") { Session.shared.currentUser?.userId == fay.id }
        val signedIn = System.currentTimeMillis()
        screen.awaitText("Share a post")
        assertEquals("mainfeed", NavigationService.shared.currentRoute())
        logOut()

        // ... no offer from that ended session shows on the landing once the wait (3 s) is over, and the first user,
        // signing in again, is offered a passkey again and lands on the home feed.
        screen.await("the offer's wait not over") { System.currentTimeMillis() > signedIn + 3_500 }
        assertFalse(screen.showing("Maybe Later"))
        openLoginForm()
        submitLogin("dee@example.com", "secret1")
        screen.await("not signed in") { Session.shared.currentUser?.userId == dee.id }
        screen.awaitText("Maybe Later")
        screen.awaitText("Share a post")
        assertEquals("mainfeed", NavigationService.shared.currentRoute())
        // An offer left open at a logout goes with its session: the landing doesn't show it.
        logOut()
        screen.await("the offer outlives its session") { !screen.showing("Maybe Later") }
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "shell-screens-test")
            TestBackend.server
        }
    }
}
