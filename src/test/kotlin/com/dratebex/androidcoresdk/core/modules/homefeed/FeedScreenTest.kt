package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.post
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.store
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.user
import com.dratebex.dratebex.MainActivity
import com.dratebex.dratebex.modules.loadingScreen.LoadingScreenModule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.FeedState
import stubs.server.billingState
import stubs.server.feed

/** B1 and B6 on the screen: after logging in, the home feed shows a teammate's post, and its heart likes it; a sponsor's asset
 * reaches the loading screen of an account powered by it (A3). */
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
        // A3: Ann's account is powered by a sponsor, whose asset the loading screen is given once she is signed in.
        synchronized(store) {
            store.billingState.accountFeatures[ann.id] = mutableSetOf("POWERED_BY")
            store.feed.campaigns.add(FeedState.Campaign("camp-loading", "splash", "loadingScreen", TestBackend.server.mediaBaseUrl + "/splash", null))
        }

        screen.logIn("ann0@example.com")

        screen.await("no post in the feed", 30_000) { screen.showing("Practice moved to 6pm") }
        // The passkey offer, a sheet that comes 3 s into each session, is put off first: had it come over the card, it would take the tap.
        screen.tap("Maybe Later")

        // The heart on the card likes the post on the server.
        screen.tap("Like")
        screen.await("not liked") { synchronized(store) { ann.id in p.likes } }
        val loading = SYModuleManager.shared.findModule("LoadingScreenModule") as LoadingScreenModule
        screen.await("no sponsor asset for the loading screen") { loading.loadingScreenVM.assetDisplay?.campaignId == "camp-loading" }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-screen-test")
    }
}
