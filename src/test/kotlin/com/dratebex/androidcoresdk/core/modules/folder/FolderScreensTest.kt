package com.dratebex.androidcoresdk.core.modules.folder

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import com.dratebex.dratebex.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.MediaState
import stubs.server.StandInStore
import stubs.server.contacts
import stubs.server.feed
import stubs.server.media
import kotlinx.coroutines.delay
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/** My folders, the media library with its albums and uploads and my profile and cover images as a signed-in user reaches them on a phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FolderScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    private val store get() = TestBackend.server.store

    private fun <T> inStore(block: () -> T): T = synchronized(store) { block() }

    /**
     * Signs in a new user; the last test's user logs out first, as on the phone, so the app drops what it kept of them.
     * The passkey offer comes 3 s into the session: it is waited for here, so that the app, started after it, offers it
     * only once (a session resumed before the offer came would offer it again).
     */
    private fun signIn(email: String): StandInStore.User {
        if (Session.shared.currentUser != null) assertNull(call { UserService.shared.logout() })
        BottomSheetService.shared.closeAllSheets() // the service outlives an activity, as in the app's process
        val me = store.createUser(email, null, null, null, null).also {
            it.confirmed = true; it.firstName = "Ola"; it.lastName = "Berg"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        call { while (!BottomSheetService.shared.isSheetActive.value) delay(50) }
        return me
    }

    /** Starts the app with the clock advanced by hand (the folder and media screens never idle) and puts off the passkey offer. */
    private fun launch(): ActivityScenario<MainActivity> {
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        tapUntil(hasText("Maybe Later"), "the passkey offer stays") { !BottomSheetService.shared.isSheetActive.value }
        return activity
    }

    /**
     * Taps the last node [matcher] finds, at most once a second, until [done]: a tap on a sheet or menu still moving in
     * is lost, and a node gone between finding and tapping is looked up again.
     */
    private fun tapUntil(matcher: SemanticsMatcher, what: String, unmerged: Boolean = false, done: () -> Boolean) {
        var last = 0L
        screen.await(what, tick = Duration.ofMillis(16)) { // the looper's clock moves too, so a dialog's window is laid out
            if (!done() && System.currentTimeMillis() - last > 1_000) {
                last = System.currentTimeMillis()
                val nodes = compose.onAllNodes(matcher, unmerged)
                nodes.fetchSemanticsNodes().size.let { if (it > 0) runCatching { nodes[it - 1].performClick() } }
            }
            done()
        }
    }

    /** Opens the + menu until [item] shows, then picks it: a tap while the list still loads is lost. */
    private fun plusMenu(item: String) {
        tapUntil(hasContentDescription("Floating action button."), "no \"$item\" in the + menu") { screen.showing(item) }
        screen.tap(item)
    }

    /** Picks [item] from the menu of the row named [name] (its more button, beside the name). */
    private fun rowMenu(name: String, item: String) {
        screen.awaitText(name)
        tapUntil(hasClickAction() and hasAnySibling(hasText(name)), "no \"$item\" in the menu of $name", unmerged = true) { screen.showing(item) }
        screen.tap(item)
    }

    /** Types [text] into the field [field] of the dialog, once it shows (the screen under it may have a search field). */
    private fun type(text: String, field: SemanticsMatcher = hasSetTextAction() and hasAnyAncestor(isDialog())) {
        screen.await("no text field") { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field).performTextReplacement(text)
    }

    private val app get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()

    /** A small photo, as a phone's library holds. */
    private fun jpeg() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

    /** FileProvider keeps the folders it resolved in a static map, which may still hold an earlier test's data folder. */
    private fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    /** Answers the picker (document or photo) the app opened with a file [name] holding [bytes], as the phone's picker hands out the one picked. */
    private fun pick(scenario: ActivityScenario<MainActivity>, name: String, bytes: ByteArray) {
        val file = java.io.File(app.cacheDir, name).apply { writeBytes(bytes) }
        forgetFileProviderRoots()
        val uri = androidx.core.content.FileProvider.getUriForFile(app, "com.dratebex.dratebex.provider", file)
        org.robolectric.Shadows.shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        lateinit var activity: android.app.Activity
        scenario.onActivity { activity = it }
        screen.await("no picker opened") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }
        org.robolectric.Shadows.shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri)) }
    }

    /** Hands the photo picker the app opened a photo the test made. */
    private fun pickPhoto(scenario: ActivityScenario<MainActivity>, name: String) = jpeg().also { pick(scenario, name, it) }

    /** Waits until a folder's screen has moved in over the top folder's (which stays in the tree meanwhile, with its own + button). */
    private fun awaitOnePlusButton() {
        var frames = 0
        screen.await("not one + button") { frames++ > 60 && compose.onAllNodes(hasContentDescription("Floating action button.")).fetchSemanticsNodes().size == 1 }
    }

    /** Waits, on the looper's clock the uploader's status checks tick on, until the store holds [photo] as [me]'s upload. */
    private fun awaitUpload(me: StandInStore.User, photo: ByteArray): StandInStore.Upload {
        screen.await("the photo is not uploaded", 30_000, Duration.ofMillis(500)) {
            inStore { store.uploads.values.any { it.ownerId == me.id && it.bytes.contentEquals(photo) && it.processedAt != null } }
        }
        return inStore { store.uploads.values.single { it.ownerId == me.id && it.bytes.contentEquals(photo) } }
    }

    /** In the composer a share opened: Next, my feed as the target, then Post (ignored while the sheet still loads) until [uploadId] is posted; the composer then closes. */
    private fun postToMyFeed(me: StandInStore.User, uploadId: String) {
        screen.tap("Next")
        // Loading the teams unpicks my feed, so it is tapped until Post is enabled.
        tapUntil(hasText("Your Feed"), "my feed not picked") { compose.onAllNodes(hasText("Post") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tapUntil(hasText("Post"), "not posted") { inStore { store.feed.posts.any { it.authorId == me.id && uploadId in it.uploads } } }
        screen.await("the composer stays") { !screen.showing("Posting To") }
    }

    /** Whether [loader] holds the photo [uploadId] decoded, as once it is drawn (a failed load leaves its cell blank). */
    private fun drawn(loader: coil.ImageLoader?, uploadId: String) = loader?.memoryCache?.keys?.any { uploadId in it.key } == true

    @Test
    fun aFolderAndItsFileAreListedOnTheFoldersScreens() {
        val me = signIn("folder-flow@example.com")
        val notes = store.createUpload(me, "notes.txt", "text/plain", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, "hello".toByteArray()) }
        val root = MediaState.Folder("root-2", me.id, "-1", "My Folders", null)
        val films = MediaState.Folder("f-2", me.id, root.id, "Game films", null)
        store.media.folders += listOf(root, films, MediaState.Folder("n-2", me.id, films.id, "notes.txt", notes.id))
        launch().use {
            // From the slide menu into a folder, which lists its file; the upload sheet's Cancel takes it off the stack first.
            screen.tap("FOLDERS")
            plusMenu("Upload Photo/Video")
            tapUntil(hasText("Cancel"), "the upload sheet stays stacked") { BottomSheetService.shared.configurations().isEmpty() }
            screen.tap("Game films")
            screen.awaitText("notes.txt")
            // The file's "Post to Feed" opens the composer with its bar (Next, Post), and the file is posted to my feed.
            rowMenu("notes.txt", "Post to Feed")
            postToMyFeed(me, notes.id)
        }
    }

    /** A folder whose last file was deleted meanwhile (on another phone) is listed empty when it is opened again. */
    @Test
    fun aFolderOpenedAgainNoLongerListsAFileDeletedMeanwhile() {
        val me = signIn("folder-emptied@example.com")
        val notes = store.createUpload(me, "notes.txt", "text/plain", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, "hello".toByteArray()) }
        val films = MediaState.Folder("f-7", me.id, "root-7", "Game films", null)
        val file = MediaState.Folder("n-7", me.id, films.id, "notes.txt", notes.id)
        store.media.folders += listOf(MediaState.Folder("root-7", me.id, "-1", "My Folders", null), films, file)
        launch().use { scenario ->
            screen.tap("FOLDERS")
            screen.tap("Game films")
            screen.awaitText("notes.txt")
            inStore { store.media.folders.remove(file) }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            screen.await("the folder stays open") { !screen.showing("notes.txt") && screen.showing("Folders") }
            screen.tap("Game films")
            screen.await("the deleted file is still listed") { screen.showing("Share and Store Files") && !screen.showing("notes.txt") }
        }
    }

    /** Folders deleted together from a multiple selection leave it: the next Select Multiple starts with none selected. */
    @Test
    fun aNewSelectionStartsEmptyAfterAMultipleDelete() {
        val me = signIn("folder-multi@example.com")
        store.media.folders += listOf(MediaState.Folder("root-6", me.id, "-1", "My Folders", null),
            MediaState.Folder("d-6", me.id, "root-6", "Drills", null), MediaState.Folder("g-6", me.id, "root-6", "Game films", null))
        launch().use {
            screen.tap("FOLDERS")
            val selectMultiple = { screen.tapTopBar("no Select Multiple", { it.last() }) { screen.showing("Select Multiple") }; screen.tap("Select Multiple") }
            selectMultiple()
            screen.tap("Drills")
            screen.tap("Game films")
            val more = hasClickAction() and hasAnySibling(hasText("FILES SELECTED 2")) and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }
            tapUntil(more, "no Delete") { screen.showing("Delete") }
            screen.tap("Delete")
            screen.awaitText("Delete?")
            tapUntil(hasText("Delete"), "not deleted") { inStore { store.media.folders.none { it.parentId == "root-6" } } }
            screen.await("the selection stays") { !screen.showing("FILES SELECTED") }
            selectMultiple()
            screen.awaitText("FILES SELECTED 0")
        }
    }

    /** 320 dp wide: wider test screens loop forever laying out a dialog with a focused text field (Robolectric issue 8460). */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aFolderIsMadeRenamedAndDeletedFromTheFoldersScreen() {
        val me = signIn("folder-alerts@example.com")
        store.media.folders += MediaState.Folder("root-3", me.id, "-1", "My Folders", null)
        val activity = launch()
        screen.tap("FOLDERS")

        plusMenu("Create Folder")
        type("Game films")
        tapUntil(hasText("Save"), "no folder made") { inStore { store.media.folders.any { it.parentId == "root-3" && it.name == "Game films" } } }
        val made = inStore { store.media.folders.first { it.parentId == "root-3" } }

        rowMenu("Game films", "Rename")
        type("Match films", hasSetTextAction() and hasText("Game films") and hasAnyAncestor(isDialog()))
        tapUntil(hasText("Save"), "not renamed") { inStore { store.media.folders.single { it.id == made.id }.name == "Match films" } }

        rowMenu("Match films", "Delete")
        screen.awaitText("Delete?")
        tapUntil(hasText("Delete"), "not deleted") { inStore { store.media.folders.none { it.id == made.id } } }
        activity.close()
    }

    /** 320 dp wide, as above. Cancel closes each confirm alert (new folder, rename, delete one, delete the selected) and changes nothing. */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun cancelClosesEachFolderAlert() {
        val me = signIn("folder-cancel@example.com")
        store.media.folders += listOf(MediaState.Folder("root-6", me.id, "-1", "My Folders", null), MediaState.Folder("f-6", me.id, "root-6", "Game films", null))
        val activity = launch()
        screen.tap("FOLDERS")
        plusMenu("Create Folder")
        screen.cancel("NEW FOLDER")
        rowMenu("Game films", "Rename")
        screen.cancel("RENAME")
        rowMenu("Game films", "Delete")
        screen.cancel("Delete?")
        screen.tapTopBar("no Select Multiple", { it.last() }) { screen.showing("Select Multiple") }
        screen.tap("Select Multiple")
        screen.tap("Game films")
        screen.tap(hasClickAction() and hasAnySibling(hasText("FILES SELECTED 1")), "the selection's more button", last = false) // before Cancel and Post
        screen.tap("Delete")
        screen.cancel("Delete?")
        assertEquals(listOf("Game films"), inStore { store.media.folders.filter { it.parentId == "root-6" }.map { it.name } })
        activity.close()
    }

    /** 320 dp wide, as above: the new album's name is typed in a dialog. */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aNewAlbumIsMadeFromMyProfilesMediaTab() {
        val me = signIn("media-flow@example.com")
        store.createUpload(me, "beach.jpg", "image/jpeg", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, byteArrayOf(1, 2, 3)) }
        val activity = launch()
        // The MEDIA tab of my profile counts my photo.
        screen.tap("View profile")
        screen.tap("MEDIA")
        screen.awaitText("1 PHOTO")

        // A new album from the + menu is made and opens, empty.
        plusMenu("New Album")
        type("Away games")
        tapUntil(hasText("Save"), "no album made") { inStore { store.media.albums.any { it.ownerId == me.id && it.name == "Away games" } } }
        screen.awaitText("Share Photos and videos") // the new album's screen
        val album = inStore { store.media.albums.single { it.ownerId == me.id } }

        // A photo picked from the library through the album's own + button is uploaded into it, and it lists it.
        tapUntil(hasContentDescription("Floating action button."), "no album upload options") { screen.showing("Image Library") }
        screen.tap("Image Library")
        val upload = awaitUpload(me, pickPhoto(activity, "goal.jpg"))
        screen.await("not added to the album", 30_000, Duration.ofMillis(500)) { inStore { album.uploads == listOf(upload.id) } }
        screen.awaitText("1 MEDIA")
        activity.close()
    }

    /** A photo picked from the library through the MEDIA tab's + menu is uploaded and shows among my photos. */
    @Test
    fun aPhotoPickedFromTheLibraryIsUploadedIntoMyProfilesMediaTab() {
        val me = signIn("media-upload@example.com")
        launch().use { scenario ->
            screen.tap("View profile")
            screen.tap("MEDIA")
            plusMenu("Upload Media")
            screen.tap("Image Library")
            awaitUpload(me, pickPhoto(scenario, "beach.jpg"))
            screen.awaitText("1 PHOTO")
        }
    }

    /** A MEDIA tab whose photos the server refuses says so, rather than that there are none. */
    @Test
    fun theMediaTabShowsWhyMyPhotosCouldNotBeFetched() {
        val me = signIn("media-refused@example.com")
        launch().use {
            screen.tap("View profile")
            screen.awaitText("MEDIA")
            // My session has ended on the server, so it refuses the photos.
            inStore { store.sessions.values.removeAll { it == me.id } }
            screen.tap("MEDIA")
            screen.awaitText("User Not Logged In")
        }
    }

    /** Crops the picked photo in the cropper sheet, which comes half a second after the pick. */
    private fun crop() {
        screen.await("no cropper", tick = Duration.ofMillis(16)) { screen.showing("Done") }
        tapUntil(hasText("Done"), "not cropped") { !screen.showing("Done") }
    }

    /** A photo picked for my profile image (from my profile) and for my cover (from ACCOUNT SETTINGS) is cropped, uploaded and set. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp") // tall enough for the side menu to list ACCOUNT SETTINGS
    fun myProfileAndCoverImagesArePickedFromTheLibrary() {
        val me = signIn("profile-image@example.com")
        launch().use { scenario ->
            screen.tap("View profile")
            tapUntil(hasClickAction() and hasText("OB") and hasAnySibling(hasText("Ola Berg")), "no image options") { screen.showing("Change Profile Image") }
            tapUntil(hasText("Change Profile Image"), "no image changer") { screen.showing("Image Library") }
            screen.tap("Image Library")
            pickPhoto(scenario, "me.jpg")
            crop()
            screen.await("no profile image", 30_000, Duration.ofMillis(500)) { inStore { store.contacts.images[me.id to "profileImage"] != null } }

            screen.tap("ACCOUNT SETTINGS")
            tapUntil(hasText("Change Your Cover Image"), "no image changer") { screen.showing("Image Library") }
            screen.tap("Image Library")
            pickPhoto(scenario, "cover.jpg")
            crop()
            screen.await("no cover image", 30_000, Duration.ofMillis(500)) { inStore { store.contacts.images[me.id to "coverImage"] != null } }
        }
    }

    /** A team's admin picks the team's avatar and cover in its settings; cropped and uploaded, each is set, and the
     *  team's image fields carry it. */
    @Test
    fun aTeamsAvatarAndCoverArePickedFromTheLibrary() {
        val me = signIn("team-image@example.com")
        val team = store.createTeam("Lynx", owner = me)
        launch().use { scenario ->
            // The team's settings hold the team its page loaded.
            screen.tab("TEAMS")
            screen.tap("Lynx")
            screen.awaitText("MEMBERS")
            scenario.onActivity { NavigationService.shared.navigateTo("team/${team.id}/settings") }
            for ((item, title) in listOf("Avatar" to "Change Profile Image", "Cover" to "Change Cover Image")) {
                tapUntil(hasText("Change Team $item Image"), "no image screen") { screen.showing(title) }
                // The camera placeholder opens the photo picker; the picked photo is cropped.
                val pickerOpened = { var opened = false; scenario.onActivity { opened = shadowOf(it).peekNextStartedActivityForResult() != null }; opened }
                tapUntil(hasContentDescription("Camera"), "no picker opened", done = pickerOpened)
                pickPhoto(scenario, "lynx-$item.jpg")
                screen.await("no cropper", tick = Duration.ofMillis(16)) { screen.showing("Crop", substring = false) }
                tapUntil(hasText("Crop"), "not cropped") { !screen.showing("Crop", substring = false) }
                screen.await("no team $item image", 30_000, Duration.ofMillis(500)) {
                    val url = SYCache.shared.getTeam(team.id)?.let { if (item == "Avatar") it.profileImageUrl else it.coverImageUrl }?.value
                    url != null && inStore { store.uploads.values.any { it.ownerId == me.id && it.id in url } }
                }
                // The top bar's back arrow returns to the settings.
                screen.tapTopBar("not back in the settings", { it.first() }) { screen.showing("Change Team Cover Image") }
            }
        }
    }

    @Test
    fun aPhotoOfMyProfilesMediaTabOpensInTheLightboxAndCloses() {
        val me = signIn("lightbox-flow@example.com")
        val photo = jpeg()
        val beach = store.createUpload(me, "beach.jpg", "image/jpeg", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, photo) }
        val lightbox = SYLightboxService.shared.defaultVM
        val activity = launch()
        screen.tap("View profile")
        screen.tap("MEDIA")
        screen.awaitText("1 PHOTO")
        screen.await("the photo is not drawn in the grid") { drawn(SYCache.shared.imageCache, beach.id) }

        // The photo's cell opens the full-screen lightbox over the profile, with its controls, and draws the photo.
        tapUntil(hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("1 PHOTO"))), "the lightbox stays shut") {
            lightbox.showLightbox.value && screen.showing("Share", substring = false)
        }
        screen.await("the photo is not drawn in the lightbox") { drawn(SYCache.shared.gifImageCache, beach.id) }
        // Its Share → "Post to Feed" opens the composer with its bar, and the photo is posted to my feed.
        screen.tap("Share")
        screen.tap("Post to Feed")
        postToMyFeed(me, beach.id)
        // Its close button (the leftmost of its top controls) returns to the MEDIA tab.
        val close = SemanticsMatcher("the lightbox's close button") { n ->
            val controls = n.parent?.children.orEmpty().filter { hasClickAction().matches(it) }
            hasAnySibling(hasText("Share")).matches(n) && n.id == controls.minByOrNull { it.boundsInRoot.left }?.id
        }
        tapUntil(close, "the lightbox stays open") { !lightbox.showLightbox.value }
        screen.await("the lightbox's controls stay") { !screen.showing("Share", substring = false) && screen.showing("1 PHOTO") }
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "folder-screens-test")
            TestBackend.server
        }
    }

    /** A file picked through a folder's + menu "Upload File" shows its row while it uploads, is uploaded into that folder and listed there. */
    @Test
    fun aFileUploadedFromAFolderIsListedInIt() {
        val me = signIn("folder-upload@example.com")
        val films = MediaState.Folder("f-4", me.id, "root-4", "Game films", null)
        store.media.folders += listOf(MediaState.Folder("root-4", me.id, "-1", "My Folders", null), films)
        launch().use { scenario ->
            screen.tap("FOLDERS")
            screen.tap("Game films")
            awaitOnePlusButton() // the top folder's + menu would upload into the top folder
            plusMenu("Upload File")
            pick(scenario, "line-up.pdf", "%PDF-1.4 line-up".toByteArray())
            // While it uploads, the empty folder lists its row: its name and "Uploading...".
            screen.await("no upload row") { screen.showing("line-up.pdf") && screen.showing("Uploading...") }
            // The uploader's status checks tick on the main looper's clock.
            screen.await("not uploaded into the folder", 30_000, Duration.ofMillis(500)) {
                inStore { store.media.folders.any { it.parentId == films.id && it.name == "line-up.pdf" && it.uploadId?.let { id -> store.uploads[id] }?.bytes?.decodeToString() == "%PDF-1.4 line-up" } }
            }
            screen.awaitText("line-up.pdf")
        }
    }

    /** A tapped file of a folder is fetched and handed on through the app's FileProvider in a view intent. */
    @Test
    fun aFileOfAFolderIsOpenedWhenTapped() {
        // A phone's temporary files go to the app's cache folder. The JVM read java.io.tmpdir into File's temp folder
        // before this test (so setting the property is too late): that copy is pointed there for this test.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val tmpdir = Class.forName("java.io.File\$TempDirectory").getDeclaredField("tmpdir")
        val (base, offset) = unsafe.staticFieldBase(tmpdir) to unsafe.staticFieldOffset(tmpdir)
        val jvmTmpdir = unsafe.getObject(base, offset)
        unsafe.putObject(base, offset, app.cacheDir)
        forgetFileProviderRoots()
        val me = signIn("folder-open@example.com")
        val plan = store.createUpload(me, "plan.pdf", "application/pdf", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, "%PDF-1.4 plan".toByteArray()) }
        val films = MediaState.Folder("f-5", me.id, "root-5", "Game films", null)
        store.media.folders += listOf(MediaState.Folder("root-5", me.id, "-1", "My Folders", null), films, MediaState.Folder("n-5", me.id, films.id, "plan.pdf", plan.id))
        launch().use { scenario ->
            screen.tap("FOLDERS")
            screen.tap("Game films")
            awaitOnePlusButton()
            screen.tap("plan.pdf")
            lateinit var activity: android.app.Activity
            scenario.onActivity { activity = it }
            var intent: android.content.Intent? = null
            screen.await("no file opened", 30_000) { intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity; intent != null }
            org.junit.Assert.assertEquals(android.content.Intent.ACTION_VIEW, intent!!.action)
            org.junit.Assert.assertEquals("content", intent!!.data!!.scheme)
            // Read and left open: Robolectric's close of the provider's file descriptor needs java.io opened to it.
            org.junit.Assert.assertEquals("%PDF-1.4 plan", app.contentResolver.openInputStream(intent!!.data!!)!!.readBytes().decodeToString())
        }
        unsafe.putObject(base, offset, jvmTmpdir)
    }
}
