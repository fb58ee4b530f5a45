/*
 * Exercises folders, the photo library, albums, the picker upload path and the lightbox through
 * their view models, checking results in the server's store. Each test signs in a fresh user
 * through SessionService, seeds uploads directly in the store where it needs them, then calls view
 * model methods. call is used where a method returns a result. Work that carries on through the
 * uploader's timers on the main looper is waited for with idleUntil, which advances the looper's
 * clock. The server starts once per class with a device id of its own.
 */
package com.dratebex.androidcoresdk.core.modules.media

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import androidx.test.core.app.ApplicationProvider
import com.dratebex.androidcoresdk.core.modules.folder.view.FolderViewModel
import com.dratebex.androidcoresdk.core.modules.folder.view.UploadFileTask
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumRootViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.openLibrary
import com.dratebex.androidcoresdk.core.modules.media.view.photo.PhotosViewModel
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.saveUploadToFolder
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInStore
import stubs.server.media

/**
 * Folders and the media library against the stand-in server, through the view models their
 * screens use: browse and manage folders, upload a file into a folder, open a file,
 * save a post's attachment to my folders, the photo library, albums, a
 * photo upload and the lightbox.
 */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    /**
     * A getter, so each use reads TestBackend.server.store afresh.
     */
    private val store get() = TestBackend.server.store

    /**
     * Creates a confirmed user with a password in the store, then logs in through the app's
     * session service; call hands back login's error, so null means signed in.
     */
    private fun signIn(email: String): StandInStore.User {
        val user = store.createUser(email, null, null, null, null).also {
            it.confirmed = true
            it.firstName = "Ann"
            it.lastName = "Lee"
            store.setPassword(it, "secret1")
        }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
        return user
    }

    /** A photo the user uploaded, its bytes received by the server. */
    private fun photo(user: StandInStore.User, name: String): StandInStore.Upload =
        store.createUpload(user, name, "image/jpeg", null, emptyList(), 1).also { store.receiveUpload(it.id, 1, byteArrayOf(1, 2, 3)) }

    @Test
    fun foldersAreCreatedRenamedAndDeleted() {
        val user = signIn("folders@example.com")
        val vm = FolderViewModel()
        // fetchFolders returns an error, null on success; a new user has no folders.
        assertNull(call { vm.fetchFolders() })
        assertTrue(vm.folders.isEmpty())

        // createFolder returns non-null on success, the opposite of fetchFolders.
        assertNotNull(call { vm.createFolder("beta") })
        assertNotNull(call { vm.createFolder("Alpha") })
        // Made as "beta" then "Alpha" but listed as Alpha, beta: sorted by name, not by creation
        // order.
        assertEquals(listOf("Alpha", "beta"), vm.folders.map { it.folderName })

        val beta = vm.folders.last()
        assertNotNull(call { vm.renameFolder(beta, "Gamma") })
        // The rename is checked on the store's entry with the same id.
        assertEquals("Gamma", store.media.folders.single { it.id == beta.id }.name)

        assertNotNull(call { vm.removeFolder(beta.id!!) })
        // Only the user's entries whose parent id is not "-1" are compared, and "Alpha" is the one
        // left.
        assertEquals(listOf("Alpha"), store.media.folders.filter { it.ownerId == user.id && it.parentId != "-1" }.map { it.name })
    }

    @Test
    fun aFileInAFolderOpensWithItsBytes() {
        val user = signIn("files@example.com")
        val up = photo(user, "scan.jpg")
        val vm = FolderViewModel()
        assertNull(call { vm.fetchFolders() })
        // Adds an entry named "scan.jpg" under the folder just fetched, pointing at the upload;
        // the result is not checked.
        call { com.dratebex.androidcoresdk.core.service.folder.FolderService.shared.createFolder(vm.folderId, "scan.jpg", up.id) }
        // Fetched again so the view model holds the new entry.
        assertNull(call { vm.fetchFolders() })
        val file = call { vm.fetchFile(vm.folders.single()) }
        // The opened file holds the same three bytes the store received for the upload.
        assertEquals(listOf<Byte>(1, 2, 3), file?.readBytes()?.toList())
    }

    @Test
    fun aPickedFileIsUploadedIntoTheFolder() {
        val user = signIn("upload@example.com")
        val vm = FolderViewModel()
        assertNull(call { vm.fetchFolders() })
        // A real file in the app's cache dir, so Uri.fromFile gives the task something to read.
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "notes.txt").apply { writeText("hello") }
        // run starts the upload; the rest goes on through the main looper, so idleUntil drives it.
        call { UploadFileTask(Uri.fromFile(file), "text/plain", "notes.txt", vm, null).run() }
        idleUntil { vm.folders.any { it.folderName == "notes.txt" } }
        // Exactly one of the user's entries points at an upload, which is the new file.
        val entry = store.media.folders.single { it.ownerId == user.id && it.uploadId != null }
        assertEquals("hello", store.uploads[entry.uploadId]?.bytes?.decodeToString())
    }

    @Test
    fun aPostAttachmentIsSavedToMyFolders() {
        val user = signIn("save@example.com")
        val up = photo(user, "d.jpg")
        // Saves an upload by its id into the user's folders; fetching then shows it as an entry
        // named after the file.
        call { saveUploadToFolder(Upload(up.id, "d.jpg", null)) }
        val vm = FolderViewModel()
        assertNull(call { vm.fetchFolders() })
        assertEquals(listOf("d.jpg"), vm.folders.map { it.folderName })
    }

    @Test
    fun photoLibraryListsMyPhotos() {
        val user = signIn("photos@example.com")
        photo(user, "a.jpg")
        photo(user, "b.jpg")
        val vm = PhotosViewModel()
        call { vm.fetchPhotos(refresh = true) }
        assertEquals(2, vm.media.size)
        // The total count matches the loaded list.
        assertEquals(2, vm.numberOfMedia)
    }

    @Test
    fun aPickedPhotoIsUploadedIntoMyMedia() {
        signIn("picker@example.com")
        val vm = MediaViewModel()
        // Must run before the picker callback below, which is !!-asserted non-null.
        openLibrary(vm)
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "e.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // The photo picker hands back what the user picked.
        SYPhotoPicker.shared.onSelectMediaCallback!!(Uri.fromFile(file), "image/jpeg", "jpg", "e.jpg")
        // Upload finishes through timers on the main looper, so the clock is advanced until the
        // photo lists.
        idleUntil { vm.photoVM!!.media.isNotEmpty() }
        // The listed item's upload id finds the stored upload, which keeps the picked name.
        assertEquals("e.jpg", store.uploads[vm.photoVM!!.media.single().upload?.id]?.fileName)
    }

    @Test
    fun aRefusedUploadIsReportedAsFailed() {
        val user = signIn("refused@example.com")
        val vm = MediaViewModel()
        openLibrary(vm)
        // The session has ended on the server, so it refuses to create the upload.
        synchronized(store) { store.sessions.values.removeAll { it == user.id } }
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "f.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        SYPhotoPicker.shared.onSelectMediaCallback!!(Uri.fromFile(file), "image/jpeg", "jpg", "f.jpg")
        // Polls until the uploader records an error.
        idleUntil { vm.fileUploader.lastError != null }
        // The message is the one the uploader reports for the refused create.
        assertEquals("User Not Logged In", vm.fileUploader.lastError?.message)
    }

    @Test
    fun lightboxShowsAPhotoAndDeletesIt() {
        val user = signIn("lightbox@example.com")
        val up = photo(user, "c.jpg")
        val vm = PhotosViewModel()
        call { vm.fetchPhotos(refresh = true) }
        SYLightboxService.shared.show(vm)
        // Shown full screen, or in a sheet when one is open: either way the newest lightbox shows the library.
        val lightbox = SYLightboxService.shared.viewModels.last()
        // Identity, not equality: the lightbox pages over the library's own view model.
        assertTrue(lightbox.datasource === vm)
        val item = lightbox.datasource!!.itemAt(0)!!
        assertEquals(up.id, item.upload?.id)

        // Deleting from the lightbox goes through the library view model, emptying its list and
        // marking the upload deleted in the store.
        lightbox.datasource!!.onDeleteItem(item)
        idleUntil { vm.media.isEmpty() }
        assertTrue(up.id in store.media.deleted)
    }

    @Test
    fun albumsAreCreatedRenamedAndDeleted() {
        val user = signIn("albums@example.com")
        val vm = AlbumRootViewModel()
        // createAlbum returns the new album's id.
        val id = call { vm.createAlbum("Trip") }
        assertNotNull(id)
        assertEquals(1, vm.media.size)
        // Creation also selects the new album; its view model handles rename and removal.
        val album = vm.selectedAlbumViewModel!!
        // Like the folder calls, rename and removal return non-null on success.
        assertNotNull(call { album.renameAlbumName("Summer") })
        assertEquals("Summer", store.media.albums.single { it.id == id }.name)
        assertNotNull(call { album.removeAlbum() })
        assertTrue(store.media.albums.none { it.ownerId == user.id })
    }

    /** Runs the main looper on, a second of its clock at a time (the uploader's timers tick there), until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // A 20 s wall-clock limit; on timeout it returns and the next assertion fails.
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            // Each pass moves the looper's clock on by one second, so a timer set for 3 s fires on
            // the third pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
    }

    /**
     * Runs once before the class's tests: sets the device id to "media-test" and touches
     * TestBackend.server so it starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "media-test")
            TestBackend.server
        }
    }
}
