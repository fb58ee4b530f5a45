package com.dratebex.androidcoresdk.component

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel

/** The team settings' naming of SYImageChanger: onRemoveImage runs when the change is complete. */
@Composable
fun SYImageChanger(
    avatarVm: ChangeProfileImageViewModel?,
    coverImageVm: ChangeCoverImageViewModel?,
    type: ImageChangerType,
    imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    onRemoveImage: () -> Unit,
    onCancel: () -> Unit
) {
    SYImageChanger(
        avatarVM = avatarVm,
        coverImageVM = coverImageVm,
        type = type,
        pickerLauncher = imagePickerLauncher,
        onCancel = onCancel,
        onComplete = onRemoveImage
    )
}
