package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.post
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.store
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.user
import com.dratebex.dratebex.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B1 and B6 on the screen: after logging in, the home feed shows a teammate's post, and its heart likes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the card's toolbar is in view
class FeedScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val screen = ScreenDriver(rule)

    @Test
    fun homeFeedShowsATeammatesPostAfterLogin() {
        val bob = user("bob0@example.com").also { it.firstName = "Bob" }
        val ann = user("ann0@example.com").also { store.setPassword(it, "secret1"); it.showWelcomeCard = false }
        val team = store.createTeam("Hawks", owner = bob).also { store.join(it, ann, "player") }
        val p = post(bob, team, "Practice moved to 6pm")

        screen.logIn("ann0@example.com")

        screen.await("no post in the feed", 30_000) { screen.showing("Practice moved to 6pm") }
        // The passkey offer, a sheet that comes 3 s into each session, is put off first: had it come over the card, it would take the tap.
        screen.tap("Maybe Later")

        // The heart on the card likes the post on the server.
        screen.tap("Like")
        screen.await("not liked") { synchronized(store) { ann.id in p.likes } }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-screen-test")
    }
}
