package com.dratebex.dratebex

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FeedState
import stubs.server.billingState
import stubs.server.feed

/**
 * The session against the stand-in server, through the app's own services as its screens call them:
 * sign up, log in, resume the session from the kept cookie behind the loading screen, log out.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    @Test
    fun signUpLogInResumeAndLogOut() {
        val activity = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Log In")).fetchSemanticsNodes().isNotEmpty() }

        // Sign-up by e-mail: the app asks for a code, then confirms the account with it and a password.
        assertNull(call { UserService.shared.createUser(email = "cy@example.com") })
        val user = store.users.single { it.email == "cy@example.com" }
        val token = store.lastCode("cy@example.com")
        assertNull(call { UserService.shared.confirmUser(emailConfirmToken = token, firstName = "Cy", lastName = "Lee", password = "secret1", function = {}) })
        assertTrue(user.confirmed)

        assertEquals("Invalid User Id or Password", call { SessionService.shared.login(userId = "cy@example.com", password = "wrong1") }?.message)
        assertNull(call { SessionService.shared.login(userId = "cy@example.com", password = "secret1") })
        assertTrue(user.id in store.sessions.values)

        // After a restart of the activity, without a user in memory, the app's start resumes the session from the kept cookie,
        // behind the loading screen, which shows the asset of the sponsor that Cy's account is powered by.
        synchronized(store) {
            store.billingState.accountFeatures[user.id] = mutableSetOf("POWERED_BY")
            store.feed.campaigns.add(FeedState.Campaign("camp-start", "splash", "loadingScreen", TestBackend.server.mediaBaseUrl + "/splash", null))
        }
        fun assetShown() = synchronized(store) { Triple("viewed", "camp-start", user.id) in store.feed.campaignEvents }
        activity.close()
        Session.shared.currentUser = null
        val again = ActivityScenario.launch(MainActivity::class.java)
        // The resume shows an endless progress indicator, so frames are advanced by hand instead of waiting for idle.
        val until = System.currentTimeMillis() + 10_000
        while ((Session.shared.currentUser == null || !assetShown()) && System.currentTimeMillis() < until) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(user.id, Session.shared.currentUser?.userId)
        assertTrue(assetShown())

        assertNull(call { UserService.shared.logout() })
        assertFalse(user.id in store.sessions.values)
        again.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // A phone has a device id; the app sends it with each request.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "session-test")
            TestBackend.server
        }
    }
}
