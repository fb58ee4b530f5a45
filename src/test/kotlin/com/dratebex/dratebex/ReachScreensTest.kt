package com.dratebex.dratebex

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.dratebex.modules.videoautoplay.SYVideoAutoPlayModule
import com.dratebex.dratebex.modules.search.SYEnhancedSearchPermission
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
import org.robolectric.annotation.Config
import stubs.server.CalendarState
import stubs.server.CommunityState
import stubs.server.ChatData
import stubs.server.FeedState
import stubs.server.StandInStore
import stubs.server.addAlert
import stubs.server.billingState
import stubs.server.calendar
import stubs.server.communities
import stubs.server.feed
import stubs.server.media
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Search, community pages, the paywall at a placement and a share into the app, through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ReachScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun signedIn(email: String): StandInStore.User {
        val me = store.createUser(email, null, null, null, null).also {
            it.confirmed = true; it.firstName = "Rae"; it.lastName = "Reach"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        return me
    }

    private fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        val activity = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch<MainActivity>(intent)
        compose.mainClock.autoAdvance = false
        screen.await("not signed in") { Session.shared.currentUser != null && NavigationService.shared.navController != null }
        return activity
    }

    /** The text of the first alert card (a classic TextView, not a Compose node) that mentions [name], if one shows. */
    private fun alertCard(activity: ActivityScenario<MainActivity>, name: String): String? {
        fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        var card: String? = null
        activity.onActivity { card = texts(it.window.decorView).firstOrNull { t -> name in t } }
        return card
    }

    /** Clicks the last node showing [text], if any: the passkey offer's sheet may come over the sheet and double its nodes. */
    private fun clickLast(text: String) =
        runCatching { compose.onAllNodes(hasText(text)).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick) }

    /** Post is ignored while the sheet still fetches the teams, so it is tapped until the post is [made]. */
    private fun postUntil(made: () -> Boolean) = screen.await("post not made") { made() || clickLast("Post").let { made() } }

    /** The toolbar's search finds a post, a message, an event and a file made before; the unpaid user sees
     *  the upsell, the other kinds only as counts, and "Learn More" opens the search placement's paywall. */
    @Test
    fun searchFindsWhatWasMadeAndTheUnpaidUserMeetsTheUpsell() {
        val me = signedIn("rae-search@example.com")
        val team = store.createTeam("Otters", owner = me)
        synchronized(store) {
            store.feed.posts.add(FeedState.Post("p-kick", me.id, team.id, "Kickoff moved to Saturday"))
            store.calendar.events.add(CalendarState.Event("e-kick", me.id).also {
                it.teamId = team.id; it.title = "Kickoff dinner"
                it.start = LocalDateTime.now().plusDays(2); it.end = it.start.plusHours(2)
            })
            store.uploads["u-kick"] = StandInStore.Upload("u-kick", me.id, "kickoff-plan.pdf", "application/pdf")
                .also { it.processedAt = Instant.now().toString() }
        }
        TestBackend.server.chatResolvers.data.let { data ->
            synchronized(data) {
                val chat = ChatData.Chat("c-kick", "t-kick", "team", "many", me.id, team.id).also { it.title = "Otters"; it.members.add(me.id) }
                data.chats.add(chat)
                data.messages.add(ChatData.Message("m-kick", chat.id, me.id, "Who brings the kickoff snacks?", emptyList(), "message_to_client"))
            }
        }
        val activity = launch()

        screen.tap(hasContentDescription("Search"), "no search in the toolbar")
        screen.awaitText("Search for posts from your feed")
        screen.awaitText("Try the Advanced Search Filters")
        compose.onNode(hasSetTextAction()).performTextInput("kickoff")
        compose.onNode(hasSetTextAction()).performImeAction()

        screen.awaitText("Kickoff moved to Saturday")
        screen.awaitText("1 chat message")
        screen.awaitText("1 event")
        screen.awaitText("1 file")
        // The upsell quotes what was searched for.
        screen.awaitText("mentions \"kickoff\"")

        // The unpaid user opens the paywall of the search placement from a count; its purchase answers unpaid, and
        // its close closes it.
        screen.tap("Learn More")
        screen.await("no paywall") { clickLast("Pro Monthly").isSuccess }
        screen.await("paywall not closed") { clickLast("Close").let { !screen.showing("Pro Monthly") } }
        assertFalse(me.id in store.billingState.proUsers)
        assertFalse(SYRoleService.shared.hasPermission(SYEnhancedSearchPermission.ENHANCED_SEARCH))

        // A purchase the store holds (recorded by the test, as the billing stand-in answers unpaid), reported as
        // the paywall reports it, refreshes the plan: the search becomes Pro Search and shows every kind it found.
        store.billingState.purchases.add(me.id)
        SYIAPService.shared.notifyPurchaseComplete(Unit)
        screen.awaitText("Pro Search")
        assertTrue(me.id in store.billingState.proUsers)
        compose.onNode(hasSetTextAction()).performImeAction()
        screen.awaitText("Who brings the kickoff snacks?")
        screen.awaitText("Kickoff dinner")
        screen.awaitText("kickoff-plan.pdf")
        screen.awaitText("Kickoff moved to Saturday")
        activity.close()
    }

    /** The PAGES tab of a user who follows no page offers the network's page; a page opened from its link is
     *  followed with its button, which reads Following with one more follower; its posts then come in the PAGES tab;
     *  unfollowed, the page's button and count are back. */
    @Test
    fun followAPageAndReadItsPosts() {
        val me = signedIn("rae-pages@example.com")
        val admin = store.createUser("admin-pages@example.com", null, null, null, null)
        val page = synchronized(store) {
            store.communities.createCommunity("Riverside FC", "riverside", admin = admin).also { store.communities.post(it, admin, "Season opener on Friday") }
        }
        val activity = launch()
        screen.tab("PAGES")
        screen.awaitText("See the Best of High School Sports")
        activity.onActivity { NavigationService.shared.navigateTo("community/${page.id}") }
        screen.awaitText("1 Followers")
        screen.tap("Follow")
        screen.await("not following") { synchronized(store) { me.id in page.followers } }
        screen.await("not shown as followed") { screen.showing("Following") && screen.showing("2 Followers") }

        activity.onActivity { NavigationService.shared.navController?.popBackStack() }
        screen.tab("PAGES")
        screen.awaitText("Season opener on Friday")

        activity.onActivity { NavigationService.shared.navigateTo("community/${page.id}") }
        // Clicked by its action: a touch while the page still slides in would land on the PAGES tab going out.
        screen.await("no Following") { clickLast("Following").isSuccess }
        screen.await("still following") { synchronized(store) { me.id !in page.followers } }
        screen.await("not shown as unfollowed") { screen.showing("Follow", substring = false) && screen.showing("1 Followers") }
        activity.close()
    }

    /** A followed page's video post plays on its own in PAGES, muted; its speaker unmutes it; a tap on the video
     *  expands it, playing, as the user left its sound; what was watched reaches the server. */
    @Test
    fun pagePostVideoPlaysOnItsOwn() {
        val me = signedIn("rae-video@example.com")
        val admin = store.createUser("admin-video@example.com", null, null, null, null)
        val (video, post) = synchronized(store) {
            val page = store.communities.createCommunity("Harbor FC", "harbor", admin = admin).also { it.followers += me.id }
            // The admin's upload of a 1 s, 16x16 video: a hand-made MP4 whose one frame no decoder here reads.
            val video = store.createUpload(admin, "opener.mp4", "video/mp4", null, listOf("HLS", "THUMB"), 1).also { it.width = 16; it.height = 16 }
            store.receiveUpload(video.id, 1, javaClass.getResource("/opener.mp4")!!.readBytes())
            video to store.communities.post(page, admin, "Highlights from the opener", listOf(video.id),
                CommunityState.PostInfo(clickThroughUrl = "https://example.com/tickets", headline = "Tickets for Friday", buttonText = "Buy"))
        }
        // The pages feed's model outlives the app of an earlier test here, as a new start's would not: a fetch of that
        // test's user still running would stand in for this user's first load. It loads afresh.
        (SYModuleManager.shared.findModule("SYCommunityModule") as SYCommunityModule).reset()
        val activity = launch()
        screen.tab("PAGES")
        screen.awaitText("Highlights from the opener")
        val videos = (SYModuleManager.shared.findModule("SYVideoAutoPlayModule") as SYVideoAutoPlayModule).videoOrchestrator
        val shows = { m: SemanticsMatcher -> compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
        // The player's clock is the looper's: it runs 50 ms a frame. The play icon shows while the video doesn't play.
        val playing = { videos.currentPlayingId == post.id && !shows(hasContentDescription("play_icon")) }
        screen.await("video not playing", tick = Duration.ofMillis(50)) { playing() }
        screen.tap(hasContentDescription("Muted"), "no speaker")
        screen.await("not unmuted") { !videos.isMuted && shows(hasContentDescription("Unmuted")) }

        // The video is the speaker's sibling before it.
        val speaker = compose.onNode(hasContentDescription("Unmuted")).fetchSemanticsNode()
        val player = speaker.parent!!.children.let { it[it.indexOfFirst { n -> n.id == speaker.id } - 1] }
        compose.onNode(SemanticsMatcher("the video") { it.id == player.id }).performClick()
        assertTrue(videos.isFullScreen && videos.currentPlayingId == post.id && !videos.isMuted)
        // Host limit: the full-screen player's controls read the position at each Choreographer frame, which Robolectric
        // answers at once and without end, so its dialog can't be composed here; it is closed as its close button does.
        videos.exitFullScreen()
        screen.await("not playing again", tick = Duration.ofMillis(50)) { !videos.isFullScreen && playing() }
        screen.await("no view reported", tick = Duration.ofMillis(50)) {
            synchronized(store) { store.media.views.any { it.uploadId == video.id && it.postId == post.id && it.userId == me.id } }
        }
        activity.close()
    }

    /** A team invitation in ALERTS is accepted with its button, and the user joins the team; answered, the
     *  invitation no longer offers Accept, also in the list loaded again, and its card reads that the coach added the user. */
    @Test
    fun teamInvitationIsAcceptedInAlerts() {
        val me = signedIn("rae-alerts@example.com")
        val coach = store.createUser("coach-alerts@example.com", null, null, null, null).also { it.firstName = "Kai"; it.lastName = "Coach" }
        val team = store.createTeam("Kestrels", owner = coach)
        // As the coach's teamAddMembers invites an e-mail that has an account: the invitation, and an alert that carries it.
        store.addAlert(me.id, "team", coach, mapOf("teamId" to team.id, "teamName" to team.name, "teamConfirmToken" to store.invite(team, me.email!!),
            "teamType" to team.type, "message" to "Added you to ${team.name}"))
        val activity = launch()
        screen.tab("ALERTS")
        screen.tap("Accept")
        screen.await("not joined") { synchronized(store) { team.members.any { it.userId == me.id } } }
        // The accepted invitation opens the team; back in ALERTS, its card (just now) no longer offers Accept.
        screen.awaitText("MEMBERS")
        screen.tab("ALERTS")
        screen.await("the answered invitation still offers Accept") { screen.showing("Just now") && !screen.showing("Accept") }
        // The card (a classic TextView) tells what happened: the coach added the user to the team.
        var card: String? = null
        screen.await("no joined card") { card = alertCard(activity, "Kestrels"); card?.contains("invited") == false }
        assertEquals("Kai Coach added you to Kestrels", card)
        activity.close()
    }

    /** The alert of an event moved to 15:30 reads its new start on the 12-hour clock its AM/PM marker goes with. */
    @Test
    fun movedEventAlertShowsTheStartOnTheTwelveHourClock() {
        val me = signedIn("rae-moved@example.com")
        val coach = store.createUser("coach-moved@example.com", null, null, null, null).also { it.firstName = "Kai"; it.lastName = "Coach" }
        val start = ZonedDateTime.now().withHour(15).withMinute(30).withSecond(0).withNano(0)
        store.addAlert(me.id, "eventUpdate", coach, mapOf("eventId" to "e-moved", "eventTitle" to "Scrimmage",
            "eventStart" to start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")),
            "eventDetail" to mapOf("eventUpdates" to listOf(mapOf("updateType" to "startTime", "old" to "2:00 PM", "new" to "3:30 PM")))))
        // The alert list's model outlives the app of an earlier test here, as a new start's would not: it loads afresh.
        (SYModuleManager.shared.findModule("SYAlertListModule") as SYAlertListModule).viewModel.reset()
        val activity = launch()
        screen.tab("ALERTS")
        var card: String? = null
        screen.await("no card of the moved event") { card = alertCard(activity, "Scrimmage"); card != null }
        assertEquals("Kai Coach changed the time of the event Scrimmage to 3:30 PM - 3:30 PM", card)
        activity.close()
    }

    /** Text shared from another app while signed in opens the posting sheet with it; the post reaches the feed. */
    @Test
    fun sharedTextBecomesAPost() {
        val me = signedIn("rae-share@example.com")
        val team = store.createTeam("Herons", owner = me)
        val share = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Great game today")
        val activity = launch(share)
        screen.awaitText("Great game today")
        screen.tap("Next")
        screen.awaitText("Posting To")
        screen.tap("Herons")
        val made = { synchronized(store) { store.feed.posts.any { it.message == "Great game today" && it.authorId == me.id && it.teamId == team.id } } }
        // Post is ignored while the sheet still fetches the teams, so it is tapped until the post is made.
        postUntil(made)
        activity.close()
    }

    /** Two files shared from another app while signed in are uploaded from the posting sheet and posted to a team. */
    @Test
    fun sharedFileBecomesAPost() {
        val me = signedIn("rae-share-file@example.com")
        val team = store.createTeam("Egrets", owner = me)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val uris = listOf("match-report", "line-up").map { name ->
            val file = java.io.File(app.cacheDir, "$name.pdf").apply { writeText("%PDF-1.4 $name") }
            androidx.core.content.FileProvider.getUriForFile(app, "com.dratebex.dratebex.provider", file).also {
                // The other app's file as Robolectric's content resolver hands it out.
                shadowOf(app.contentResolver).registerInputStream(it, file.inputStream())
            }
        }
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        val activity = launch(share)
        screen.awaitText("What's on your mind?")
        screen.awaitText("Next")
        // Next waits for the uploads, whose status monitor ticks on the main looper's clock.
        screen.await("upload not finished", tick = Duration.ofMillis(500)) {
            screen.showing("Posting To") || clickLast("Next").let { false }
        }
        screen.tap("Egrets")
        val made = {
            synchronized(store) {
                store.feed.posts.any { p -> p.teamId == team.id && p.uploads.mapNotNull { store.uploads[it]?.bytes?.decodeToString() }.toSet() == setOf("%PDF-1.4 match-report", "%PDF-1.4 line-up") }
            }
        }
        postUntil(made)
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "reach-screens-test")
            TestBackend.server
        }
    }
}
