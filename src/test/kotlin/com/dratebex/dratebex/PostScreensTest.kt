package com.dratebex.dratebex

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.FeedState
import stubs.server.StandInStore
import stubs.server.billingState
import stubs.server.communities
import stubs.server.feed
import stubs.server.media

/** Posts through the app's screens — a poll from the composer voted in the feed, a like, pin and delete from a post's menu, a scheduled post, who has viewed a post,
 *  an advertiser's sponsored posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // tall enough for LOG OUT in the drawer
class PostScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(rule)

    private fun waitFor(what: String, ms: Long = 15_000, done: () -> Boolean) = screen.await(what, ms, done = done)

    private fun waitText(text: String) = screen.awaitText(text)

    private fun tap(text: String) = screen.tap(text)

    private fun <T> inStore(block: () -> T): T = synchronized(store) { block() }

    private fun user(email: String, first: String): StandInStore.User = store.createUser(email, null, null, null, null).also {
        it.confirmed = true; it.firstName = first; it.lastName = "Test"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
    }

    /** Signs in through the login screen (after LOG OUT in the drawer if a session is still on). */
    private fun logIn(email: String) {
        waitFor("no start screen", 30_000) { Session.shared.currentUser != null || rule.onAllNodes(hasText("Log In")).fetchSemanticsNodes().isNotEmpty() }
        if (Session.shared.currentUser != null) screen.logOut()
        screen.logIn(email)
        waitFor("not signed in", 30_000) { Session.shared.currentUser != null }
        // The passkey offer, a sheet that comes 3 s into each session, is put off before a composer opens: a sheet
        // shown over the composer would be the one that posting closes.
        tap("Maybe Later")
    }

    /** The soft keyboard up ([height] > 0) or down as the composer sees it: the bottom inset of the window that holds [node]. */
    private fun keyboard(node: SemanticsNodeInteraction, height: Int) {
        val view = (node.fetchSemanticsNode().root as ViewRootForTest).view.rootView
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height))
            .setVisible(WindowInsetsCompat.Type.ime(), height > 0).build()
        rule.runOnUiThread { ViewCompat.dispatchApplyWindowInsets(view, insets) }
    }

    /** Taps Post (or Schedule) until [made] holds: the button ignores taps while the sheet still fetches the teams. */
    private fun postUntil(label: String, made: () -> Boolean) = waitFor("not posted") {
        if (!made()) rule.onNode(hasText(label)).performSemanticsAction(SemanticsActions.OnClick)
        Thread.sleep(300)
        made()
    }

    /** Taps [item] in the menu of the card whose author is [author]: the menu is the clickable without text inside the
     *  author's header; a tap that lands while the feed recomposes opens nothing, so it is tapped again. */
    private fun fromPostMenu(author: String, item: String) {
        val menu = hasClickAction() and SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null } and hasParent(hasText(author, substring = true))
        waitFor("no \"$item\" in $author's menu", 40_000) {
            screen.tap(menu, "the menu on $author's card")
            runCatching { waitFor("menu not open", 5_000) { screen.showing(item, substring = false) } }.isSuccess
        }
        tap(item)
    }

    @Before
    fun noSheetLeftOpen() = BottomSheetService.shared.closeAllSheets() // the service outlives an activity, as in the app's process

    @Test
    fun pollFromTheComposerThenATeammateVotesInTheFeed() {
        val ann = user("ann6@example.com", "Ann")
        val bob = user("bob6@example.com", "Bob")
        val team = store.createTeam("Hawks", owner = ann).also { store.join(it, bob, "player") }
        logIn("ann6@example.com")

        // The composer's poll editor posts the question and its options to the team.
        tap("Share a post")
        waitText("What's on your mind?")
        keyboard(rule.onNode(hasText("What's on your mind?")), 600) // the composer's tools show above the keyboard
        tap("Create Poll")
        waitText("Ask a question")
        keyboard(rule.onNode(hasText("Ask a question")), 0)
        rule.onNode(hasSetTextAction() and hasText("Ask a question")).performTextInput("Pizza or tacos?")
        rule.onNode(hasSetTextAction() and hasText("Enter text for Option 1")).performTextInput("Pizza")
        rule.onNode(hasSetTextAction() and hasText("Enter text for Option 2")).performTextInput("Tacos")
        tap("Next")
        waitText("Posting To")
        tap("Hawks")
        val poll = { inStore { store.feed.posts.firstOrNull { it.teamId == team.id && it.poll?.question == "Pizza or tacos?" } } }
        postUntil("Post") { poll() != null }
        waitFor("composer still open") { rule.onAllNodes(hasText("Posting To")).fetchSemanticsNodes().isEmpty() }
        waitText("Pizza or tacos?")
        waitText("/1 viewed") // the admin's count of the teammates who have seen it

        // The author sees the count; a teammate signed in on the phone votes in the feed.
        logIn("bob6@example.com")
        tap("Tacos")
        waitFor("no vote") { inStore { poll()!!.poll!!.choices.first { it.desc == "Tacos" }.voters == listOf(bob.id) } }
        waitText("Remove vote")
    }

    @Test
    fun likePinAndDeleteFromThePostMenu() {
        val ann = user("ann7@example.com", "Ann")
        val bob = user("bob7@example.com", "Bob")
        val team = store.createTeam("Owls", owner = ann).also { store.join(it, bob, "player") }
        val larks = store.createTeam("Larks", owner = ann).also { store.join(it, bob, "player"); it.postsRequireApproval = true }
        val pending = post(bob, larks, "May I bring a friend?").also { inStore { it.isPending = true } }
        val bobs = post(bob, team, "Bus leaves at 7").also { inStore { it.likes.add(user("cy7@example.com", "Cy").id) } }
        val anns = post(ann, team, "Bring your jerseys")
        logIn("ann7@example.com")
        waitText("Bus leaves at 7")
        rule.mainClock.autoAdvance = false // once a post is liked, the feed (as the team screens' progress indicators) never lets Compose idle

        // The heart likes the teammate's post; its likes label lists who liked it, until Close.
        rule.onAllNodes(hasText("Like"))[1].performClick()
        waitFor("not liked") { inStore { ann.id in bobs.likes } }
        tap("2 Likes")
        waitText("Cy Test")
        tap("Close")
        waitFor("likes list still open") { BottomSheetService.shared.configurations().isEmpty() }

        // The admin approves a teammate's post from its header.
        tap("Approve Post")
        waitFor("not approved") { inStore { !pending.isPending } }

        // On the team's page the admin pins the teammate's post from its menu ...
        tap("TEAMS")
        tap("Owls")
        waitFor("no team feed") { // the home feed has left (its cards offer no pinning)
            rule.onAllNodes(hasText("MEMBERS")).fetchSemanticsNodes().isNotEmpty() && rule.onAllNodes(hasText("Bus leaves at 7")).fetchSemanticsNodes().size == 1
        }
        fromPostMenu("Bob Test", "Pin to Team Page")
        tap("Pin Post")
        waitFor("not pinned") { inStore { bobs.isPinned } }

        // ... and deletes her own post.
        fromPostMenu("Ann Test", "Delete This Post")
        tap("Delete")
        waitFor("not deleted") { inStore { anns !in store.feed.posts } }
        waitFor("deleted post still shown") { rule.onAllNodes(hasText("Bring your jerseys")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun scheduleAPostFromTheComposer() {
        val ann = user("ann8@example.com", "Ann")
        val team = store.createTeam("Foxes", owner = ann)
        logIn("ann8@example.com")

        // A team admin schedules a post for later, with a photo from the library and a document; it waits on
        // the server and shows in the scheduled list.
        tap("Share a post")
        waitText("What's on your mind?")
        keyboard(rule.onNode(hasText("What's on your mind?")), 600) // the composer's tools show above the keyboard
        rule.onNode(hasSetTextAction() and hasText("What's on your mind?")).performTextInput("Season kickoff party")
        val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
        SYPhotoPicker.shared.onSelectMediaCallback = null
        tap("Add Photo/Video")
        screen.tapUntil("Image Library") { SYPhotoPicker.shared.onSelectMediaCallback != null }
        rule.runOnUiThread { SYPhotoPicker.shared.onSelectMediaCallback!!(Uri.fromFile(java.io.File(dir, "kickoff.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }), "image/jpeg", "jpg", "kickoff.jpg") }
        waitFor("photo not uploaded") { inStore { store.uploads.values.any { it.fileName == "kickoff.jpg" && it.processedAt != null } } }
        check(screen.showing("New Post")) { "the composer closed with the photo picker" }
        SYDocumentPicker.shared.onSelectDocumentCallback = null
        screen.tapUntil("Attach File/Document") { SYDocumentPicker.shared.onSelectDocumentCallback != null }
        rule.runOnUiThread { SYDocumentPicker.shared.onSelectDocumentCallback!!(Uri.fromFile(java.io.File(dir, "plan.pdf").apply { writeText("%PDF-1.4") }), "application/pdf", "pdf", "plan.pdf") }
        keyboard(rule.onNode(hasText("Season kickoff party")), 0)
        tap("Schedule Post")
        tap("Confirm")
        screen.tapUntil("Next") { screen.showing("Posting To") } // Next waits for the uploads
        tap("Foxes")
        val scheduled = { inStore { store.feed.scheduled.firstOrNull { it.message.startsWith("Season kickoff party") && it.targetIds == listOf(team.id) && it.uploads.size == 2 } } }
        postUntil("Schedule") { scheduled() != null }
        waitFor("composer still open") { rule.onAllNodes(hasText("Posting To")).fetchSemanticsNodes().isEmpty() }
        inStore { check(store.feed.posts.none { it.message == "Season kickoff party" }) }
        tap("1 Posts Scheduled")
        waitText("Season kickoff party")

        // The scheduled post is edited and updated.
        tap("Edit")
        screen.on(hasSetTextAction()) { it.performTextReplacement("Season kickoff party at 8") }
        screen.tapUntil("Next") { screen.showing("Posting To") }
        tap("Update")
        waitFor("not updated") { scheduled()?.message == "Season kickoff party at 8" }
    }

    /** A scheduled colour post opens in the colour editor; the phone's back returns to the post, which stays there. */
    @Test
    fun aScheduledColourPostGoesBackFromTheColourEditor() {
        val bea = user("bea8@example.com", "Bea")
        val team = store.createTeam("Owls", owner = bea)
        val at = java.time.ZonedDateTime.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
        inStore { store.feed.scheduled.add(FeedState.Scheduled("s" + System.nanoTime(), bea.id, listOf(team.id), "Bake sale").also { it.color = "#DD254D"; it.scheduledTime = at }) }
        logIn("bea8@example.com")
        tap("1 Posts Scheduled")
        waitText("Bake sale")
        tap("Edit")
        waitText("New Color Post")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("not back on the post") { screen.showing("Scheduled Post") && !screen.showing("New Color Post") }
        repeat(60) { rule.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        check(screen.showing("Scheduled Post") && !screen.showing("New Color Post")) { "the colour editor opened again" }
    }

    /** The admin's viewed label counts the teammates who have seen the post; its list names them under VIEWED and the
     *  others under NOT VIEWED. */
    @Test
    fun theViewedListNamesWhoSawThePost() {
        val ann = user("ann9@example.com", "Ann")
        val bob = user("bob9@example.com", "Bob")
        val team = store.createTeam("Wrens", owner = ann).also { store.join(it, bob, "player"); store.join(it, user("cy9@example.com", "Cy"), "player") }
        post(ann, team, "Practice moved to 6").also { inStore { it.viewedBy.add(bob.id) } }
        logIn("ann9@example.com")
        waitText("Practice moved to 6")
        tap("1/2 viewed")
        waitFor("Bob not under VIEWED") { screen.showing("Bob Test") && !screen.showing("Cy Test") }
        tap("NOT VIEWED")
        waitFor("Cy not under NOT VIEWED") { screen.showing("Cy Test") && !screen.showing("Bob Test") }
    }

    /** An advertiser's sponsored post ([ad]: its texts, link, alias user and page) in the home feed of [viewer], whose account is powered by a sponsor. */
    private fun sponsored(viewer: StandInStore.User, message: String, ad: FeedState.Sponsored) = inStore {
        store.billingState.accountFeatures[viewer.id] = mutableSetOf("POWERED_BY")
        val advertiser = user("ads-" + java.util.UUID.randomUUID() + "@example.com", "Ads")
        FeedState.Post("p-" + java.util.UUID.randomUUID(), advertiser.id, null, message).also { it.sponsored = ad; store.feed.posts.add(it) }
    }

    /** A sponsored ad shows its alias user, headline, tagline and button; the button opens the click-through in the browser. */
    @Test
    fun aSponsoredAdOpensItsClickThrough() {
        val eve = user("eve11@example.com", "Eve")
        val kestrel = user("kestrel11@example.com", "Kestrel")
        sponsored(eve, "Spring gear is here", FeedState.Sponsored("Cleats 20% off", "This week only", "https://shop.example/cleats", "shop.example", "Shop Now", kestrel.id))
        logIn("eve11@example.com")
        for (text in listOf("Spring gear is here", "Kestrel Test", "Sponsored", "Cleats 20% off", "This week only")) waitText(text)
        tap("Shop Now")
        var page: android.content.Intent? = null
        waitFor("no browser opened") { page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; page != null }
        org.junit.Assert.assertEquals("https://shop.example/cleats", page!!.dataString)
    }

    /** A sponsored page post shows the page with Follow, which makes the user a follower on the server; Hide takes
     *  the post out of her feed there. */
    @Test
    fun aSponsoredPagePostIsFollowedThenHidden() {
        val eve = user("eve12@example.com", "Eve")
        val rita = user("rita12@example.com", "Rita")
        val page = inStore { store.communities.createCommunity("Riverside FC", "riverside-fc12", admin = rita) }
        val ad = sponsored(eve, "Tryouts open to all ages", FeedState.Sponsored("Join the club", "Season starts in May", null, null, null, rita.id, page.id))
        logIn("eve12@example.com")
        for (text in listOf("Tryouts open to all ages", "Riverside FC", "Join the club")) waitText(text)
        screen.tap(hasContentDescription("Home Icon") and hasClickAction(), "Follow")
        waitFor("not a follower") { inStore { eve.id in page.followers } }
        fromPostMenu("Riverside FC", "Hide This Post")
        tap("Hide")
        waitFor("not hidden") { inStore { eve.id in ad.hiddenFor } }
        waitFor("hidden post still shown") { !screen.showing("Tryouts open to all ages") }
    }

    /** A file's "Save to Folder" in its post card's Attachment sheet saves it to my folders and takes the sheet off the stack: the next tap opens it afresh. */
    @Test
    fun saveToFolderLeavesTheAttachmentSheet() {
        val ann = user("ann13@example.com", "Ann")
        val plan = store.createUpload(ann, "plan.pdf", "application/pdf", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, "%PDF-1.4".toByteArray()) }
        post(ann, store.createTeam("Jays", owner = ann), "Game plan").also { inStore { it.uploads = listOf(plan.id) } }
        logIn("ann13@example.com")
        val options = hasClickAction() and hasParent(hasText("plan.pdf"))
        screen.tap(options, "the file's options")
        tap("Save to Folder")
        waitFor("not saved") { inStore { store.media.folders.any { it.uploadId == plan.id } } }
        waitFor("the Attachment sheet stays stacked") { BottomSheetService.shared.configurations().isEmpty() }
        screen.tap(options, "the file's options")
        waitFor("not one sheet") { BottomSheetService.shared.configurations().size == 1 && screen.showing("Share Externally") }
    }

    /** A pro user's download of a photo post's media shows one download overlay, not one for each photo post in the feed. */
    @Test
    fun mediaDownloadShowsOneOverlay() {
        val ann = user("ann14@example.com", "Ann").also { inStore { store.billingState.proUsers.add(it.id) } }
        val team = store.createTeam("Terns", owner = ann)
        for (message in listOf("Team photo", "Bus photo")) {
            val photo = store.createUpload(ann, "$message.jpg", "image/jpeg", null, emptyList(), 1).also { it.width = 16; it.height = 16; store.receiveUpload(it.id, 1, byteArrayOf(1, 2, 3)) }
            post(ann, team, message).also { inStore { it.uploads = listOf(photo.id) } }
        }
        logIn("ann14@example.com")
        waitFor("no photo posts") { screen.showing("Team photo") && screen.showing("Bus photo") }
        screen.tap(hasContentDescription("Download Media"), "the download button", last = false)
        // The overlay is a dialog; every card that drew it would show one.
        var overlays = 0
        waitFor("no download overlay") { overlays = rule.onAllNodes(isDialog()).fetchSemanticsNodes().size; overlays > 0 }
        org.junit.Assert.assertEquals(1, overlays)
    }

    private fun post(author: StandInStore.User, team: StandInStore.Team, message: String): FeedState.Post =
        inStore { FeedState.Post("p-" + java.util.UUID.randomUUID(), author.id, team.id, message).also { store.feed.posts.add(it) } }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "post-screens-test")
            TestBackend.server
        }
    }
}
