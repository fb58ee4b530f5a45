package com.dratebex.androidcoresdk.core.modules

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModuleAPI
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModuleAPI
import com.dratebex.androidcoresdk.core.modules.system.SystemStatusChecker
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import com.dratebex.dratebex.modules.search.SYSearchModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.FeedState
import stubs.server.StandInStore
import stubs.server.communities
import stubs.server.feed

/**
 * Search, community pages, the maintenance and offline banners, joining a team by its signup code,
 * a remote flag and link opening, signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReachTest {
    /**
     * Read on each use rather than kept, so it always follows the shared server's one store.
     */
    private val store get() = TestBackend.server.store
    private lateinit var me: StandInStore.User

    /**
     * Unlike an assertion, it simply stops at the deadline without failing; the asserts that
     * follow each wait decide the outcome.
     */
    private fun waitFor(millis: Long = 5_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Before
    fun signIn() {
        // A nanoTime-stamped e-mail keeps each test's user distinct, since the store outlives
        // single tests.
        me = store.createUser("me${System.nanoTime()}@example.com", null, null, null, null).also {
            it.confirmed = true
            it.firstName = "Me"
            it.lastName = "Test"
            store.setPassword(it, "secret1")
        }
        // SessionService.login answers null when the login succeeds, so any non-null value fails
        // here.
        assertNull(call { SessionService.shared.login(userId = me.email, password = "secret1") })
    }

    @Test
    fun searchFindsMyPosts() {
        val post = FeedState.Post("p-${System.nanoTime()}", me.id, null, "Kickoff moved to Saturday").also { store.feed.posts.add(it) }
        val model = (SYModuleManager.shared.findModule("SYSearchModule") as SYSearchModule).searchVM
        // Lowercase while the post says "Kickoff", so a match also shows the search ignores case.
        model.searchString = "kickoff"
        model.search(refresh = true)
        waitFor { !model.fetchingInProgress && model.sections["post"]?.dataSource?.isNotEmpty() == true }
        assertEquals(listOf(post.id), model.sections["post"]!!.dataSource.toList())
        // An empty result message goes with a non-empty result list.
        assertEquals("", model.searchResultMessage)

        // Asking for more after short pages fetches nothing, and the next search still looks in every type.
        model.search()
        waitFor { !model.fetchingInProgress }
        val later = FeedState.Post("p-${System.nanoTime()}", me.id, null, "Kickoff at noon").also { store.feed.posts.add(it) }
        // A refreshed search must find both posts, so the earlier paging call left no state that
        // hides the new one.
        model.search(refresh = true)
        waitFor { !model.fetchingInProgress && model.sections["post"]?.dataSource?.size == 2 }
        assertEquals(setOf(post.id, later.id), model.sections["post"]!!.dataSource.toSet())
    }

    @Test
    fun followAPageReadItAndTurnOnItsNotifications() {
        val page = store.communities.createCommunity("Riverside FC", "riverside")
        // Posted by a separate new user, so the feed the test reads holds nothing of its own
        // user's.
        store.communities.post(page, store.createUser("admin${System.nanoTime()}@example.com", null, null, null, null), "Season opener")
        assertNull(call { SYSponsoredPostModuleAPI.shared.followCommunity(page.id) })
        assertTrue(me.id in page.followers)

        val following = (SYModuleManager.shared.findModule("SYCommunityModule") as SYCommunityModule).followingCommunities
        call { following.findFollowingCommunities() }
        assertEquals("Riverside FC", following.find(page.id)?.name)
        val posts = call { SYCommunityModuleAPI.shared.fetchCommunityPosts(10, null, null, page.id, null, null, null) }
        assertEquals(listOf("Season opener"), posts?.map { it.message?.value })

        // Turning on notifications for all followed pages puts this user into the page's notified
        // set on the server.
        assertNull(call { following.setAllPushNotification(true) })
        assertTrue(me.id in page.notified)
        assertNull(call { SYSponsoredPostModuleAPI.shared.unfollowCommunity(page.id, null) })
        assertFalse(me.id in page.followers)
    }

    @Test
    fun maintenanceBannerFollowsTheStatusFile() {
        // With the store reporting the system not OK, a status check opens the full-screen cover,
        // and a later OK check closes it.
        store.systemOk = false
        SystemStatusChecker.shared.checkServer()
        waitFor { FullScreenCoverService.shared.vm.showModal }
        assertTrue(FullScreenCoverService.shared.vm.showModal)
        store.systemOk = true
        SystemStatusChecker.shared.checkServer()
        waitFor { !FullScreenCoverService.shared.vm.showModal }
        assertFalse(FullScreenCoverService.shared.vm.showModal)
    }

    @Test
    fun offlineBannerWhileTheNetworkHasNoInternet() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Empty capabilities mean the active network has no internet; the lost callbacks then tell
        // the app's listeners.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        // Longer than the default wait, because the offline cover takes more time to show.
        waitFor(8_000) { FullScreenCoverService.shared.vm.showModal }
        assertTrue(FullScreenCoverService.shared.vm.showModal)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        waitFor { !FullScreenCoverService.shared.vm.showModal }
        assertFalse(FullScreenCoverService.shared.vm.showModal)
    }

    @Test
    fun joinTeamBySignupCode() {
        val team = store.createTeam("Hawks")
        val signup = (SYModuleManager.shared.findModule("SYOnboardingModule") as SYOnboardingModule).signupViewModel
        // The team found by its signup code must be the one just created, and joining with that
        // code adds this user as a player.
        assertEquals(team.id, call { signup.findTeamBySignupCode(team.signupCode) }?.id)
        assertNull(call { signup.teamJoin(team.id, team.signupCode, "player") })
        assertEquals("player", team.members.single { it.userId == me.id }.role)
    }

    @Test
    fun remoteFlagTurnsOffSmsSignup() {
        // Set before this test's app started (see startServer); the app reads it at its start.
        val signup = (SYModuleManager.shared.findModule("SYOnboardingModule") as SYOnboardingModule).signupViewModel
        // Polled because the flag arrives only once the app has read the remote config seeded in
        // startServer.
        waitFor { signup.smsSignupDisabled }
        assertTrue(signup.smsSignupDisabled)
    }

    @Test
    fun plainHttpLinkOpensTheBrowser() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric records the started activity instead of opening a browser, so the intent can
        // be inspected.
        NavigationService.shared.openURL(app, "http://example.com/rules")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://example.com/rules", intent.dataString)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Runs once per class, before the app in any test starts, so the app reads this id and
            // the flag below from its very start.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "reach-test")
            TestBackend.server.store.remoteConfig["sms_signup_disabled"] = StandInStore.RemoteConfig(true)
        }
    }
}
