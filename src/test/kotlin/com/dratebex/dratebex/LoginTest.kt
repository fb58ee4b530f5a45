/*
 * Logs in through the app's screens under Robolectric against the shared test server. A confirmed
 * user with a password is put in the server's store, and its credentials are typed into the login
 * form's first two text fields. The session's user must then be that user. The server is first
 * touched once per class, after the device's ANDROID_ID is set.
 */
package com.dratebex.dratebex

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Landing → Log In → e-mail and password of a user the server knows → signed in as that user. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun logsInWithEmailAndPassword() {
        val ann = TestBackend.server.store.createUser("ann@example.com", null, null, null, null).also {
            it.confirmed = true
            TestBackend.server.store.setPassword(it, "secret1")
        }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Log In")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Log In")).performClick()
        // The submit button on the form is also labelled Log In, so the form counts as open only
        // once "Forgot Password?" shows.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Forgot Password?")).fetchSemanticsNodes().isNotEmpty() }

        // Fields are taken by order: the e-mail comes first, then the password set above.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ann@example.com")
        fields[1].performTextInput("secret1")
        rule.onNode(hasText("Log In")).performClick()

        // The session's user is set on the main looper once the server accepted the login.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); Session.shared.currentUser != null }
        assertEquals(ann.id, Session.shared.currentUser?.userId)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "login-test")
            TestBackend.server
        }
    }
}
