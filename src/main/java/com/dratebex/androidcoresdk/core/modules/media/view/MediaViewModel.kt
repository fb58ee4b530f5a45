/*
 * Backs a media screen with photo, video and album tabs. Its init builds one child view model per
 * tab and registers itself as the uploader's delegate. Upload callbacks average the progress of
 * the uploader's tasks into one value, link finished uploads to the selected team, and reload the
 * current tab once the average reaches 1. onAppear reloads all three lists and reports a screen
 * name built from the team, the user and the tab.
 */
package com.dratebex.androidcoresdk.core.modules.media.view

import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumRootViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.photo.PhotosViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.video.VideosViewModel
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import kotlinx.coroutines.launch

/**
 * selectedUser is a var because init clears it when it is the signed-in user.
 */
class MediaViewModel(
    val selectedTeam: Team? = null,
    var selectedUser: User? = null,
    val selectedOwner: ProfileOwner? = null
) : ViewModel(), SYFileUploaderDelegate {


    /**
     * Tab index: 0 photos, 1 videos, 2 albums; both onAppear and refreshSubView branch on these
     * values. It is Compose state, so changing it recomposes readers.
     */
    private val selectedTabState = mutableIntStateOf(0)
    var selectedTab: Int
        get() = selectedTabState.intValue
        set(value) {
            selectedTabState.intValue = value
        }

    /**
     * Average upload progress across tasks, from 0 to 1; set back to 0 after a full reload.
     */
    private val uploadingProgressState = mutableFloatStateOf(0f)
    var uploadingProgress: Float
        get() = uploadingProgressState.floatValue
        set(value) {
            uploadingProgressState.floatValue =value
        }

    var fileUploader = SYFileUploader()
    var textFieldConf = SYTextFieldConfiguration(
        fieldTitle = "ALBUM NAME",
        placeholder = "Album name",
        style = SYTextFieldStyle.Normal,
        textStyle = SYTextStyle.syTextStyleInputField(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        maxCharacters = 100
        )
    var photoVM by mutableStateOf<PhotosViewModel?>(null)
    var videoVM by mutableStateOf<VideosViewModel?>(null)
    var albumRootVM by mutableStateOf<AlbumRootViewModel?>(null)
    /**
     * Set only when a user with an id was passed in; it switches onAppear to the detailed screen
     * names.
     */
    private var parentScreen: String? = null
    /**
     * Plain field, not Compose state, so changes to it do not trigger recomposition.
     */
    var listRefreshing = false

    /**
     * A selected team decides alone, and a null canAddMedia counts as false; otherwise the user's
     * id must equal the session user's id.
     */
    fun canAddMedia(): Boolean {
        if (selectedTeam != null) {
            return selectedTeam.canAddMedia ?: false
        } else if (selectedUser?.userId != null) {
            return selectedUser!!.userId == Session.shared.currentUser?.userId
        }
        return false
    }
    init {
        // The child view models get the user as passed in, even when it is cleared below
        val user = selectedUser
        // After this step a null selectedUser with parentScreen set means the signed-in user's own
        // profile, which onAppear reports as "myMedia".
        if (selectedUser != null && selectedUser!!.userId != null) {
            parentScreen = "profileScreen"
            if (selectedUser!!.userId == Session.shared.currentUser?.userId) {
                selectedUser = null
            }
        }
        photoVM = PhotosViewModel(selectedTeam, user, selectedOwner)
        videoVM = VideosViewModel(selectedTeam, user, selectedOwner)
        // When an album changes, photos, videos and albums are all reloaded.
        albumRootVM = AlbumRootViewModel(
            selectedTeam, user, selectedOwner,
            onUpdateAlbum = { refreshMediaViews() })
        // Without this assignment the upload callbacks below are not delivered to this object.
        fileUploader.delegate = this
    }

    /**
     * The three fetches run one after another in a single coroutine, and progress is reset only
     * after they finish.
     */
    private fun refreshMediaViews() {
        viewModelScope.launch {
            photoVM?.fetchPhotos(true)
            videoVM?.fetchVideos(true)
            albumRootVM?.fetchAlbum(true)
            uploadingProgress = 0.0f
        }
    }

    fun onAppear() {
        refreshMediaViews()
        // Example: parentScreen set, selectedUser null, no team, tab 1 gives "myMediaVideo"; a
        // team of type group on tab 0 gives "groupMediaImage". A team overrides the user choice,
        // and a null teamType counts as team. Without parentScreen the name stays "mediaScreen"
        // with no tab suffix.
        var screen = "mediaScreen"
        if (parentScreen != null) {
            screen = if (selectedUser == null) "myMedia" else "friendMedia"
            if (selectedTeam != null) {
                val type = selectedTeam.teamType ?: Team.TeamType.team
                screen = if (type == Team.TeamType.group) "groupMedia" else "teamMedia"
            }

            when (selectedTab) {
                0 -> screen += "Image"
                1 -> screen += "Video"
                2 -> screen += "Album"
            }
        }
        SYTrack.shared.trackScreen(screen, selectedTeam?.analyticsInfo)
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
     * Removing the failed task keeps it out of the progress average.
     */
    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        fileUploader.deleteTask(task)
    }

    override fun onTaskUploadProgress(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress()
    }

    override fun onUploadingComplete(task: FileUploadTask) {
        uploadingProgress = totalUploadProgress()
        Log.d("FileUploadTask", "total uploading progress = $uploadingProgress")
        // The upload id is sent to the team only when both the team id and the upload id are
        // non-null.
        viewModelScope.launch {
            selectedTeam?.id?.let {
                task.uploadId?.let { it1 ->
                    MediaService.shared.setTeamUploads(
                        it,
                        listOf(it1)
                    )
                }
            }
            // Only the current tab is reloaded, and only when every counted task has reached full
            // progress.
            if (uploadingProgress == 1f) {
                refreshSubView()
            }
        }
    }

    /**
     * Example: tasks at 1.0 and 0.5 give (1.0 + 0.5) / 2 = 0.75; an empty list returns 0 rather
     * than dividing by zero.
     */
    private fun totalUploadProgress(): Float {
        val uploadTaskSize =  fileUploader.uploadingTasks.size
        if (uploadTaskSize == 0) return 0f
        var currentTotalProgress = 0f
        for (task in fileUploader.uploadingTasks) {
            currentTotalProgress += task.uploadingProgress
        }
        return currentTotalProgress / uploadTaskSize
    }

    override fun onUploadingCompleteAllTasks() {
        // Once the list is cleared, progress computes as 0 until new tasks are added.
        fileUploader.uploadingTasks.clear()
    }

    /**
     * Returns the caught exception wrapped in an Error, or null on success; the finally block
     * resets listRefreshing on both paths.
     */
    suspend fun refreshSubView(): Error? {
        listRefreshing = true
        try {
            when (selectedTab) {
                0 -> photoVM?.fetchPhotos(true)
                1 -> videoVM?.fetchVideos(true)
                2 -> albumRootVM?.fetchAlbum(true)
            }
        } catch (error: Exception) {
            print(error.message)
            listRefreshing = false
            return Error(error)
        } finally {
            listRefreshing = false
        }

        return null
    }
}
