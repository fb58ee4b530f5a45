package com.dratebex.androidcoresdk.core.modules.folder

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.dratebex.MainActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.MediaState
import stubs.server.StandInStore
import stubs.server.media

/** My folders (F1) and the media library (G1) as a signed-in user reaches them on a phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FolderScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        until { result.isCompleted }
        return result.getCompleted()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                compose.onAllNodes(isRoot().not()).fetchSemanticsNodes()
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.forEach { println("  on screen: " + it.text) }
                error("timed out")
            }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        shows(text)
        compose.onAllNodes(hasText(text)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        repeat(40) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Opens the + menu and picks [item]; a tap while the list is still loading is lost, so it is tried again. */
    private fun plusMenu(item: String) {
        until {
            if (compose.onAllNodes(hasText(item)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasContentDescription("Floating action button.")).fetchSemanticsNodes().isNotEmpty()) {
                compose.onNode(hasContentDescription("Floating action button.")).performClick()
                repeat(20) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
            }
            compose.onAllNodes(hasText(item)).fetchSemanticsNodes().isNotEmpty()
        }
        tap(item)
    }

    /** Picks [item] from the menu of the row named [name] (its more button, beside the name); a lost tap is tried again. */
    private fun rowMenu(name: String, item: String) {
        shows(name)
        until {
            if (compose.onAllNodes(hasText(item)).fetchSemanticsNodes().isEmpty()) {
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(name)), useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
                repeat(20) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
            }
            compose.onAllNodes(hasText(item)).fetchSemanticsNodes().isNotEmpty()
        }
        tap(item)
    }

    private fun signIn(email: String): StandInStore.User {
        val me = store.createUser(email, null, null, null, null).also {
            it.confirmed = true; it.firstName = "Ola"; it.lastName = "Berg"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        return me
    }

    private fun open(route: String): ActivityScenario<MainActivity> {
        val activity = ActivityScenario.launch(MainActivity::class.java)
        until { Session.shared.currentUser != null && NavigationService.shared.navController != null }
        activity.onActivity { NavigationService.shared.navigateTo(route) }
        return activity
    }

    @Test
    fun myFoldersAreListedOnTheFoldersScreen() {
        val me = signIn("folder-screen@example.com")
        val root = MediaState.Folder("root-1", me.id, "-1", "My Folders", null)
        store.media.folders += listOf(root, MediaState.Folder("f-1", me.id, root.id, "Game films", null))
        val activity = ActivityScenario.launch(MainActivity::class.java)
        // From the slide menu.
        shows("FOLDERS")
        if (compose.onAllNodes(hasText("Maybe Later")).fetchSemanticsNodes().isNotEmpty()) compose.onNode(hasText("Maybe Later")).performClick()
        compose.onNode(hasText("FOLDERS")).performClick()
        shows("Game films")
        activity.close()
    }

    @Test
    fun myUploadedPhotoIsInTheMediaLibrary() {
        val me = signIn("media-screen@example.com")
        store.createUpload(me, "beach.jpg", "image/jpeg", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, byteArrayOf(1, 2, 3)) }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        shows("FOLDERS")
        activity.onActivity { NavigationService.shared.navigateTo("media") } // G1: the library counts my photo
        shows("1 PHOTO")
        activity.close()
    }

    /** 320 dp wide: wider test screens loop forever laying out a dialog with a focused text field (Robolectric issue 8460). */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aFolderIsMadeRenamedAndDeletedFromTheFoldersScreen() {
        val me = signIn("folder-alerts@example.com")
        store.media.folders += MediaState.Folder("root-3", me.id, "-1", "My Folders", null)
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        shows("FOLDERS")
        if (compose.onAllNodes(hasText("Maybe Later")).fetchSemanticsNodes().isNotEmpty()) compose.onNode(hasText("Maybe Later")).performClick()
        tap("FOLDERS")

        plusMenu("Create Folder")
        compose.onNode(hasSetTextAction()).performTextReplacement("Game films")
        tap("Save")
        until { store.media.folders.any { it.parentId == "root-3" && it.name == "Game films" } }
        val made = store.media.folders.single { it.parentId == "root-3" }

        rowMenu("Game films", "Rename")
        compose.onNode(hasSetTextAction() and hasText("Game films")).performTextReplacement("Match films")
        tap("Save")
        until { store.media.folders.single { it.id == made.id }.name == "Match films" }

        rowMenu("Match films", "Delete")
        shows("Delete?")
        tap("Delete")
        until { store.media.folders.none { it.id == made.id } }
        activity.close()
    }

    /** The folder module's view model outlives a test and keeps the last user's top folder; the next user starts at the top. */
    @After
    fun forgetTopFolder() {
        (SYModuleManager.shared.findModule("SYFolderModule") as? SYFolderModule)?.folderVM?.folderId = null
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "folder-screens-test")
            TestBackend.server
        }
    }
}
