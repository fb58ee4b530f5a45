/*
 * Holds the state for one folder listing in a Compose UI. It loads a folder's children through
 * FolderService, keeps them sorted in a snapshot list and copies them into SYCache. It is also the
 * delegate of its own SYFileUploader: it tracks pending tasks in uploads and, when a task
 * finishes, registers the uploaded file as an entry under uploadFolderId or the current folder,
 * then reloads the list. Create, rename and delete update the listing only when the service
 * returns non-null, and put any thrown message into errorMessage.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.folder.FolderService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * A null folderId starts the view model at the top level; fetchFolders later replaces it with the
 * root folder's id.
 */
class FolderViewModel(folderId: String? = null): ViewModel(), SYFileUploaderDelegate {

    private var _didInitialFetch = false
    var errorMessage: String? by mutableStateOf(null)
    var fetchingInProgress: Boolean by mutableStateOf(false)
    var fileUploader: SYFileUploader by mutableStateOf(SYFileUploader())
    var folder: Folder? = null
    var folderId: String? = folderId
    var folders : SnapshotStateList<Folder> = mutableStateListOf()
    /**
     * Fixed at construction from the initial folderId and never recomputed, even after
     * fetchFolders resolves the root id.
     */
    var isTopFolder: Boolean = folderId == null
    /**
     * A plain var rather than snapshot state, so writing it does not by itself trigger
     * recomposition.
     */
    var listRefreshing : Boolean = false
    var searchString : String by mutableStateOf("")
    val selectionManager = FolderSelectionManager.shared
    /**
     * Set false by onTaskAdd and back to true only by onUploadingCompleteAllTasks.
     */
    var uploadingComplete : Boolean by mutableStateOf(true)
    var uploadFolderId : String? by mutableStateOf(null)
    var uploads : SnapshotStateList<FileUploadTask> = mutableStateListOf()

    init {
        // Routes every uploader callback to this instance; a newly assigned fileUploader would
        // need its delegate set the same way.
        fileUploader.delegate = this
    }

    suspend fun createFolder(folderName: String) : String? {
        try {
            // The list is refetched before the new id is returned; a null service result skips the
            // refetch and yields null.
            return FolderService.shared.createFolder(folderId, folderName)?.let {
                fetchFolders()
                return@let it
            }
        }
        catch (e: Exception) {
            errorMessage = e.message ?: "Unknown error"
        }
        return null
    }

    suspend fun fetchFile(folder: Folder) : File? {
        // A missing uploadId or folderName is passed on as an empty string.
        return MediaService.shared.downloadUploadFile(
            folder.uploadId ?: "",
            folder.folderName ?: ""
        )
    }

    suspend fun fetchFolders() : Error? {
        fetchingInProgress = true
        listRefreshing = true

        if (!_didInitialFetch) {
            _didInitialFetch = true
        }

        try {
            FolderService.shared.getFolders(folderId)?.let { fetchedFolders ->
                if (fetchedFolders.firstOrNull()?.parentId != "-1") {
                    folders.clear()
                    folders.addAll(sortFolderItems(fetchedFolders))

                    SYCache.shared.setFolders(fetchedFolders)
                }
                else {
                    // Top Folder: continue with the contents of the root folder
                    folderId = fetchedFolders.first().id

                    // If this second call returns null, folders keeps its previous contents.
                    FolderService.shared.getFolders(folderId)?.let { updatedFolders ->
                        folders.clear()
                        folders.addAll(sortFolderItems(updatedFolders))

                        SYCache.shared.setFolders(updatedFolders)
                    }
                }
            }
        }
        catch (e: Exception) {
            // Failures are returned rather than stored in errorMessage; the finally block still
            // clears both flags.
            return Error(e.localizedMessage ?: "Unknown error")
        }
        finally {
            fetchingInProgress = false
            listRefreshing = false
        }
        return null
    }

    fun findFolder(folderId: String) : Folder? {
        return folders.find { folderId == it.id }
    }

    fun onAppear() {
        // Tracks the root screen when the current folder is not found in the list or its parentId
        // is "-1"; otherwise it tracks the subfolder screen.
        val slug: String = when(folders.find { it.id ==folderId }?.parentId ) {
            null, "-1" -> "myFoldersRoot"
            else -> "myFoldersSubfolder"
        }
        SYTrack.shared.trackScreen(slug, null)
    }

    override fun onFinishTaskUploading(task: FileUploadTask) {
    }

    override fun onTaskAdd(task: FileUploadTask) {
        uploadingComplete = false
        uploads.add(task)
    }

    override fun onTaskCancel(task: FileUploadTask) {
        uploads.remove(task)
    }

    override fun onTaskDelete(task: FileUploadTask) {
        uploads.remove(task)
    }

    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        uploads.remove(task)
    }

    override fun onTaskUploadProgress(task: FileUploadTask) {
        // The lookup depends on FileUploadTask equality. A task that is not in uploads, for
        // example one already removed, is ignored.
        val taskIndex = uploads.indexOf(task)
        if (taskIndex != -1) {
            uploads[taskIndex] = task
        }
    }

    override fun onUploadingComplete(task: FileUploadTask) {
        uploads.remove(task)

        viewModelScope.launch {
            try {
                // uploadFolderId takes precedence over the current folder. The new entry takes the
                // file's name and carries the task's uploadId.
                FolderService.shared.createFolder((uploadFolderId ?: folderId), task.fileName, task.uploadId)
                fetchFolders()
            }
            catch (exception: Exception) {
                errorMessage = exception.message ?: "Unknown error"
                Log.d("FOLDERS", exception.localizedMessage)
            }
        }
    }

    override fun onUploadingCompleteAllTasks() {
        uploadingComplete = true
    }

    fun openLibrary() {
        // A fresh scope on each call, not viewModelScope, so launched work is not cancelled when
        // the view model is cleared.
        val scope = CoroutineScope(Job())

        // Read once when the picker opens; it is null if the media module is absent or has no
        // selected team.
        val teamId = (SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule)?.getMediaVM(null)?.selectedTeam?.id

        // Runs for each picked file, closing the top bottom sheet before building the upload task.
        SYPhotoPicker.shared.launchPhotoPicker { uri, mimeType, extension, filename ->
            BottomSheetService.shared.closeLastSheet()

            scope.launch {
                val uploadTask = FileUploadTask.createTaskFromUri(
                    uri = uri,
                    mimeType = mimeType,
                    uploadType = UploadType.media,
                    showOnMedia = true,
                    teamId = teamId,
                    fileName = filename
                )
                // The task reports to the uploader, which forwards events here through its
                // delegate.
                uploadTask.delegate = fileUploader
                fileUploader.addTask(uploadTask, UploadType.media)
            }
        }
    }

    suspend fun removeFolder(folderId: String) : String? {

        try {
            return FolderService.shared.deleteFolder(folderId)?.let {
                // Only the local entry is removed; no refetch happens and the cache is not
                // touched.
                folders.removeAll { folder ->
                    folder.id == folderId
                }
                return@let it
            }
        }
        catch (exception: Exception) {
            errorMessage = "Couldn't delete item (${exception.message})"
        }
        return null
    }

    suspend fun renameFolder(folder: Folder, name: String) : String? {
        try {
            // A folder without an id returns null without calling the service.
            val folderId = folder.id ?: return null
            return FolderService.shared.updateFolder(folderId, name, folder.parentId, null)?.let {
                // Renames the listed item with the same id in place. SYCache receives the folder
                // argument, which carries the new name only if it is that same listed object.
                findFolder(folderId)?.let { cachedFolder ->
                    cachedFolder.folderName = name
                }
                SYCache.shared.setFolder(folder)
                return@let it
            }
        }
        catch (exception: Exception) {
            errorMessage = exception.message ?: "Unknown error"
        }
        return null
    }

    fun reset() {
        folders.clear()
        // Clears the uploader's task list directly; this view model's uploads list is left as it
        // is.
        fileUploader.uploadingTasks.clear()
        folderId = null
        selectionManager.endSelection()
    }

    fun sortFolderItems(items: List<Folder>) : List<Folder> {
        if (items.isEmpty()) return items

        // Entries typed "folder" come first, then all other entries, each group sorted by name
        // ignoring case. For example, file "b.jpg", folder "Alpha" and file "apple" become Alpha,
        // apple, b.jpg. A null folderName throws a NullPointerException.
        val folders = items.filter { it.folderType == "folder" }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.folderName!! })
        val files = items.filter { it.folderType != "folder" }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.folderName!! })

        return folders + files
    }
}
