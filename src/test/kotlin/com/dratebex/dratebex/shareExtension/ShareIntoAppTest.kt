/*
 * Launches the main activity with a plain-text ACTION_SEND intent while no one is signed in, and
 * waits for the no-session alert. It then closes the alert and recreates the activity. Once the
 * login screen shows, it checks that the alert does not come back.
 */
package com.dratebex.dratebex.shareExtension

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.dratebex.MainActivity
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Text shared into the app from another app while nobody is signed in asks the user to log in first. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest {
    /**
     * The rule is empty because ActivityScenario launches the activity with the share intent; the
     * rule only finds nodes and waits on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sharedTextWithoutSessionAsksToLogIn() {
        val share = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Great game today")
        ActivityScenario.launch<MainActivity>(share).use { scenario ->
            compose.waitUntil(15_000) {
                compose.onAllNodes(hasText("No session found. Please log in first.")).fetchSemanticsNodes().isNotEmpty()
            }
            // Turning the phone once the share is answered doesn't ask again.
            val screen = ScreenDriver(compose)
            screen.tap("OK")
            screen.await("alert not closed") { !screen.showing("No session found") }
            scenario.recreate()
            screen.awaitText("Log In")
            var frames = 0
            // The condition first turns true on its 202nd check, so the screen keeps running a
            // while, giving a late second alert time to appear before the assertion.
            screen.await("frames not run") { frames++ > 200 }
            assertFalse(screen.showing("No session found"))
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "share-test")
            // The value is discarded; the property is read only so its initialisation happens
            // before any test launches the activity.
            TestBackend.server
        }
    }
}
