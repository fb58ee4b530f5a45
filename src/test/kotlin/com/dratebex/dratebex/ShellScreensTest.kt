package com.dratebex.dratebex

import android.os.Looper
import android.provider.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-out and signed-in app shell through its screens: log in, bottom tabs, drawer logout (jobs A6, A9, A12-A15). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ShellScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    /** Advances frames by hand until [done] holds (screens with endless progress indicators never idle). */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "$what; route " + NavigationService.shared.currentRoute() + "; " + shown() }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun awaitText(text: String) =
        await("\"$text\" not shown") { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun shown(): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
            if (n.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Text)) out.add(n.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString())
            n.children.forEach { walk(it) }
        }
        compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { walk(it) }
        return out
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun wrongThenRightPasswordTabsAndLogout() {
        val dee = store.createUser("dee@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Dee"; it.lastName = "Shell"; store.setPassword(it, "secret1")
        }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Log In")
        compose.onNode(hasText("Log In")).performClick()
        awaitText("Forgot Password?")

        // A6: a wrong password leaves the user signed out and shows the app's error under the form.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("dee@example.com")
        fields[1].performTextInput("wrong12")
        compose.onNode(hasText("Log In")).performClick()
        awaitText("YOUR EMAIL OR PASSWORD IS INCORRECT")
        assertEquals(null, Session.shared.currentUser)

        compose.onAllNodes(hasSetTextAction())[1].let {
            it.performTextClearance()
            it.performTextInput("secret1")
        }
        compose.onNode(hasText("Log In")).performClick()
        await("not signed in") { Session.shared.currentUser != null }
        assertEquals(dee.id, Session.shared.currentUser?.userId)
        compose.mainClock.autoAdvance = false

        // After a password login the app offers a passkey; "Maybe Later" puts the prompt away.
        awaitText("Maybe Later")
        compose.onNode(hasText("Maybe Later")).performClick()

        // A14: each bottom tab opens its own screen; the calendar stays open for the logout below, whose reset of the
        // calendar's state runs while the calendar is shown.
        for ((tab, screen) in listOf("CALENDAR" to "Manage Your Schedule", "CHAT" to "No chats yet", "TEAMS" to "Get started with a Team/Group", "HOME" to "Share a post", "CALENDAR" to "Manage Your Schedule")) {
            compose.onAllNodes(hasText(tab))[0].performClick()
            awaitText(screen)
        }

        // A12/A14: LOG OUT in the side drawer signs out and brings back the landing.
        activity.onActivity { GlobalScope.launch(Dispatchers.Main) { SYTopAppBarConfiguration.shared.drawerState?.snapTo(DrawerValue.Open) } }
        await("drawer not open") { SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Open }
        compose.onNode(hasText("LOG OUT")).performClick()
        await("still signed in") { Session.shared.currentUser == null }
        awaitText("Log In")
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
