/*
 * Keeps a paged list of a team's files as Compose state and uploads new files picked from
 * documents or the photo library. Each picked file gets a name not already in the loaded list and
 * becomes a FileUploadTask queued on a SYFileUploader, whose delegate is this view model. Uploader
 * callbacks average all tasks into uploadingProgress. Each completed upload is attached to the
 * team through TeamService, and once the average reaches 1 the list is reloaded from page one and
 * the task list is cleared.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamFile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.foundation.File
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.launch

class TeamFileViewModel(var team: Team? = null) : ViewModel(), SYFileUploaderDelegate {
    /**
     * Set false once a page returns fewer items than perPage, e.g. 7 items with perPage 10.
     */
    val canFetchMore = mutableStateOf(true)
    val files = SnapshotStateList<File>()
    var listRefreshing = false
    var perPage = 10

    /**
     * Last page requested; 0 means nothing is loaded yet, and fetchFiles increments before
     * requesting, so the first request asks for page 1.
     */
    var page = 0

    /**
     * Backed by Compose state so the UI recomposes on change; listRefreshing, by contrast, is a
     * plain field that nothing observes.
     */
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(newValue) {
            fetchingInProgressState.value = newValue
        }
    private val fetchingInProgressState = mutableStateOf(false)

    private val uploadingProgressHolder: MutableFloatState = mutableFloatStateOf(0f)
    var uploadingProgress: Float
        get() {
            return uploadingProgressHolder.floatValue
        }
        set(newValue) {
            uploadingProgressHolder.floatValue = newValue
        }

    var fileUploader = SYFileUploader()

    /**
     * Lets only one post-upload refresh start even if several completions see the average at 1;
     * the fetchFiles callback clears it.
     */
    private var refreshingAfterUpload = false

    init {
        // Set in init so the uploader reports to this view model from the very first task.
        fileUploader.delegate = this
    }

    /**
     * Mean of the tasks' progress, e.g. tasks at 1.0 and 0.5 give 0.75; an empty task list returns
     * 0 instead of dividing by zero.
     */
    private val totalUploadProgress: Float
        get() {
            if (fileUploader.uploadingTasks.isEmpty()) {
                return 0f
            }
            var progress = 0f
            for (task in fileUploader.uploadingTasks) {
                progress += task.uploadingProgress
            }
            return progress / fileUploader.uploadingTasks.size
        }

    /**
     * Same flow as addFilesFromLibrary, apart from the picker used and the fourth
     * createTaskFromUri argument, which is false here and true there.
     */
    fun addDocuments() {
        SYDocumentPicker.shared.launch {
                uri, mimeType, extension, fileName ->
                val type = UploadType.file
                var file: String? = fileName

                // Only names in the currently loaded pages are checked, so a clash with a file on
                // an unfetched page keeps its name.
                if (fileExists(fileName)){
                    file = createUniqFileName(fileName!!)
                }

                viewModelScope.launch {
                    val task = FileUploadTask.createTaskFromUri(uri, mimeType, type, false, team?.id, file)
                    task.delegate = fileUploader
                    fileUploader.addTask(task, UploadType.file)
                }
        }
    }

    fun addFilesFromLibrary() {
        SYPhotoPicker.shared.launchPhotoPicker {
                uri, mimeType, extension, fileName ->

                val type = UploadType.file
                var file: String? =  fileName

                if (fileExists(fileName)){
                    file = createUniqFileName(fileName!!)
                }

                viewModelScope.launch {
                    val task = FileUploadTask.createTaskFromUri(uri, mimeType, type, true, team?.id, file)
                    task.delegate = fileUploader
                    fileUploader.addTask(task, UploadType.file)
                }


        }
    }

    /**
     * The suffix is applied to the original stem each time, not stacked: with report.pdf and
     * report_1.pdf listed, report.pdf becomes report_2.pdf, and notes with no extension becomes
     * notes_1. java.io.File.name drops any directory part.
     */
    fun createUniqFileName(fileName: String): String {
        val file = java.io.File(fileName)
        val baseName = file.name
        var res = baseName
        val nameWithoutExtension = file.nameWithoutExtension
        val extension = file.extension
        var i = 1

        // Appends _1, _2, ... to the base name until no listed file has that name
        while (fileExists(res)) {
            val name = nameWithoutExtension + "_${i}"

            res = if (extension.isNotEmpty()) {
                name + "." + extension
            } else {
                name
            }
            i += 1
        }

        return res
    }

    /**
     * The file leaves the list only when the service returns no error; a file without a fileId is
     * removed locally with no service call.
     */
    fun deleteFile(file: File) {
        viewModelScope.launch {
            val fileId = file.fileId
            val error = if (fileId == null) null else {
                TeamService.shared.deleteTeamFile(fileId)
            }
            if (error == null){
                files.remove(file)
            }
        }
    }

    /**
     * With refresh, the page counter and the list are reset before loading, so the result holds
     * page 1 only. Any exception, including a team without an id, is reported through complete.
     */
    fun fetchFiles(refresh: Boolean = false, complete: (Error?) -> Unit) {
        val localTeam = team ?: return complete(Error("Team is not set"))

        fetchingInProgress = true
        listRefreshing = true

        viewModelScope.launch {
            try {
                if (refresh) {
                    page = 0
                    files.clear()
                    canFetchMore.value = true
                }

                page += 1

                val fetchedFiles = TeamService.shared.getTeamFiles(localTeam.id!!, perPage, page)

                files.addAll(fetchedFiles)

                 canFetchMore.value = (fetchedFiles.count() == perPage)

                // On success the callback runs before the flags are cleared, so it still sees
                // fetchingInProgress as true.
                complete(null)
                fetchingInProgress = false
                listRefreshing = false
            } catch (e: Exception) {
                fetchingInProgress = false
                listRefreshing = false
                complete(Error(e.message)
                )
            }
        }
    }

    /**
     * Exact, case-sensitive match against fileName of the loaded files.
     */
    fun fileExists(fileName: String?): Boolean {
        var exists = true
        if (files.firstOrNull { it.fileName == fileName } == null) {
            exists = false
        }

        return exists
    }

    /**
     * A group team is tracked as groupFiles; any other team, including one with no teamType, is
     * tracked as teamFiles. Nothing is tracked when team is null.
     */
    fun onAppear() {
        var event: String? = null
        team?.let {
            event = if ((it.teamType ?: Team.TeamType.team) == Team.TeamType.group) "groupFiles" else "teamFiles"
        }
        event?.let {
            SYTrack.shared.trackScreen(it, team?.analyticsInfo)
        }
    }

    override fun onFinishTaskUploading(task: FileUploadTask) {
        print("onFinishTaskUploading")
    }

    override fun onTaskAdd(task: FileUploadTask) {
        print("onTaskAdd")
    }

    override fun onTaskCancel(task: FileUploadTask) {
        print("onTaskCancel")
    }

    override fun onTaskDelete(task: FileUploadTask) {
        print("onTaskDelete")
    }

    /**
     * Removing the task drops it from the progress average, but uploadingProgress is only
     * recomputed on the next callback.
     */
    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        fileUploader.deleteTask(task)
    }

    override fun onTaskUploadProgress(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress
    }

    /**
     * Progress is updated right away. The coroutine then attaches the upload only if the task
     * completed and both the uploadId and the team id are present.
     */
    override fun onUploadingComplete(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress

        viewModelScope.launch {

            if (task.uploadStatus != UploadingStatus.completed){
                return@launch
            }
            val uploadId = task.uploadId ?: return@launch
            val teamId = team?.id ?: return@launch

            val error = TeamService.shared.addTeamFile(teamId, listOf(uploadId), null)

            if (error != null){
                // A task the team did not accept leaves the progress average.
                fileUploader.deleteTask(task)
                uploadingProgress = totalUploadProgress
            }

            // An exact 1 needs every remaining task at full progress; after all tasks are removed
            // the average is 0, so no refresh starts.
            if (uploadingProgress == 1f && !refreshingAfterUpload) {
                refreshingAfterUpload = true
                fetchFiles(true, {
                    refreshingAfterUpload = false
                    uploadingProgress = 0f
                    fileUploader.uploadingTasks.clear()
                })
            }
        }
    }

    /**
     * Emptying the list makes totalUploadProgress return 0 for any later callback.
     */
    override fun onUploadingCompleteAllTasks() {
        fileUploader.uploadingTasks.clear()
    }
}
