package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FeedComposerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitText(text: String, ms: Long = 10_000) =
        rule.waitUntil(ms) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun dump(tag: String) = println("DUMP $tag\n" + rule.onRoot(useUnmergedTree = true).printToString())

    private fun dumpAll(tag: String) = runCatching {
        val roots = rule.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true)
        roots.fetchSemanticsNodes().indices.forEach { println("DUMP $tag root $it\n" + roots[it].printToString()) }
    }

    /** B10 on the screen: a post opened from the home feed takes a comment written under it. */
    @Test
    fun commentOnAPostFromTheFeed() {
        val bob = user("bob2@example.com").also { it.firstName = "Bob" }
        val ann = user("ann2@example.com").also { store.setPassword(it, "secret1"); it.showWelcomeCard = false }
        val team = store.createTeam("Hawks", owner = ann).also { store.join(it, bob, "player") }
        val p = post(bob, team, "Practice moved to 6pm")
        waitText("Log In")
        rule.onNode(hasText("Log In")).performClick()
        waitText("Forgot Password?")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ann2@example.com")
        fields[1].performTextInput("secret1")
        rule.onNode(hasText("Log In")).performClick()
        waitText("Practice moved to 6pm", 30_000)

        rule.onNode(hasText("Comment")).performClick()
        waitText("Add a comment")
        rule.onNode(hasSetTextAction()).performTextInput("See you there")
        rule.onNode(hasText("Send")).performClick()
        rule.waitUntil(10_000) { p.comments.any { it.message == "See you there" && it.authorId == ann.id } }
        waitText("See you there")

        runCatching {
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForIdle(); Thread.sleep(1000); rule.waitForIdle()
            dumpAll("back")
            rule.onNode(hasText("Share a post")).performClick()
            rule.waitForIdle(); Thread.sleep(1500); rule.waitForIdle()
            dumpAll("composer")
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("Bring water bottles")
            rule.waitForIdle(); Thread.sleep(500); rule.waitForIdle()
            dumpAll("typed")
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FeedTestSupport.startServer("feed-composer-screen-test")
    }
}
