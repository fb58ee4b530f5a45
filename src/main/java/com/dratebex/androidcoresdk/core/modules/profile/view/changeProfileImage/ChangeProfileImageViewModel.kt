/*
 * Replaces a user's or team's profile picture. The cropped image is written as JPEG to a chosen
 * file, wrapped in an upload task and given to an uploader, which reports back through the
 * delegate callbacks below. Compose state holders back the image, the error text and the busy
 * flag, so the UI recomposes when they change. After an upload that yields an id, the picture is
 * attached through the media service, and the user or team is fetched again and cached. The caller
 * must set filePath and mimeType before calling updateProfileImage.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeProfileImageViewModel(profileVM: ProfileViewModel): ViewModel(), SYFileUploaderDelegate {

    var profileVM = profileVM
    var filePath: String? = null
    var extension: String? = null
    var mimeType: String? = null

    /**
     * Each public property below reads and writes a private mutableStateOf, so Compose readers are
     * notified of every assignment.
     */
    private var profileImageState = mutableStateOf<ImageBitmap?>(null)
    var profileImage: ImageBitmap?
        get() {
            return profileImageState.value
        }
        set(value) {
            profileImageState.value = value
        }

    private var errorMessageState = mutableStateOf<String?>(null)
    var errorMessage: String?
        get() {
            return errorMessageState.value
        }
        set(value) {
            errorMessageState.value = value
        }

    /**
     * Goes true once the cropped image is about to be written to disk. It drops back to false when
     * writing or upload fails, when attaching reports an error, or after the refresh that follows.
     */
    private var taskInProgressState = mutableStateOf<Boolean>(false)
    var taskInProgress: Boolean
        get() {
            return taskInProgressState.value
        }
        set(value) {
            taskInProgressState.value = value
        }

    var fileUploader = SYFileUploader()

    /**
     * This runs after the fileUploader initializer above, so the delegate is set on the instance
     * this view model keeps.
     */
    init {
        fileUploader.delegate = this
    }

    var profileImageUrl: Uri? = null

    /**
     * The owner's URL is read only once, at construction, so later changes to the owner do not
     * reach profileImageUrl.
     */
    init {
        val urlAsString = profileVM.owner.profileImageUrlState.value
        profileImageUrl = if (urlAsString != null) Uri.parse(urlAsString) else null
    }

    /**
     * Overwrites the file at filePath with the cropped image, then queues an upload of that file.
     * The result arrives later through onUploadingComplete or onTaskFail, not as a return value.
     * If filePath is null, only an error message is set and taskInProgress is left unchanged.
     */
    fun updateProfileImage(croppedImage: ImageBitmap) {
        try {
            errorMessage = null
            filePath?.let {
                val fileToSave = File(it)
                val profileImageAsBitmap = croppedImage.asAndroidBitmap()
                taskInProgress = true
                val outputStream = FileOutputStream(fileToSave)
                outputStream.use {
                    // Quality 100 is the highest JPEG setting. `use` closes the stream even if
                    // compress throws.
                    profileImageAsBitmap.compress(Bitmap.CompressFormat.JPEG,  100, it)
                }
                val profileImageUri = Uri.fromFile(fileToSave)

                //Upload profile picture with the updated image
                if (profileImageUri != null && mimeType != null) {
                    val isForTeam = profileVM.owner is ProfileOwnerTeam
                    // The written bytes are always JPEG, so a GIF source is relabelled:
                    // "image/gif" becomes "image/jpeg", while "image/png" is passed through
                    // unchanged.
                    val uploadMimeType = if (mimeType == "image/gif") "image/jpeg" else mimeType ?: "image/jpeg"

                    val uploadType = if (isForTeam) UploadType.teamPicture else UploadType.profilePicture
                    val task = FileUploadTask.createTaskFromUri(profileImageUri, uploadMimeType, uploadType, false, null)

                    task.delegate = this.fileUploader
                    // Extra transcoding sizes requested for this upload, by name.
                    task.additionalTranscodingSizes = arrayListOf(
                        "profileImage",
                        "media",
                        "feed"
                    )
                    fileUploader.addTask(task, uploadType!!)
                    // The file is deleted only when the JVM exits, so the uploader can still read
                    // it while the upload runs.
                    fileToSave.deleteOnExit()
                }else {
                    errorMessage = "Uri or mimeType not found"
                    taskInProgress = false
                }

            }?: run {
                errorMessage = "Selected file not fould"
            }
        }catch (e: Exception) {
            errorMessage = e.message
            taskInProgress = false
            print(e.message)
        }
    }

    ///SYFileUploaderDelegate

    override fun onFinishTaskUploading(task: FileUploadTask) {
    }

    override fun onTaskAdd(task: FileUploadTask) {
        // Adding, deleting or cancelling a task each reset the shared progress to zero.
        profileVM.profileImageUploadProgress = 0F
    }

    override fun onTaskDelete(task: FileUploadTask) {
        profileVM.profileImageUploadProgress = 0F
    }

    override fun onTaskCancel(task: FileUploadTask) {
        profileVM.profileImageUploadProgress = 0F
    }

    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        profileVM.profileImageUploadProgress = 0F
        // A null error leaves errorMessage null, even though the task failed.
        errorMessage = error?.localizedMessage

        taskInProgress = false
    }

    override fun onUploadingComplete(task: FileUploadTask) {

        // Progress is forced to 1 in both places, whatever the last progress callback reported.
        profileVM.profileImageUploadProgress = 1F
        fileUploader.uploadingProgress = 1F
        taskInProgress = false

        // The server-side upload id is needed to attach the picture. Without it, the run branch at
        // the end reports a failure.
        task.uploadId?.also {
            val isTeam = profileVM.owner is ProfileOwnerTeam
            if (isTeam) {
                profileVM.owner.profileID?.also {teamId ->
                    viewModelScope.launch {
                        try {
                            val error =  MediaService.shared.setTeamPhoto(task.uploadId!!, teamId, User.ImageType.PROFILEIMAGE)

                            error?.also {
                                errorMessage = it.localizedMessage
                                taskInProgress = false
                                return@launch
                            }

                            // The one-second delay sits between a successful setTeamPhoto and the
                            // refetch. The fetched team then replaces the cached one.
                            delay(1000)
                            TeamService.shared.getTeam(teamId)?.also {
                                SYCache.shared.setTeam(it)
                            }
                            taskInProgress = false
                        }catch (e: Exception) {
                            errorMessage = e.message
                            print(e.message)
                        }
                    }
                } ?: run {
                    errorMessage = "Team ID not found"
                    taskInProgress = false
                }

            }else {

                viewModelScope.launch {
                    try {
                        val error = MediaService.shared.setUserPhoto(it, User.ImageType.PROFILEIMAGE)
                        error?.also { error ->
                            errorMessage = error.localizedMessage
                            taskInProgress = false
                            return@launch
                        }

                        // The fresh profile updates the session's current user and is cached under
                        // its own id. A profile without an id is not cached.
                        UserService.shared.getProfile()?.also {profile ->
                            Session.shared.currentUserProfile?.update(profile)
                            profile.id?.also {
                                SYCache.shared.setUser(user = User(profile), it)
                            }
                            taskInProgress = false
                        }
                    }catch (e: Exception) {
                        errorMessage = e.message
                        print(e.message)
                    }
                }

            }

        } ?: run {
            errorMessage = "Failed to uploading image(Invalid uploading ID)"
            taskInProgress = false
        }
    }

    override fun onUploadingCompleteAllTasks() {
        // Empties the uploader's task list once every queued task has completed.
        fileUploader.uploadingTasks.clear()


    }
    override fun onTaskUploadProgress(task: FileUploadTask) {
        // Passes each task's progress straight to the profile view model, which holds the progress
        // the UI shows.
        profileVM.profileImageUploadProgress = task.uploadingProgress
    }
}
