/*
 * Shows a bottom sheet that lets the user replace either the avatar or the cover image, from the
 * camera or from the photo library. The chosen content is copied into a temp file and decoded with
 * orientation correction. The file path, MIME type, extension and bitmap are then written into the
 * view model that matches the type, and a cropper sheet is opened. All steps share the
 * BottomSheetService stack: each step pops the current sheet before the next is shown. The delayed
 * camera and cropper sheets run in the active view model's viewModelScope.
 */
package com.dratebex.androidcoresdk.component

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.camerax.SYCameraXView
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.color.lightUsageColors
import com.dratebex.androidcoresdk.utils.SYImageLoader
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.IntSize

/**
 * IntSize takes width then height, so the avatar target is a 420 by 420 square, a 1:1 aspect.
 */
val imageChangerSizeAvatar = IntSize(420, 420)

/**
 * 1600 wide by 500 high gives a 3.2 to 1 banner aspect.
 */
val imageChangerSizeCoverImage = IntSize(1600, 500)

/**
 * Draws no UI of its own and only pushes an action sheet with a Camera and an Image Library
 * button. Only the view model that matches type is used. If that view model is null, a button just
 * closes the sheet and does nothing else.
 */
@Composable
fun SYImageChanger(
    avatarVM: ChangeProfileImageViewModel? = null,
    coverImageVM: ChangeCoverImageViewModel? = null,
    type: ImageChangerType,
    pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    onCancel: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
) {
    // The title is picked in two passes. AVATAR gives "Change Profile Image", COVER_IMAGE
    // overrides it with "Change Cover Image", and any other type keeps "Change Image".
    var title = if (type == ImageChangerType.AVATAR)
        "Change Profile Image"
    else
        "Change Image"
    title = if (type == ImageChangerType.COVER_IMAGE)
        "Change Cover Image"
    else
        title

    val actions = mutableListOf(
        SYActionButton("Camera", {
            // The menu sheet is popped first, so the camera sheet shown later does not sit on top
            // of it.
            BottomSheetService.shared.closeLastSheet()
            if (type == ImageChangerType.AVATAR)
                avatarVM?.let {
                    launchCamera(
                        avatarVM = it,
                        type = type,
                        onCancel = onCancel
                    )
                }
            if (type == ImageChangerType.COVER_IMAGE)
                coverImageVM?.let { launchCamera(type = type, onCancel = onCancel, coverImageVM = it) }
        }),
        SYActionButton("Image Library", {
            BottomSheetService.shared.closeLastSheet()
            if (type == ImageChangerType.AVATAR)
                avatarVM?.let {
                    launchPhotoPicker(
                        pickerLauncher = pickerLauncher,
                        type = type,
                        avatarVM = it,
                        onCancel = onCancel,
                        onComplete = onComplete
                    )
                }
            if (type == ImageChangerType.COVER_IMAGE)
                coverImageVM?.let {
                    launchPhotoPicker(
                        pickerLauncher = pickerLauncher,
                        type = type,
                        coverImageVM = it,
                        onCancel = onCancel,
                        onComplete = onComplete
                    )
                }
        }),
    )

    // Dismissing the menu pops it and reports the cancel to the caller.
    val config = SYBottomSheetConfiguration(titleText = title, buttons = actions, onDismiss = {
        BottomSheetService.shared.closeLastSheet()
        onCancel?.invoke()
    }, bottomButtonText = "Cancel")

    // Keyed on both view models and type, so recomposing with the same keys does not show the
    // sheet again. A change to any key shows it once more.
    LaunchedEffect(avatarVM, coverImageVM, type) {
        BottomSheetService.shared.show(config)
    }
}

/**
 * If no app context is available, the function returns before the picker launches and no callback
 * fires. The picker result gives the URI, MIME type and extension; the fourth value is ignored.
 */
private fun launchPhotoPicker(
    avatarVM: ChangeProfileImageViewModel? = null,
    coverImageVM: ChangeCoverImageViewModel? = null,
    pickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null,
    type: ImageChangerType,
    onComplete: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    val appContext = SYApplication.shared.appContext ?: return
    SYPhotoPicker.shared.launchPhotoPicker(
        pickerLauncher =  pickerLauncher,
        type = ActivityResultContracts.PickVisualMedia.ImageOnly,
        onSelectMediaCallback = { uri, mimeType, ext, _ ->
            // Copy the picked content into a temporary file
            val contentResolver = appContext.contentResolver
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val outputFile = File.createTempFile("temp", ".$ext")
            try {
                val outputStream = FileOutputStream(outputFile)
                // use closes the output stream even when copyTo throws. If openInputStream
                // returned null, the temp file stays empty and no error is raised.
                outputStream.use { str ->
                    inputStream?.use { input -> input.copyTo(str) }
                }
                inputStream?.close()
            } catch (e: Exception) {
                // A failed copy is printed, the caller is told about the cancel, and the temp
                // file is not handed to the view model.
                print("Error: $e")
                onCancel?.invoke()
                // The label returns only from the picker callback, not from the outer function.
                return@launchPhotoPicker
            }

            if (type == ImageChangerType.AVATAR) avatarVM?.let {
                it.filePath = outputFile.absolutePath
                it.mimeType = mimeType
                it.extension = ext
                it.profileImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(outputFile)
                it.profileImage?.let { _ ->
                    launchCropper(type = type, avatarVM = it, onCancel = onCancel, onComplete = onComplete)
                }
                return@launchPhotoPicker
            }
            if (type == ImageChangerType.COVER_IMAGE) coverImageVM?.let {
                it.selectedPhotoPath = outputFile.absolutePath
                it.extension = ext
                it.mimeType = mimeType
                it.coverImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(outputFile)
                it.coverImage?.let { _ ->
                    launchCropper(type = type, coverImageVM = it, onCancel = onCancel, onComplete = onComplete)
                }
            }
        }
    )
}

/**
 * Runs in the scope of whichever view model is non-null, preferring avatarVM. If both are null,
 * nothing is launched.
 */
private fun launchCropper(
    avatarVM: ChangeProfileImageViewModel? = null,
    coverImageVM: ChangeCoverImageViewModel? = null,
    type: ImageChangerType,
    onComplete: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) { (avatarVM ?: coverImageVM)?.viewModelScope?.launch {
    // The 500 ms pause separates the caller's previous sheet change from this show.
    delay(500)

    // The cropper sheet has no buttons. Its dismissal only pops the sheet, so completion and
    // cancel are left to SYImageCropper.
    val color = lightUsageColors.component.camera.containerBackground
    val config = SYBottomSheetConfiguration(customView = {
        SYImageCropper(avatarVM = avatarVM, coverImageVM = coverImageVM, type = type, onCancel = onCancel, onComplete = onComplete)
    }, buttons = listOf(), onDismiss = { BottomSheetService.shared.closeLastSheet() }, containerColor = color)
    BottomSheetService.shared.show(config)
} }

/**
 * The context is read before the coroutine starts, and a missing context returns without any
 * callback. The camera sheet is shown only after requestPermissionIfNeeded returns inside the
 * coroutine, after the same 500 ms pause.
 */
private fun launchCamera(
    avatarVM: ChangeProfileImageViewModel? = null,
    coverImageVM: ChangeCoverImageViewModel? = null,
    type: ImageChangerType,
    onCancel: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null
) { val context = SYApplication.shared.appContext ?: return
    (avatarVM ?: coverImageVM)?.viewModelScope?.launch {

    delay(500)

    SYCameraX.shared.requestPermissionIfNeeded()

    val color = lightUsageColors.component.camera.containerBackground
    val config = SYBottomSheetConfiguration(customView = {
        SYCameraXView(mode = SYCameraX.Mode.photo) { uri, muxedUrl, mimeType, error ->
            error?.let {
                onCancel?.invoke()
                BottomSheetService.shared.closeLastSheet()
                return@SYCameraXView
            }
            // Nothing happens unless both a URI and a MIME type arrive.
            uri?.let {
                mimeType?.let {
                    // The extension is the part after the last slash, so "image/jpeg" gives
                    // "jpeg". A MIME type with no slash is used whole.
                    val ext = mimeType.split("/").last()
                    // Copy the captured content into a temporary file
                    val contentResolver = context.contentResolver
                    val inputStream: InputStream? = contentResolver.openInputStream(uri)
                    val outputFile = File.createTempFile("temp", ".$ext")
                    try {
                        val outputStream = FileOutputStream(outputFile)
                        outputStream.use { str ->
                            inputStream?.use { input -> input.copyTo(str) }
                        }
                        inputStream?.close()
                    } catch (e: Exception) {
                        // Unlike the picker path, a copy failure here also pops the camera sheet,
                        // after onCancel.
                        Log.e("SYImageChanger", e.localizedMessage ?: "Unknown error")
                        onCancel?.invoke()
                        BottomSheetService.shared.closeLastSheet()
                        return@SYCameraXView
                    }

                    if (type == ImageChangerType.AVATAR) avatarVM?.let {
                        it.filePath = outputFile.absolutePath
                        it.mimeType = mimeType
                        it.extension = ext
                        it.profileImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(outputFile)
                        it.profileImage?.let { _ ->
                            BottomSheetService.shared.closeLastSheet()
                            launchCropper(avatarVM = it, onCancel = onCancel, onComplete = onComplete, type = type)
                        }
                        return@SYCameraXView
                    }
                    if (type == ImageChangerType.COVER_IMAGE) coverImageVM?.let {
                        it.selectedPhotoPath = outputFile.absolutePath
                        it.mimeType = mimeType
                        it.extension = ext
                        it.coverImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(outputFile)
                        it.coverImage?.let { _ ->
                            BottomSheetService.shared.closeLastSheet()
                            // Inside this let, coverImageVM is known to be non-null, so the
                            // cropper runs in its scope.
                            launchCropper(coverImageVM = coverImageVM, onCancel = onCancel, type = type, onComplete = onComplete)
                        }
                    }
                }
            }
        }
    }, buttons = listOf(), onDismiss = { BottomSheetService.shared.closeLastSheet() }, containerColor = color)
    // The sheet is pushed from inside the coroutine, so it appears only after the delay and the
    // permission step.
    BottomSheetService.shared.show(config)
}
}
