/*
 * Backs an album detail screen by keeping the album's media list as Compose state, loading it page
 * by page from MediaService and serving it to a lightbox through LightboxDataSource. Photos picked
 * from the library become FileUploadTasks on a SYFileUploader whose delegate is this view model.
 * Each added task appears as a placeholder at the front of the list, is swapped for the uploaded
 * media when it completes, or is removed if it fails. Deleting, renaming and removing go through
 * MediaService, and onUpdateAlbum tells the caller when album data has changed. The owner id and
 * type, fixed in init, decide edit rights and which module callback hears about a deleted profile
 * photo.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import android.net.Uri
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.SYMediaEventDelegate
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import kotlinx.coroutines.launch

/**
 * Acting as both uploader delegate and lightbox data source means the upload callbacks and the
 * lightbox read and write the same media list.
 */
class AlbumViewModel(
    album: Album,
    team: Team? = null,
    user: User? = null,
    owner: ProfileOwner? = null,
    var onUpdateAlbum: (() -> Unit)? = null
): ViewModel(), SYFileUploaderDelegate, LightboxDataSource {

    var selectedTeam = team
    /**
     * album and selectedAlbum start as the same Album object; deleteItem adjusts album while the
     * upload callbacks adjust selectedAlbum.
     */
    var album = album
    var selectedUser = user
    var selectedAlbum = album
    var owner: ProfileOwner? = null

    /**
     * Starts at 0 because fetchMedia increments before requesting, so the first non-refresh fetch
     * asks for page 1.
     */
    private var page = 0
    private var perPage = 20
    var didInitialFetch = false

    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }

    private val canLoadMoreState = mutableStateOf(false)
    var canLoadMore: Boolean
        get() =  canLoadMoreState.value
        set(value) { canLoadMoreState.value = value }

    private val numberOfMediaState = mutableStateOf(0)
    var numberOfMedia: Int
        get() = numberOfMediaState.value
        set(value) { numberOfMediaState.value = value }

    /**
     * Holds uploaded items (upload set) and in-progress placeholders (uploadingTask set), with new
     * placeholders inserted at index 0.
     */
    var media: SnapshotStateList<MediaViewItem> = SnapshotStateList()

    /**
     * Only the uploader created here gets this view model as its delegate, in init.
     */
    private val fileUploaderState = mutableStateOf(SYFileUploader())
    var fileUploader: SYFileUploader
        get() = fileUploaderState.value
        set(value) { fileUploaderState.value = value }

    private val uploadingProgressState = mutableFloatStateOf(0f)
    var uploadingProgress: Float
        get() = uploadingProgressState.value
        set(value) { uploadingProgressState.value = value }

    var lightboxStartIndex = 0

    private var ownerId: String? = null
    private var ownerType: String = "user"

    /**
     * A team takes precedence over a user, and an owner overrides both with ownerType "user"; for
     * example, team plus owner gives ownerId = owner.orgID and type "user".
     */
    init {
        if(team != null) {
            ownerId     = team.id
            ownerType   = "team"
        } else {
            ownerId     = user?.userId
            ownerType   = "user"
        }

        if(owner != null) {
            this.owner  = owner
            ownerId     = owner.orgID
            ownerType   = "user"
        }

        fileUploader.delegate = this
    }

    /**
     * With a team, any one of the three flags grants access; without a team, access is granted
     * only when no owner id was resolved. A team with canEdit true but canAddMedia false passes
     * here but fails canAddMedia.
     */
    private fun canAddPhoto(): Boolean {
        return selectedTeam?.let { team ->
            team.isPhotographer == true
                    || team.canEdit == true
                    || team.canAddMedia == true
        } ?: (ownerId == null)
    }

    /**
     * Averages the per-task progress, so tasks at 0.5 and 1.0 give 0.75; with no tasks the result
     * is 0 rather than a division by zero.
     */
    private fun totalUploadProgress(): Float {
        if (fileUploader.uploadingTasks.isEmpty()) { return 0.0f }

        var total = 0.0f

        for (task in fileUploader.uploadingTasks) {
            total += task.uploadingProgress
        }

        return total / fileUploader.uploadingTasks.size
    }

    fun canAddMedia(): Boolean {
        return selectedTeam?.let {
            it.canAddMedia ?: false
        }  ?: (ownerId == null)
    }

    suspend fun fetchMedia(
        refresh: Boolean = false
    ) {
        fetchingInProgress = true
        // Paging stays off from the start of the call until a full page arrives or a failed fetch
        // restores it.
        val couldLoadMore = canLoadMore
        canLoadMore = false

        if (refresh) { page = 1 }
        else { page += 1 }

        if (!didInitialFetch) {
            didInitialFetch = true
        }

        // Everything in the album has already been loaded
        if(numberOfMedia != 0 && media.size >= numberOfMedia) { return }

        try {
            // A null album id throws here and lands in the catch block like a failed request.
            val data = MediaService.shared.fetchAlbumData(
                albumId = selectedAlbum.id!!,
                page = page,
                perPage = perPage
            )
            // A null response leaves the list unchanged and paging off.
            data?.let {
                val albumUploads = it.uploads.map { item -> MediaViewItem(upload = item, album = it) }
                // Clearing waits for the response, so a refresh keeps the old items on screen
                // until the new page is ready.
                if (refresh) { media.clear() }

                media.addAll(albumUploads)
                // A full page of 20 keeps paging on; a short page such as 7 ends it.
                canLoadMore = it.uploads.size == perPage
            }
            fetchingInProgress = false
        } catch (e: Exception) {
            fetchingInProgress = false
            // Rolls the page back so the next loadMore retries the same page.
            if (!refresh) { page -= 1 }
            canLoadMore = couldLoadMore
            print(e.message)
        }
    }

    /**
     * Does nothing unless the item has an upload id that matches an entry in the list.
     */
    suspend fun deleteItem(item: SYLightboxItem) {
        val id = item.upload?.id ?: return

        val mediaItem = media.firstOrNull {
            it.upload?.id == item.upload?.id
        } ?: return

        val data = MediaService.shared.deleteUpload(
            uploadId = id,
            teamId = selectedTeam?.id
        )
        // A null result from deleteUpload is treated as success.
        if (data == null) {
            media.removeAll {
                it.upload?.id == id
            }

            // When mediaCount is null the method stops here, so the cover, the callback and the
            // module notifications are all skipped.
            album.mediaCount?.let { count ->
                album.mediaCount = count - 1
            } ?: return

            // The new cover is the first remaining item's upload, which is null if the list is
            // empty or starts with a placeholder.
            album.coverImage = media.firstOrNull()?.upload

            onUpdateAlbum?.invoke()

            // The user branch runs only when init resolved no owner id at all; team albums notify
            // with the team id.
            if(album.isProfileAlbum == true) {
                if(ownerType == "user" && ownerId == null) {
                    for (module in SYModuleManager.shared.modules) {
                        (module as? SYMediaEventDelegate)?.let {
                            it.onCurrentUserPhotoDelete(mediaItem)
                        }
                    }
                }else if(ownerType == "team") {
                    val ownerId = ownerId ?: return

                    for (module in SYModuleManager.shared.modules) {
                        (module as? SYMediaEventDelegate)?.let {
                            it.onTeamPhotoDelete(ownerId, mediaItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the service's string, or null when the album has no id or the call throws;
     * onUpdateAlbum still fires when the id is null.
     */
    suspend fun removeAlbum(): String? {
        fetchingInProgress = true

        return try {
            var result: String? = null
            selectedAlbum.id?.let { id ->
                result = MediaService.shared.removeAlbum(id)
            }
            onUpdateAlbum?.invoke()
            fetchingInProgress = false
            result
        } catch (e: Exception) {
            fetchingInProgress = false
            null
        }
    }

    /**
     * Unlike removeAlbum, this does not invoke onUpdateAlbum.
     */
    suspend fun renameAlbumName(newName: String?): String? {
        fetchingInProgress = true

        return try {
            var result: String? = null
            selectedAlbum.id?.let { id ->
                result = MediaService.shared.renameAlbum(id, newName)
            }
            fetchingInProgress = false
            result
        } catch (e: Exception) {
            fetchingInProgress = false
            null
        }
    }

    fun onViewAppear() {
        SYTrack.shared.trackScreen("albumDetail", null)
    }

    fun openLibrary() {
        // Each picked file closes the top sheet and becomes a media task. The task reports to the
        // uploader, which reports back through the delegate callbacks below.
        SYPhotoPicker.shared.launchPhotoPicker{ uri: Uri, mimeType: String, extension: String, fileName: String? ->
            BottomSheetService.shared.closeLastSheet()

            viewModelScope.launch {
                val task = FileUploadTask.createTaskFromUri(
                    uri,
                    mimeType,
                    UploadType.media,
                    true,
                    null,
                    fileName
                )
                task.delegate = fileUploader
                fileUploader.addTask(task, UploadType.media)
            }
        }
    }

    /**
     * Skips placeholders and grants rights by canAddMedia, while itemAt uses canAddPhoto.
     */
    fun lightboxItems(): List<SYLightboxItem> {
        return media
            .filter { it.upload != null }
            .map { SYLightboxItem(it.upload!!, null, canAddMedia()) }
    }

    override fun canLoadMore(): Boolean { return canLoadMore }

    /**
     * Returns null past the end of the list or for a placeholder.
     */
    override fun itemAt(index: Int): SYLightboxItem? {
        if(media.size > index) {
            media[index].upload?.let { upload ->
                return SYLightboxItem(upload, null, canAddPhoto())
            } ?: return null
        }
        return null
    }

    /**
     * Only starts the fetch and returns at once, so a fetch failure is never reported through the
     * returned value.
     */
    override fun loadMore(): Error? {
        viewModelScope.launch {
            fetchMedia()
        }
        return null
    }

    /**
     * Above 6 items the count includes placeholders; otherwise only uploaded items count. For
     * example, 3 uploads plus 1 placeholder give 3, while 7 uploads plus 1 placeholder give 8.
     */
    override fun numOfItems(): Int {
        if(media.size > 6) { return media.size }
        return media.filter { it.upload != null }.count()
    }

    override fun onDeleteItem(item: SYLightboxItem) {
        viewModelScope.launch {
            deleteItem(item)
        }
    }

    override fun onFinishTaskUploading(task: FileUploadTask) {
        print("onFinishTaskUploading")
    }

    /**
     * The placeholder goes first and the count rises by one; onTaskFail or a failed completion
     * undoes both.
     */
    override fun onTaskAdd(task: FileUploadTask) {
        val item = MediaViewItem(
            upload = null,
            uploadingTask = task
        )

        media.add(0, item)

        selectedAlbum.mediaCount?.let { count ->
            selectedAlbum.mediaCount = count + 1
        }
    }

    override fun onTaskCancel(task: FileUploadTask) {
        print("onTaskCancel")
    }

    override fun onTaskDelete(task: FileUploadTask) {
        print("onTaskDelete")
    }

    /**
     * Decrements only if a placeholder was actually removed, keeping the count in step with
     * onTaskAdd.
     */
    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        if (media.removeAll { it.uploadingTask == task }) {
            selectedAlbum.mediaCount?.let { count ->
                selectedAlbum.mediaCount = count - 1
            }
        }
        fileUploader.deleteTask(task)
    }

    override fun onTaskUploadProgress(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress()
    }

    /**
     * Links the upload to the team, fetches the finished upload, makes it the cover, swaps it into
     * the placeholder's position, adds it to the album, then notifies the caller.
     */
    override fun onUploadingComplete(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress()

        viewModelScope.launch {
            var replacement: MediaViewItem? = null
            try {

                selectedTeam?.let {
                    val teamId = it.id
                    if (teamId != null && task.uploadId != null) {
                        MediaService.shared.setTeamUploads(teamId, listOf(task.uploadId!!))
                    }
                }

                // When the response lacks an upload fragment, the placeholder stays in the list.
                val data = MediaService.shared.getUpload(task.uploadId, null, "feed", false)
                data?.uploadUrl?.uploadFragment?.let { uploadItem ->
                    val uploaded = Upload(uploadItem)
                    selectedAlbum.coverImage = uploaded

                    // Swap the placeholder item of the finished task for the uploaded media
                    val index = media.firstOrNull { it.uploadingTask == task }
                    index?.let {
                        val position = media.indexOf(it)
                        media.remove(it)
                        media.add(
                            position,
                            MediaViewItem(
                                upload = uploaded
                            ).also { replacement = it }
                        )

                        // If this throws, the catch block removes the replacement already
                        // inserted.
                        MediaService.shared.addUploadToAlbum(uploaded, selectedAlbum.id!!)
                        onUpdateAlbum?.invoke()
                    }
                }
            } catch (e: Exception) {
                // Matches the replacement by identity so that only the item inserted by this call
                // is removed.
                if (media.removeAll { it.uploadingTask == task || it === replacement }) {
                    selectedAlbum.mediaCount?.let { count ->
                        selectedAlbum.mediaCount = count - 1
                    }
                }
                print(e.message)
            }
        }
    }

    /**
     * Emptying the task list makes the next progress average 0.
     */
    override fun onUploadingCompleteAllTasks() {
        fileUploader.uploadingTasks.clear()
    }

    override fun startIndex(): Int {
        return lightboxStartIndex
    }
}
