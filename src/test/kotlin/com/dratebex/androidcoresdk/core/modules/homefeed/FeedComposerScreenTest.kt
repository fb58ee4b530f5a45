package com.dratebex.androidcoresdk.core.modules.homefeed

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.call
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.post
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.store
import com.dratebex.androidcoresdk.core.modules.homefeed.FeedTestSupport.user
import com.dratebex.androidcoresdk.core.modules.homefeed.view.DummyPostingEditor
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.dratebex.MainActivity
import stubs.server.FeedState
import stubs.server.feed
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, as in FeedScreenTest
class FeedComposerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val screen = ScreenDriver(rule)

    /** On the screen: a post opened from the home feed takes a comment; the feed's composer posts to a team. */
    @Test
    fun commentOnAPostThenPostFromTheComposer() {
        val bob = user("bob2@example.com").also { it.firstName = "Bob" }
        val ann = user("ann2@example.com").also { store.setPassword(it, "secret1"); it.showWelcomeCard = false }
        val team = store.createTeam("Hawks", owner = ann).also { store.join(it, bob, "player") }
        val p = post(bob, team, "Practice moved to 6pm").also { synchronized(store) { (1..2).forEach { n -> it.comments.add(FeedState.Comment("c2-$n", it.id, bob.id, "Sure $n")) } } }
        screen.logIn("ann2@example.com")
        screen.await("no post in the feed", 30_000) { screen.showing("Practice moved to 6pm") }
        // The passkey offer, a sheet that comes 3 s into each session, is put off first: had it come later, over the
        // composer, posting would close it (the topmost sheet) and leave the composer open.
        screen.tap("Maybe Later")

        screen.tap("Comment")
        screen.awaitText("Add a comment")
        rule.onNode(hasSetTextAction()).performTextInput("See you there")
        screen.tap("Send")
        screen.await("no comment made") { synchronized(store) { p.comments.any { it.message == "See you there" && it.authorId == ann.id } } }
        screen.awaitText("See you there")
        screen.awaitText("3 Comments")

        // The comment's options delete it; their sheet closes, and the post counts the comments left.
        screen.await("no options on my comment") { runCatching { rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("See you there")), true).onLast().performClick() }.isSuccess }
        screen.tapUntil("Delete") { synchronized(store) { p.comments.none { it.authorId == ann.id } } } // a tap while the sheet moves in is lost
        screen.await("options sheet still open") { BottomSheetService.shared.configurations().isEmpty() }
        screen.awaitText("2 Comments")

        // The composer opened from the feed's posting bar posts the text to the chosen team.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.tap("Share a post")
        screen.awaitText("What's on your mind?")
        rule.onNode(hasSetTextAction() and hasText("What's on your mind?")).performTextInput("Bring water bottles")
        screen.tap("Next")
        screen.awaitText("Posting To")
        screen.tap("Hawks")
        // Post is ignored while the sheet still fetches the teams, so it is tapped until the post is made.
        val made = { synchronized(store) { store.feed.posts.any { it.message == "Bring water bottles" && it.authorId == ann.id && it.teamId == team.id } } }
        screen.await("not posted") {
            if (!made()) runCatching { rule.onNode(hasText("Post")).performSemanticsAction(SemanticsActions.OnClick) }
            Thread.sleep(300)
            made()
        }
        screen.await("composer still open") { !screen.showing("Posting To") }
    }

    /** The scheduled posts' dummy editor: a picked photo is uploaded with its Upload button, and its Post button sends
     *  the schedule (a day on) as that instant in UTC on a phone in Tokyo. */
    @Test
    fun dummyEditorUploadsAPickedPhotoAndPostsItsScheduleInUtc() {
        if (Session.shared.currentUser != null) assertNull(call { UserService.shared.logout() })
        val ann = FeedTestSupport.logIn("ann3@example.com")
        val zone = java.util.TimeZone.getDefault()
        val out = System.out
        val printed = java.io.ByteArrayOutputStream()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
            rule.runOnUiThread { rule.activity.setContent { DummyPostingEditor(PostingViewModel(), rememberNavController()) } }
            screen.tap("Pick photo")
            val photo = byteArrayOf(9, 8, 7, 6)
            val file = java.io.File(rule.activity.cacheDir, "dummy.jpg").apply { writeBytes(photo) }
            rule.runOnUiThread { SYPhotoPicker.shared.onSelectMediaCallback!!(Uri.fromFile(file), "image/jpeg", "jpg", "dummy.jpg") }
            screen.tap("Upload")
            screen.await("not uploaded", 30_000, java.time.Duration.ofMillis(500)) {
                synchronized(store) { store.uploads.values.any { it.ownerId == ann.id && it.bytes.contentEquals(photo) } }
            }
            System.setOut(java.io.PrintStream(printed, true))
            screen.tap("Post")
            screen.await("nothing posted") { "schedule: " in printed.toString() }
            val schedule = java.time.Instant.parse(printed.toString().substringAfter("schedule: ").substringBefore(","))
            val due = java.time.Instant.now().plus(java.time.Duration.ofDays(1))
            assertTrue("scheduled at $schedule, not about $due", java.time.Duration.between(schedule, due).abs() < java.time.Duration.ofMinutes(5))
        } finally {
            System.setOut(out)
            java.util.TimeZone.setDefault(zone)
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-composer-screen-test")
    }
}
