/*
 * Drives the change-cover-image flow for a profile. updateCoverImage writes a cropped bitmap as a
 * JPEG to the selected path and queues it on an SYFileUploader, which reports back through the
 * SYFileUploaderDelegate callbacks implemented here. Upload progress is copied into the shared
 * ProfileViewModel's coverImageUploadProgress, while errorMessage and taskInProgress are Compose
 * state for the screen. When an upload completes with an upload ID, MediaService attaches the
 * image to a team or to the current user, and the refreshed record is written to SYCache.
 * selectedPhotoPath and mimeType must both be set before updateCoverImage is called.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class ChangeCoverImageViewModel(
    var profileVM: ProfileViewModel
):ViewModel(), SYFileUploaderDelegate {

    /**
     * Path of the picked photo. updateCoverImage overwrites this file with the cropped JPEG, so a
     * null path aborts with "file not found".
     */
    var selectedPhotoPath: String? = null
    var coverImage by mutableStateOf<ImageBitmap?>(null)
    /**
     * This must be set before uploading: when it is null, updateCoverImage stops with an error
     * after the JPEG has already been written.
     */
    var mimeType: String? = null
    var extension: String? = null
    var fileUploader = SYFileUploader()
    var coverImageUrl: Uri? = null
    var errorMessage: String? by mutableStateOf(null)
    var taskInProgress by mutableStateOf(false)


    /**
     * Parses the owner's current cover URL string. coverImageUrl stays null when the owner has no
     * cover yet.
     */
    init {
        val coverImageUrlString = profileVM.owner.coverImageUrlState.value
        coverImageUrl = coverImageUrlString?.let { Uri.parse(it) }

    }

    /**
     * Init blocks run after the property initializers, so fileUploader already exists when it is
     * handed this delegate.
     */
    init {
        fileUploader.delegate = this
    }


    override fun onTaskAdd(task: FileUploadTask) {
        profileVM.coverImageUploadProgress = 0f    }

    override fun onTaskCancel(task: FileUploadTask) {
        profileVM.coverImageUploadProgress = 0f
    }

    override fun onTaskDelete(task: FileUploadTask) {
        profileVM.coverImageUploadProgress = 0f

    }

    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        profileVM.coverImageUploadProgress = 0f
        errorMessage = error?.localizedMessage
        taskInProgress = false
    }

    /**
     * Mirrors the task's progress onto the profile view model, so views observing it can show the
     * upload bar.
     */
    override fun onTaskUploadProgress(task: FileUploadTask) {
        profileVM.coverImageUploadProgress = task.uploadingProgress
    }

    override fun onFinishTaskUploading(task: FileUploadTask) {

    }

    /**
     * Progress is forced to 1 and taskInProgress cleared before any check. The team or user attach
     * that follows runs without the busy flag.
     */
    override fun onUploadingComplete(task: FileUploadTask) {
        profileVM.coverImageUploadProgress = 1f

        taskInProgress = false

        // Without an upload ID there is nothing for MediaService to attach, so the flow ends here.
        if (task.uploadId == null) {
            errorMessage = "Failed to uploading image(Invalid uploading ID)"
            taskInProgress = false
            return
        }

        if (profileVM.owner is ProfileOwnerTeam) {
            val team = profileVM.owner.profileID
            if (team == null) {
                errorMessage = "Team ID not found"
                taskInProgress = false
                return
            }

            // viewModelScope cancels this server call if the view model is cleared.
            viewModelScope.launch {
                try {
                    val error: Error? = MediaService.shared.setTeamPhoto(
                        task.uploadId!!, team, User.ImageType.COVERIMAGE
                    )
                    if (error != null) {
                        errorMessage = error.localizedMessage
                        taskInProgress = false
                        return@launch
                    } else {
                        // The team is re-fetched so the cache holds the new cover. A null result
                        // leaves the cache as it was.
                        val team1 = TeamService.shared.getTeam(team)
                        team1?.let { SYCache.shared.setTeam(it) }
                    }

                    taskInProgress = false
                } catch (e: Exception) {
                    errorMessage = e.message
                    taskInProgress = false
                    print(e.message)
                }
            }
        } else {
            viewModelScope.launch {
                try {
                    val error = MediaService.shared.setUserPhoto(
                        task.uploadId!!, User.ImageType.COVERIMAGE
                    )
                    if (error != null) {
                        errorMessage = error.localizedMessage
                        taskInProgress = false
                        return@launch
                    } else {
                        // The session profile is updated and the user is cached under their id. If
                        // getProfile returns null, nothing is updated, though taskInProgress was
                        // already cleared above.
                        val user = UserService.shared.getProfile()
                        user?.let {
                            Session.shared.currentUserProfile?.update(it)
                            it.id?.let { it1 ->
                                SYCache.shared.setUser(
                                    User(
                                        it
                                    ),
                                    it1
                                )
                            }

                            taskInProgress = false
                        }
                    }
                } catch (e: Exception) {
                    errorMessage = e.message
                    taskInProgress = false
                    print(e.message)
                }
            }
        }
    }

    /**
     * Empties the uploader's task list once every task has finished, so the next cover upload
     * starts with an empty list.
     */
    override fun onUploadingCompleteAllTasks() {
        fileUploader.uploadingTasks.clear()    }

    fun updateCoverImage(croppedImage: ImageBitmap) {
        try {
            errorMessage = null

            // The elvis operator with run/return exits before taskInProgress is set, so a missing
            // path never leaves the screen busy.
            val file = File(selectedPhotoPath ?: run {
                errorMessage = "file not found"
                return
            })
            val imageBitmap = croppedImage.asAndroidBitmap()

            taskInProgress = true

            // Quality 100 keeps full JPEG quality. use closes the stream even when compress
            // throws.
            FileOutputStream(file).use { stream ->
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

            val mediaURL: Uri? = Uri.fromFile(file)
            if (mediaURL == null || mimeType == null) {
                errorMessage = "Uri or mimeType not found"
                taskInProgress = false
                return
            }

            // The upload type follows the owner type, the same check that chooses the team or user
            // branch in onUploadingComplete.
            val uploadType = if (profileVM.owner is ProfileOwnerTeam) {
                UploadType.teamPicture
            } else {
                UploadType.profilePicture
            }

            val uploadTask = FileUploadTask.createTaskFromUri(
                uri = mediaURL,
                mimeType = mimeType!!,
                uploadType = uploadType,
                showOnMedia = false,
                teamId = null
            )

            uploadTask.delegate = fileUploader
            uploadTask.additionalTranscodingSizes = arrayListOf("coverImage", "media", "feed")

            // From here, results come only through the delegate callbacks above, not through a
            // return value.
            fileUploader.addTask(uploadTask, uploadType)

            // The file is not deleted now. It is only marked for removal when the JVM exits.
            file.deleteOnExit()

        } catch (e: Exception) {
            // Any exception from writing, compressing or queuing surfaces as errorMessage and
            // clears the busy flag.
            errorMessage = e.message
            taskInProgress = false
            print(e.message)
        }
    }

}
