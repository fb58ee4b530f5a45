package com.dratebex.dratebex.shareExtension

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dratebex.TestBackend
import com.dratebex.dratebex.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job O1: text shared into the app from another app while nobody is signed in asks the user to log in first. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sharedTextWithoutSessionAsksToLogIn() {
        val share = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Great game today")
        ActivityScenario.launch<MainActivity>(share).use {
            compose.waitUntil(15_000) {
                compose.onAllNodes(hasText("No session found. Please log in first.")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "share-test")
            TestBackend.server
        }
    }
}
