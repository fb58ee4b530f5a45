/*
 * Drives the home feed, posting, scheduled-post and sponsor-asset view models straight from the
 * tests, with no screens, and checks both the view models' state and what landed in the server's
 * store. Each test seeds users, teams and posts through FeedTestSupport and signs in, so the app
 * holds a session. It then calls view model methods and waits for their callbacks, or polls the
 * main looper until the work ends. The feed's assertions read item ids back from the data source
 * and look each post up in SYCache, which the fetch fills. The server is started once for the
 * class, under its own device id.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.awaitCallback
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.logIn
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.post
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.store
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.user
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.waitFor
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.HomeFeedDatasource
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostsViewModel
import com.dratebex.androidcoresdk.core.modules.poweredby.SYPoweredByModule
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingType
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.foundation.collapsed
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.FeedState
import stubs.server.feed
import java.time.LocalDateTime

/** The home feed and posting, through the view models its screens call, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * A getter, so each use looks the module up again in the shared manager; the cast throws if
     * nothing is registered under that name.
     */
    private val homeFeed get() = SYModuleManager.shared.findModule("SYHomeFeedModule") as SYHomeFeedModule

    /** The feed loads at sign-in with the viewer's likes, pages on, and a refresh brings a new post to the top. */
    @Test
    fun readsPagesAndRefreshesTheHomeFeed() {
        val bob = user("bob1@example.com")
        val team = store.createTeam("Hawks", owner = bob)
        val other = store.createTeam("Others", owner = bob)
        // Fifteen posts made oldest first; the feed lists newest first, so posts[14] ("post 15")
        // should lead it.
        val posts = (1..15).map { post(bob, team, "post $it") }
        // Ann never joins this team, so this post must stay out of her feed; the full-list check
        // after the second page would fail if it showed.
        post(bob, other, "not for ann")
        val ann = logIn("ann1@example.com")
        // Membership and the like are added only after logIn has waited out the module's
        // session-start refresh, so the fetches below are the first to see them.
        store.join(team, ann, "player")
        posts[14].likes.add(ann.id)

        // A view model of the test's own, separate from the module's feedViewModel, fetching
        // through a new HomeFeedDatasource.
        val vm = FeedViewModel(HomeFeedDatasource())
        // fetchFeed(true) is the first-page fetch; its callback gets null on success.
        assertNull(awaitCallback { vm.fetchFeed(true, it) })
        // The first page holds ten ids: posts 15 down to 6.
        assertEquals(posts.reversed().take(10).map { it.id }, vm.dataSource.items)
        // The viewer's like comes back with the post; the !! fails if the fetch did not put the
        // post in SYCache.
        assertTrue(SYCache.shared.getPost(posts[14].id)!!.liked.value)

        // fetchFeed(false) loads the next page, appending posts 5 down to 1, so items now hold all
        // fifteen, newest first.
        assertNull(awaitCallback { vm.fetchFeed(false, it) })
        assertEquals(posts.reversed().map { it.id }, vm.dataSource.items)

        // Made after the pages were read, so only the refresh below can bring it in.
        val newest = post(bob, team, "fresh")
        assertNull(awaitCallback { vm.fetchFeed(true, it) })
        // A first-page fetch puts the new post at the top of the items.
        assertEquals(newest.id, vm.dataSource.items.first())
        assertEquals("fresh", SYCache.shared.getPost(newest.id)!!.message.value)
    }

    /** The feed's grouping rule: posts made together for several teams show as one group, the first open and the rest collapsed. */
    @Test
    fun groupsAMultiTeamPostInTheFeed() {
        // Hal owns all the teams he posts to, so every post is in his feed.
        val hal = logIn("hal1@example.com")
        val teams = (1..3).map { store.createTeam("T$it", owner = hal) }
        val single = post(hal, teams[0], "alone")
        // Three posts sharing multiPostId "m-1" are made after "alone", so the feed reads
        // group[2], group[1], group[0], single.
        val group = teams.map { post(hal, it, "to all").also { p -> p.multiPostId = "m-1" } }

        val vm = FeedViewModel(HomeFeedDatasource())
        assertNull(awaitCallback { vm.fetchFeed(true, it) })
        val shown = vm.dataSource.items.map { SYCache.shared.getPost(it as String)!! }
        assertEquals((listOf(single) + group).reversed().map { it.id }, shown.map { it.id })
        // Only the group's first shown post, group[2], is flagged first; "alone" carries none of
        // the three flags.
        assertEquals(listOf(true, false, false, false), shown.map { it.isFirstMultiPost })
        // The rest of the group, positions 1 and 2, is collapsed.
        assertEquals(listOf(false, true, true, false), shown.map { it.collapsed })
        // The group's last shown post, group[0] at position 2, is flagged last.
        assertEquals(listOf(false, false, true, false), shown.map { it.isLastMultiPost })
    }

    /** The welcome card shows in the first sessions and turns itself off, on the server too, from the sixth on. */
    @Test
    fun welcomeCardShowsInTheFirstSessionsOnly() {
        // The module outlives each test's application; an earlier test's session ends as a logout ends it.
        homeFeed.onSessionEnd(null)
        val cy = logIn("cy1@example.com")
        // waitFor returns quietly on timeout, so the assertion after it is what fails.
        waitFor { homeFeed.feedViewModel.showWelcomeCard.value }
        assertTrue(homeFeed.feedViewModel.showWelcomeCard.value)

        // logIn made one session; these five bring the count to six, from where the card should be
        // off.
        repeat(5) {
            homeFeed.onSessionStart()
            waitFor { homeFeed.feedViewModel.dataSource.didInitialFetch }
        }
        waitFor { !homeFeed.feedViewModel.showWelcomeCard.value }
        assertFalse(homeFeed.feedViewModel.showWelcomeCard.value)
        // cy is the store's own user object, so this checks that the server's copy was turned off
        // as well.
        assertFalse(cy.showWelcomeCard)
    }

    /** A poll posted to the user's own feed and a team is one post per target, sharing a multiPostId. */
    @Test
    fun createsAPollPostToMyFeedAndATeam() {
        val dee = logIn("dee1@example.com")
        val team = store.createTeam("Owls", owner = dee)
        val vm = PostingViewModel()
        // The user's own feed counts as one target, and each selected team as another.
        vm.includesMyFeed = true
        vm.selectedTeams.add(team.id)
        vm.postType = PostingType.Poll
        vm.pollEditorInputText = TextFieldValue("Pizza or tacos?")
        vm.pollOptions.add(SYTextFieldConfiguration("Pizza"))
        vm.pollOptions.add(SYTextFieldConfiguration("Tacos"))
        // call returns the error createPost reports; null means each post was made.
        assertNull(call { vm.createPost() })

        val made = store.feed.posts.filter { it.authorId == dee.id }
        // The store holds the own-feed post (no team) first, then the team's.
        assertEquals(listOf(null, team.id), made.map { it.teamId })
        // Both posts share a single multiPostId.
        assertEquals(1, made.map { it.multiPostId }.distinct().size)
        assertEquals(listOf("Pizza", "Tacos"), made[1].poll!!.choices.map { it.desc })
        // The poll's question is saved as the post's message.
        assertEquals("Pizza or tacos?", made[1].message)
    }

    /** A scheduled post is listed, edited and deleted. */
    @Test
    fun schedulesEditsAndDeletesAPost() {
        val eve = logIn("eve1@example.com")
        val team = store.createTeam("Bees", owner = eve)
        val posting = PostingViewModel()
        posting.selectedTeams.add(team.id)
        posting.textEditorInputText = TextFieldValue("later")
        // Set a day ahead, so the post goes to the store's scheduled list rather than to the feed.
        posting.setSchedule(LocalDateTime.now().plusDays(1))
        assertNull(call { posting.createPost() })
        assertEquals(listOf("later"), store.feed.scheduled.filter { it.authorId == eve.id }.map { it.message })

        val vm = ScheduledPostsViewModel()
        // syncScheduledPosts takes no callback, so the test polls until posts arrive.
        vm.syncScheduledPosts()
        waitFor { vm.posts.isNotEmpty() }
        // Returns a posting view model loaded with the scheduled post; the edit goes through it.
        val edit = vm.setScheduledPostForEditing(vm.posts.single())
        edit.textEditorInputText = TextFieldValue("later, edited")
        assertNull(call { edit.updateScheduledPost() })
        val scheduled = store.feed.scheduled.single { it.authorId == eve.id }
        assertEquals("later, edited", scheduled.message)
        // The edit keeps the post's target team.
        assertEquals(listOf(team.id), scheduled.targetIds)

        assertNull(call { vm.deleteScheduledPost(vm.posts.single()) })
        assertTrue(store.feed.scheduled.none { it.authorId == eve.id })
        // Deleting also drops the post from the view model's own list.
        assertTrue(vm.posts.isEmpty())
    }

    /** The feed screen's sponsor asset is fetched, and its showing and a tap are reported. */
    @Test
    fun fetchesAndReportsTheFeedSponsorAsset() {
        // A campaign placed on "mainFeedScreen", with image and link on the loopback address.
        val campaign = FeedState.Campaign("camp-1", "banner-a", "mainFeedScreen", "http://127.0.0.1/a.png", "http://127.0.0.1/go")
        // Written under the store's lock, like the other direct writes to it.
        synchronized(store) { store.feed.campaigns.add(campaign) }
        val gus = logIn("gus12@example.com")
        val module = SYModuleManager.shared.findModule("SYPoweredByModule") as SYPoweredByModule
        call { module.loadAssetsForFeedScreen() }
        // The !! fails if loading produced no feed-screen asset.
        val display = module.feedScreenAssetDisplay!!
        assertEquals("camp-1", display.campaignId)
        assertEquals(4, display.frequencyObj?.frequency)
        assertNull(call { module.setCampaignAssetViewed(display) })
        assertNull(call { module.setCampaignAssetClicked(display) })
        // The store records events in order, each with its kind, the campaign id and the viewer's
        // id.
        assertEquals(listOf(Triple("viewed", "camp-1", gus.id), Triple("clicked", "camp-1", gus.id)), store.feed.campaignEvents)
    }

    /**
     * Runs once before the class's tests: sets the device id to "feed-test" and touches
     * TestBackend.server so it starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-test")
    }
}
