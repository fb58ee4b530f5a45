package com.dratebex.androidcoresdk.core.modules.team

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.dratebex.MainActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The team screens as a signed-in user reaches them: the team list, a team's page and its settings. */
@RunWith(RobolectricTestRunner::class)
class TeamScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        until { result.isCompleted }
        return result.getCompleted()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                compose.onAllNodes(isRoot().not()).fetchSemanticsNodes()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.forEach { println("  on screen: " + it.text) }
                error("timed out")
            }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun teamListTeamPageAndSettings() {
        val me = store.createUser("ola@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Ola"; it.lastName = "Berg"; store.setPassword(it, "secret1")
        }
        val t = store.createTeam("Pumas", "team", me)
        assertNull(call { SessionService.shared.login(userId = "ola@example.com", password = "secret1") })
        val activity = ActivityScenario.launch(MainActivity::class.java)
        until { Session.shared.currentUser != null && NavigationService.shared.navController != null }

        shows("TEAMS")
        compose.onAllNodes(hasText("TEAMS"))[0].performClick()
        shows("Pumas")
        activity.onActivity { NavigationService.shared.navigateTo("team/${t.id}") }
        shows("MEMBERS")
        activity.onActivity { NavigationService.shared.navigateTo("team/${t.id}/settings") }
        shows("Add Members")
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "team-screens-test")
            TestBackend.server
        }
    }
}
