/*
 * Shows a crop screen for either a profile avatar or a cover image, picked by `type`. The crop
 * outline, aspect ratio and required output size all come from `type`. The cropper only crops once
 * the Done button sets the `crop` flag. When the crop succeeds, the bitmap goes to the matching
 * view model, the last bottom sheet is closed and `onComplete` runs. Cancel closes the sheet
 * without touching either view model.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.OvalCropShape
import com.smarttoolfactory.cropper.model.RectCropShape
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun SYImageCropper(
    avatarVM: ChangeProfileImageViewModel? = null,
    coverImageVM: ChangeCoverImageViewModel? = null,
    type: ImageChangerType,
    onComplete: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    // Set to true by `onCropStart` and back to false by `onCropSuccess`.
    var isCropping by remember { mutableStateOf(false) }
    // The Done button sets this to true, which makes `ImageCropper` run the crop. `onCropSuccess`
    // resets it to false so that a later Done press can crop again.
    var crop by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }

    // The cover image uses a rectangular outline and the avatar uses an oval drawn with
    // `CircleShape`; `cropOutline` below is chosen the same way.
    val outlineType = when (type) {
        ImageChangerType.COVER_IMAGE -> OutlineType.Rect
        ImageChangerType.AVATAR -> OutlineType.Oval
    }
    val cropOutline = when (type) {
        ImageChangerType.COVER_IMAGE -> RectCropShape(1, "Title")
        ImageChangerType.AVATAR -> OvalCropShape(1, "Title", shape = CircleShape)
    }
    // Crop area keeps the aspect ratio of the target image size
    val aspectRatio = when (type) {
        // Width is converted to Float before dividing, so the ratio can be fractional; a size of
        // 1200 by 400 gives 3.0.
        ImageChangerType.COVER_IMAGE -> AspectRatio(
            imageChangerSizeCoverImage.width.toFloat() / imageChangerSizeCoverImage.height
        )
        ImageChangerType.AVATAR -> AspectRatio(
            imageChangerSizeAvatar.width.toFloat() / imageChangerSizeAvatar.height
        )
    }
    // Passed as `requiredSize` so the cropper's result is tied to the same target size that the
    // aspect ratio is taken from.
    val requiredSize = when (type) {
        ImageChangerType.COVER_IMAGE -> imageChangerSizeCoverImage
        ImageChangerType.AVATAR -> imageChangerSizeAvatar
    }
    val cropProperties = CropDefaults.properties(
        handleSize = 100f,
        cropOutlineProperty = CropOutlineProperty(outlineType, cropOutline),
        aspectRatio = aspectRatio,
        requiredSize = requiredSize
    )

    // The crop properties above are still built, but with neither view model there is no image
    // source, so only a message is shown.
    if (avatarVM == null && coverImageVM == null) {
        Text("No image selected", color = MaterialTheme.colorScheme.onSurface)
        return
    }

    // The bitmap is read from the view model that matches `type`. If only the other view model was
    // passed, this is null.
    val coverImage = when (type) {
        ImageChangerType.COVER_IMAGE -> coverImageVM?.coverImage
        ImageChangerType.AVATAR -> avatarVM?.profileImage
    }

    // When no bitmap is available, nothing is drawn below the message check.
    coverImage?.let { image ->
        Column(modifier = Modifier.fillMaxSize()) {
            // `weight(1f)` gives the cropper all the height the button row leaves free.
            ImageCropper(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                imageBitmap = image,
                contentDescription = "Image Cropper",
                cropStyle = CropDefaults.style(),
                cropProperties = cropProperties,
                crop = crop,
                onCropStart = {
                    isCropping = true
                },
                onCropSuccess = {
                    isCropping = false
                    crop = false
                    showDialog = true
                    when (type) {
                        // The cropped bitmap is handed to the view model before the sheet closes
                        // and before `onComplete` runs.
                        ImageChangerType.AVATAR -> {
                            avatarVM?.updateProfileImage(it)
                        }

                        ImageChangerType.COVER_IMAGE -> {
                            coverImageVM?.updateCoverImage(it)
                        }
                    }
                    BottomSheetService.shared.closeLastSheet()
                    onComplete?.invoke()
                },
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Closes the last bottom sheet and calls `onCancel`; neither view model is
                // updated.
                SYButton(
                    text = "Cancel",
                    onClick = {
                        BottomSheetService.shared.closeLastSheet()
                        onCancel?.invoke()
                    },
                    backgroundColor = Color.Transparent,
                    color = MaterialTheme.customColorScheme.overlay.onPrimary
                )
                // Only sets the flag. The real work happens later, in `onCropSuccess`.
                SYButton(
                    text = "Done",
                    onClick = {
                        crop = true
                    },
                    backgroundColor = Color.Transparent,
                    color = MaterialTheme.customColorScheme.overlay.onPrimary
                )
            }
        }
    }
}
