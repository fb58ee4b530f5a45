package com.dratebex

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.material3.DrawerValue
import androidx.test.core.app.ApplicationProvider
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * What the screen tests share: waits that advance frames by hand (screens with endless progress indicators never idle,
 * and an effect's timer runs only on frames advanced), texts looked for and tapped, and calls run off the main thread as on a phone.
 */
class ScreenDriver(private val compose: ComposeTestRule) {
    init {
        // Between tests Robolectric resets the main Choreographer before it empties the main queue; a frame that a background
        // thread of the last test asked for in between leaves the Choreographer waiting on a dropped vsync, and no window lays
        // out. Cleared, the flag lets the next frame ask again (a frame that is still coming only runs once more).
        ReflectionHelpers.setField(Choreographer.getInstance(), "mFrameScheduled", false)
    }

    /**
     * Advances a frame and runs the main looper, [tick] on, until [done] holds. A frame is advanced whether or not the clock
     * advances itself, as waitUntil does: waiting for idle runs no effect's timer (the loading screen's 3 s at the start).
     * A [done] that reads the stand-in's store while its server thread changes it counts as not yet.
     */
    fun await(what: String, ms: Long = 15_000, tick: Duration = Duration.ZERO, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!(try { done() } catch (_: ConcurrentModificationException) { false })) {
            check(System.currentTimeMillis() < until) { "$what; route ${NavigationService.shared.currentRoute()}; on screen: ${shown()}" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(tick)
            Thread.sleep(5)
        }
    }

    fun showing(text: String, substring: Boolean = true) = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    fun awaitText(text: String, substring: Boolean = true) = await("\"$text\" not shown") { showing(text, substring) }

    /** Taps the last (or first) node [matcher] finds once one shows; one that goes between finding and tapping (a list reloading) is looked up again. */
    fun tap(matcher: SemanticsMatcher, what: String = matcher.description, last: Boolean = true) = await("$what not shown") {
        val nodes = compose.onAllNodes(matcher)
        val count = nodes.fetchSemanticsNodes().size
        count > 0 && runCatching { nodes[if (last) count - 1 else 0].performClick() }.isSuccess
    }

    fun tap(text: String) = tap(hasText(text), "\"$text\"")

    /** Taps a bottom tab: the first node with [text], as the side drawer, composed after the tabs, repeats their names. */
    fun tab(text: String) = tap(hasText(text), "tab \"$text\"", last = false)

    /** The texts on screen, for a failure's message. */
    fun shown(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
        fun walk(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        walk(root)
    }

    /** Taps the top-app-bar button (icons without a description) [pick] chooses from the bar's clickable nodes, left to right, until [done] holds; again every 60 frames, as a closing sheet may take a tap. */
    fun tapTopBar(what: String, pick: (List<SemanticsNode>) -> SemanticsNode, done: () -> Boolean) {
        var frames = 0
        await(what) {
            done().also {
                if (!it && frames++ % 60 == 0) runCatching {
                    val height = compose.onAllNodes(isRoot()).fetchSemanticsNodes().first().boundsInRoot.height
                    val id = pick(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                        .filter { n -> n.boundsInRoot.bottom < height * 0.1f && n.boundsInRoot.top >= 0f }.sortedBy { n -> n.boundsInRoot.left }).id
                    compose.onNode(SemanticsMatcher("top bar node $id") { n -> n.id == id }).performClick()
                }
            }
        }
    }

    /**
     * Taps the button before the bar title [title] (a sheet's back arrow or close: icons without a description; a sheet's bar
     * merges into its drag handle), once it stands still from one frame to the next (a sheet sliding in loses the tap).
     */
    fun tapBefore(title: String) {
        var was: Any? = null
        await("no button before \"$title\"") {
            val left = compose.onAllNodes(hasText(title, false), true).fetchSemanticsNodes().lastOrNull()?.boundsInRoot?.left ?: 0f
            val node = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title, false)), true).fetchSemanticsNodes()
                .filter { it.boundsInRoot.right <= left }.maxByOrNull { it.boundsInRoot.right }
            val still = node != null && node.boundsInRoot == was
            was = node?.boundsInRoot
            still && runCatching { compose.onNode(SemanticsMatcher("node ${node!!.id}") { it.id == node.id }, true).performClick() }.isSuccess
        }
    }

    /**
     * Taps the close or back button of the topmost sheet's bar (SYBottomSheetTopBar: an icon without a description, drawn in the
     * sheet's drag handle) once, when it stands still from one frame to the next (a sheet sliding in loses the tap).
     */
    fun tapSheetBar() {
        var was: Any? = null
        await("no close or back on the sheet's bar") {
            val node = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasContentDescription("Drag handle"))).fetchSemanticsNodes().lastOrNull()
            val still = node != null && node.boundsInRoot == was
            was = node?.boundsInRoot
            still && runCatching { compose.onNode(SemanticsMatcher("node ${node!!.id}") { it.id == node.id }).performClick() }.isSuccess
        }
    }

    /**
     * Taps the words [span] inside the text that holds [text] (a link inside a sentence) once, at a point the text's own layout
     * maps into them, as the tap handler reads it; false while the text doesn't show.
     */
    fun tapSpan(text: String, span: String, unmerged: Boolean = false) = runCatching {
        val node = compose.onNode(hasText(text, substring = true), unmerged)
        val layout = mutableListOf<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        val start = layout[0].layoutInput.text.text.indexOf(span)
        val at = (0 until layout[0].size.height).flatMap { y -> (0 until layout[0].size.width).map { x -> Offset(x.toFloat(), y.toFloat()) } }
            .first { layout[0].getOffsetForPosition(it) in start + 1 until start + span.length - 1 }
        node.performTouchInput { click(at) }
    }.isSuccess

    /** Runs [action] (typing, clearing) on the first node [matcher] finds once one shows; one that went meanwhile is looked up again. */
    fun on(matcher: SemanticsMatcher, what: String = matcher.description, action: (SemanticsNodeInteraction) -> Unit) = await("$what not shown") {
        val nodes = compose.onAllNodes(matcher)
        nodes.fetchSemanticsNodes().isNotEmpty() && runCatching { action(nodes[0]) }.isSuccess
    }

    /** Logs in on the landing's login form, whose first field may offer the last login id; a tap in the landing's first frames is lost, so it is tapped again. */
    fun logIn(email: String) {
        tapUntil("Log In") { showing("Forgot Password?") }
        await("no login fields") {
            val fields = compose.onAllNodes(hasSetTextAction())
            fields.fetchSemanticsNodes().size >= 2 && runCatching { fields[0].performTextClearance(); fields[0].performTextInput(email); fields[1].performTextInput("secret1") }.isSuccess
        }
        tap("Log In")
    }

    /** Opens the side drawer as its menu button would, asked again until the drawer's state is there and open. */
    @OptIn(DelicateCoroutinesApi::class)
    fun openDrawer() = await("drawer not open") {
        GlobalScope.launch(Dispatchers.Main) { SYTopAppBarConfiguration.shared.drawerState?.snapTo(DrawerValue.Open) }
        SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Open
    }

    /** The user's own profile (drawer header) lists [friend] under CONTACTS. */
    fun seeInContacts(friend: String) {
        openDrawer()
        tap("View profile")
        await("drawer not closed") { SYTopAppBarConfiguration.shared.drawerState?.currentValue == DrawerValue.Closed }
        // The profile puts its first tab back when it has appeared, so the tab is tapped until the list shows.
        tapUntil("CONTACTS") { showing(friend) }
    }

    /** Logs out through the side drawer's LOG OUT. */
    fun logOut() {
        openDrawer()
        tap("LOG OUT")
        await("still signed in") { Session.shared.currentUser == null }
    }

    /** Taps the open alert's Cancel (the last one on screen) until the alert, titled [title], has gone. */
    fun cancel(title: String) {
        awaitText(title)
        tapUntil("Cancel") { !showing(title) }
    }

    /** A file [name] of [mb] MB in the app's cache, as a picker hands it out: sparse (nothing is written), too large for the uploader. */
    fun bigFile(name: String, mb: Long): Uri = Uri.fromFile(java.io.File(ApplicationProvider.getApplicationContext<Context>().cacheDir, name)
        .apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(mb shl 20) } })

    /**
     * Taps the info button of the failed upload [name] in an upload strip (its clickable without text; it cancels nothing
     * while the upload is still pending) until "Uploading error!" shows, then the alert's OK, which closes it.
     */
    fun okClosesUploadError(name: String) {
        val info = hasClickAction() and hasAnyAncestor(hasText(name)) and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
        await("no upload error shown") { showing("Uploading error!") || false.also { runCatching { compose.onAllNodes(info).onLast().performClick() } } }
        tap("OK")
        await("the upload error stays") { !showing("Uploading error!") }
    }

    /** Taps the last [text] again every 100 frames until [done] holds (a tap while the screen still settles is lost). */
    fun tapUntil(text: String, done: () -> Boolean) {
        var frames = 0
        await("\"$text\" tapped to no effect") {
            done() || false.also { if (frames++ % 100 == 0) runCatching { compose.onAllNodes(hasText(text)).onLast().performClick() } }
        }
    }
}
