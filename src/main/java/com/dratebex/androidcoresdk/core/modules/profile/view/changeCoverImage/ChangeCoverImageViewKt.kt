/*
 * Lets the user pick a photo, crop it to the cover-image shape and pass the result to the view
 * model. ChangeCoverImageView keeps two remembered states, the cropped bitmap and whether the
 * cropper is visible, and hands them to the body, which shows either the cropper or a tappable
 * preview. Tapping the preview runs launchPhotoPicker: the picked content is copied to a temp
 * file, decoded into model.coverImage, and the cropper is switched on. A successful crop stores
 * the bitmap locally, hides the cropper and calls model.updateCoverImage.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage

import androidx.compose.foundation.Image
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.imageChangerSizeCoverImage
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYImageLoader
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.io.File
import java.io.FileOutputStream
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty

@Composable
fun ChangeCoverImageView(vm: ChangeCoverImageViewModel) {

    // Survives recomposition only while this composable stays in the composition, and once set it
    // takes priority over model.coverImageUrl in the preview.
    val croppedImage = remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    val showCropper = remember {
        mutableStateOf(false)
    }

    // Leaves 40 dp of side margin and sets the height to 30% of the width; for example, a 400 dp
    // screen gives 360 dp by 108 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp - 40

    ChangeCoverImageViewBody(
        model = vm,
        showCropper = showCropper,
        croppedImage = croppedImage,
        userImageWidth = screenWidth.dp,
        userImageHeight = (screenWidth * 0.3).dp
    )
}

@Composable
private fun ChangeCoverImageViewBody(
    model: ChangeCoverImageViewModel,
    showCropper: MutableState<Boolean>,
    croppedImage: MutableState<ImageBitmap?>,
    userImageWidth: Dp,
    userImageHeight: Dp
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The cropper replaces the whole preview column. Only onCropSuccess hides it again, and
        // only the picker callback shows it.
        if (showCropper.value) {
            ChangeCoverImageViewCropperView(
                model = model,
                croppedImage = croppedImage,
                showCropper = showCropper
            )
        } else {
            // This spacer and the one at the end of the branch have equal weights, so they split
            // the leftover height and keep the content vertically centred.
            Spacer(Modifier.weight(1f, true))

            Column(
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.CenterHorizontally)
                    .clickableWithoutRipple { launchPhotoPicker(model = model, showCropper = showCropper) },
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The branches are checked in order, so a freshly cropped bitmap is shown even
                // while the model still holds an older remote URL.
                when {
                    croppedImage.value != null -> {
                        Image(
                            bitmap = croppedImage.value!!,
                            contentDescription = "some useful description",
                            modifier = Modifier
                                .size(width = userImageWidth, height = userImageHeight),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // FillBounds stretches the remote image to the box, while the local cropped
                    // bitmap above uses Crop.
                    model.coverImageUrl != null -> {
                        SYImageView(
                            imageUrl = model.coverImageUrl.toString(),
                            modifier = Modifier
                                .size(width = userImageWidth, height = userImageHeight),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    else -> {
                        // Placeholder shown when there is neither a local crop nor a remote URL;
                        // the 40 dp padding shrinks the icon inside the tinted box.
                        val painter = painterResource(R.drawable.camera)
                        Image(
                            painter = painter,
                            contentDescription = "Camera",
                            modifier = Modifier
                                .size(width = userImageWidth, height = userImageHeight)
                                .background(
                                    color = MaterialTheme.customColorScheme.icon.action
                                )
                                .padding(40.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }


                Text(
                    text = "Change Cover Image",
                    style = SYTextStyle.syTextStyleBodyText(color = MaterialTheme.customColorScheme.text.primary)
                )
            }

            // Shown below the preview whenever the model has an error message; null hides it.
            model.errorMessage?.let {
                Text(
                    text = it,
                    style = SYTextStyle.syTextStyleInvalidMessage()
                )
            }

            // The model sets this flag; this view only reads it to show a status label.
            if (model.taskInProgress) {
                Text(
                    text = "Updating...",
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.customColorScheme.interactive.secondary,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(5.dp),
                    style = SYTextStyle.syTextStyleBodyText(color = MaterialTheme.customColorScheme.text.primary)
                )
            }
            Spacer(Modifier.weight(1f, true))
        }
    }
}

@Composable
private fun ChangeCoverImageViewCropperView(
    model: ChangeCoverImageViewModel,
    croppedImage: MutableState<ImageBitmap?>,
    showCropper: MutableState<Boolean>
) {

    // Works as a trigger for ImageCropper. The Crop button sets it to true, and onCropSuccess
    // resets it to false so that the next press can trigger again.
    val crop = remember {
        mutableStateOf(false)
    }

    val showDialog = remember {
        mutableStateOf(false)
    }

    val isCropping = remember {
        mutableStateOf(false)
    }

    // handleSize is given in pixels. The rectangle outline with a fixed aspect ratio means the
    // user can only select areas of the cover shape, and requiredSize is the size passed for the
    // cropped output.
    val config = CropDefaults.properties(
        handleSize = 100f,
        cropOutlineProperty = CropOutlineProperty(OutlineType.Rect, RectCropShape(1, "Title")),
        // Aspect ratio taken from the cover image size (width / height)
        aspectRatio = AspectRatio(
            imageChangerSizeCoverImage.width.toFloat() / imageChangerSizeCoverImage.height
        ),
        requiredSize = imageChangerSizeCoverImage
    )

    // The elvis fallback only runs when coverImage is null, because the Column call returns Unit
    // and not null. If the cropper is shown without a decoded image, it shows the fallback text.
    model.coverImage?.let {
        Column(Modifier.fillMaxSize()) {
            // The order inside onCropSuccess matters. The result is stored and crop is reset
            // before the cropper is hidden, so the preview shows the new bitmap on the next
            // composition. The model is updated last with the same bitmap.
            ImageCropper(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                imageBitmap = it,
                contentDescription = "Image Cropper",
                cropStyle = CropDefaults.style(),
                cropProperties = config,
                crop = crop.value,
                onCropStart = {
                    isCropping.value = true
                },
                onCropSuccess = { croppedImage1 ->
                    croppedImage.value = croppedImage1
                    isCropping.value = false
                    crop.value = false
                    showDialog.value = true
                    showCropper.value = false
                    model.updateCoverImage(croppedImage1)
                }
            )

            // The cropping itself starts only from this button, through the crop trigger; dragging
            // the handles only moves the selection.
            Row {
                IconButton(
                    onClick = { crop.value = true },
                    content = { Text("Crop") }
                )
            }
        }
    } ?: Text("No selected image", color = MaterialTheme.customColorScheme.text.primary)
}

/**
 * Opens the system picker for images only. The callback copies and decodes the chosen image into
 * the model, and then shows the cropper.
 */
private fun launchPhotoPicker(model: ChangeCoverImageViewModel, showCropper: MutableState<Boolean>) {
    // Without an application context the tap does nothing, and no picker or error is shown.
    val context = SYApplication.shared.appContext ?: return
    SYPhotoPicker.shared.launchPhotoPicker(
        type = ActivityResultContracts.PickVisualMedia.ImageOnly,
        onSelectMediaCallback = { uri, mimeType, extension, _ ->
            val ims = context.contentResolver.openInputStream(uri)
            // Copy the picked content into a temp file so it can be decoded from disk
            val file = File.createTempFile("temp", ".$extension")
            try {
                // If openInputStream returned null, the safe call skips the copy and the temp file
                // stays empty, so decoding it later depends on the image loader.
                FileOutputStream(file).use {
                    ims?.copyTo(it)
                }
            } catch (e: Exception) {
                print("Error")
                // Returning here skips every model assignment below, so the previous selection and
                // the hidden cropper stay as they were.
                return@launchPhotoPicker
            } finally {
                // Runs on both the success and the error path, so the content stream is closed
                // before the callback returns.
                ims?.close()
            }
            model.selectedPhotoPath = file.absolutePath
            model.mimeType = mimeType
            model.extension = extension
            model.coverImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(file)
            model.coverImage?.let {
                // The cropper opens only if decoding produced a bitmap. Otherwise the path, MIME
                // type and extension are still stored, but the screen does not change.
                showCropper.value = true
            }
        }
    )
}

/**
 * Static layout sample for the tooling preview: a camera image with spacers and a Crop button with
 * an empty click handler. It does not use the view model or the picker.
 */
@Preview
@Composable
fun previewChatSettingButton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.weight(1f, true))

        val painter = painterResource(R.drawable.camera)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(150.dp)
                .padding(40.dp),
            contentScale = ContentScale.Fit
        )

        Button(
            onClick = {

            },
            content = { Text("Crop") }
        )

        Spacer(Modifier.weight(1f, true))
    }

}
