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
import stubs.server.communities
import stubs.server.feed

/** After logging in, the home feed shows a teammate's post, its heart likes it, and the
 *  teammate's next post is announced live, as is the next post of a followed page in the PAGES tab; a
 *  photo the CDN refuses to the app's cookies is loaded once the app has new ones; a sponsor's asset reaches the
 *  loading screen of an account powered by it. */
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
        // Ann's account is powered by a sponsor, whose asset the loading screen is given once she is signed in.
        synchronized(store) {
            store.billingState.accountFeatures[ann.id] = mutableSetOf("POWERED_BY")
            store.feed.campaigns.add(FeedState.Campaign("camp-loading", "splash", "loadingScreen", TestBackend.server.mediaBaseUrl + "/splash", null))
        }
        val page = synchronized(store) {
            store.communities.createCommunity("Riverside FC", "riverside-live", admin = bob).also {
                it.followers += ann.id
                store.communities.lastSeen[ann.id] = store.communities.post(it, bob, "Season opener on Friday").id // Ann has seen it
            }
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

        // Bob's next post is announced on the live-update session; the announcement brings it into the feed. (The
        // liked heart's animation never lets the screen idle: from here the test drives the clock.) Its photo is
        // refused with the app's CDN cookies, signed with a key pair rotated meanwhile, until the app has new ones.
        rule.mainClock.autoAdvance = false
        TestBackend.server.cdn.rotate()
        val photo = store.createUpload(bob, "bus.jpg", "image/jpeg", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, byteArrayOf(1, 2, 3)) }
        post(bob, team, "Bus leaves at 5").also { synchronized(store) { it.uploads = listOf(photo.id) } }
        screen.tap("Tap to view new updates")
        screen.awaitText("Bus leaves at 5")
        screen.await("photo not served after its refusal") {
            TestBackend.server.cdn.mediaAnswers.filter { it.first == photo.id }.map { it.second }.let { 403 in it && it.last() == 200 }
        }

        // So is the next post of a page Ann follows, in the PAGES tab.
        screen.tab("PAGES")
        screen.awaitText("Season opener on Friday")
        synchronized(store) { store.communities.post(page, bob, "Kickoff at noon") }
        screen.tapUntil("Tap to view new updates") { screen.showing("Kickoff at noon") }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-screen-test")
    }
}
