package com.dratebex.dratebex

import android.provider.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.billingState

/** Support and the pro upsell in the drawer through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SupportScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    /** The user (unpaid, or one the server holds on the pro plan) signs in on the login screen and opens the side drawer. */
    private fun signInAndOpenTheDrawer(email: String, pro: Boolean = false): ActivityScenario<MainActivity> {
        store.createUser(email, null, null, null, null).also {
            it.confirmed = true; it.firstName = "Sam"; it.lastName = "Support"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
            if (pro) store.billingState.proUsers.add(it.id)
        }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        // The other test's session, if it ran first, is still on: LOG OUT in the drawer first.
        screen.await("no start screen", 30_000) { Session.shared.currentUser != null || screen.showing("Log In") }
        if (Session.shared.currentUser != null) screen.logOut()
        screen.logIn(email)
        screen.await("not signed in") { Session.shared.currentUser != null }
        compose.mainClock.autoAdvance = false
        screen.tap("Maybe Later")
        screen.openDrawer()
        return activity
    }

    private fun closeThePaywall() {
        screen.awaitText("Pro Monthly")
        screen.tap("Close")
        screen.await("paywall not closed") { !screen.showing("Pro Monthly") }
    }

    /** The drawer's support item opens the messenger, signed in with the user's identity and the server's hash.
     *  The unpaid user is offered "PREMIUM SUPPORT" too, by the billing module (its tap opens the side menu's
     *  paywall, not the messenger) and the drawer's pro widget invites the user to Pro; the messenger's own premium
     *  item needs the "PRO" role. The side menu's paywalls show, and close. */
    @Test
    fun supportItemOpensTheMessengerAsTheSignedInUser() {
        val activity = signInAndOpenTheDrawer("sam-support@example.com")
        val me = Session.shared.currentUser!!.userId
        screen.await("messenger not signed in") { Intercom.client().userId == me && !Intercom.client().userHash.isNullOrEmpty() }
        assertFalse(me in store.billingState.proUsers)
        screen.awaitText("Do everything faster with Pro.")
        assertEquals(1, compose.onAllNodes(hasText("PREMIUM SUPPORT")).fetchSemanticsNodes().size)
        Intercom.client().hideIntercom()
        screen.tap("PREMIUM SUPPORT")
        screen.await("drawer not closed") { SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Closed }
        assertFalse(Intercom.client().isMessengerVisible)
        // That paywall, as the drawer's PREMIUM one, is the billing stand-in's offering, closed with its close.
        closeThePaywall()
        screen.openDrawer()
        screen.tap("PREMIUM")
        closeThePaywall()

        screen.openDrawer()

        screen.tap("SUPPORT")
        screen.await("messenger not shown") { Intercom.client().isMessengerVisible }
        assertEquals(me, Intercom.client().userId)
        activity.close()
    }

    /** A user the server holds on the pro plan (the unpaid side is the test above) has the pro side from the app's
     *  start: the drawer's pro widget thanks the user, and the messenger offers its premium item in place of "Support". */
    @Test
    fun proUserGetsTheProSide() {
        val activity = signInAndOpenTheDrawer("pat-pro@example.com", pro = true)
        screen.awaitText("Thanks for choosing Pro!")
        assertFalse(screen.showing("Do everything faster with Pro."))
        assertEquals(2, compose.onAllNodes(hasText("PREMIUM SUPPORT")).fetchSemanticsNodes().size)
        assertFalse(screen.showing("SUPPORT", substring = false))
        // Both rows draw their icons (the messenger's, ic_side_bar_premium_support, as its item names).
        assertEquals(2, compose.onAllNodes(hasText("PREMIUM SUPPORT") and hasContentDescription("Navigation Icon")).fetchSemanticsNodes().size)
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "support-screens-test")
            TestBackend.server
        }
    }
}
