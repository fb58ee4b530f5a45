/*
 * Builds a Compose screen where the user picks a photo, crops it to an oval avatar and hands the
 * result to a view model. Two remembered states, croppedImage and showCropper, decide whether Body
 * shows the cropper or the profile layout. Tapping the avatar opens the photo picker. Its callback
 * copies the image to a temp file, fills the view model's path, mime type, extension and bitmap,
 * and opens the cropper if a bitmap loaded. A finished crop is stored locally, closes the cropper
 * and is passed to updateProfileImage.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.imageChangerSizeAvatar
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.SYImageLoader
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RoundedCornerCropShape
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty

@Composable
fun ChangeProfileImageView(vm: ChangeProfileImageViewModel) {

    // Holds the latest crop result across recompositions; once set, Body shows it ahead of the
    // remote URL and the placeholder.
    var croppedImage by remember { mutableStateOf<ImageBitmap?>(null) }
    // When true, Body renders only CropperView; the picker callback sets it after a bitmap loads,
    // and onCropSuccess clears it.
    var showCropper by remember { mutableStateOf(false) }

    // A local function, so the picker callback can write the showCropper state of this composable
    // directly.
    fun launchPhotoPicker(model: ChangeProfileImageViewModel) {

        // Without an application context the picker is never launched and nothing on screen
        // changes.
        val context = SYApplication.shared.appContext ?: return

        // The callback's message argument is not read here; only uri, mimeType and extension are
        // used.
        SYPhotoPicker.shared.launchPhotoPicker(type = ActivityResultContracts.PickVisualMedia.ImageOnly) { uri, mimeType, extension, message ->

            // Copy the selected image into a temporary file
            val inputStream = context.contentResolver.openInputStream(uri)
            // The suffix comes from the picker's extension, so "jpg" yields a temp name ending in
            // ".jpg".
            val file = File.createTempFile("temp", ".${extension}")
            try {
                FileOutputStream(file).use { out ->
                    inputStream?.copyTo(out)
                }
            } catch (e: Exception) {
                print("Error")
                // A failed copy leaves the callback early, so the view model fields stay as they
                // were and the cropper does not open.
                return@launchPhotoPicker
            } finally {
                // The use block closes only the output stream; this finally closes the input
                // stream on both the success and failure paths.
                inputStream?.close()
            }
            file?.let {
                // The path, mime type and extension are written before the bitmap is loaded, so
                // they are updated even when decoding returns null.
                model.filePath = it.absolutePath
                model.mimeType = mimeType
                model.extension = extension

                // Load the bitmap with its orientation corrected
                model.profileImage = SYImageLoader.shared.getImageBitMapWithCorrectOrientation(file)

                // Only a decoded bitmap opens the cropper; on null the screen stays on the profile
                // layout.
                if (model.profileImage != null) {
                    showCropper = true
                }
            }
        }
    }

    // Shows the view model's bitmap in an oval cropper whose aspect ratio and required size come
    // from imageChangerSizeAvatar.
    @Composable
    fun CropperView(model: ChangeProfileImageViewModel) {
        // The cropper reads crop as a trigger; the Crop button sets it and onCropSuccess resets
        // it, so each later press starts a new crop.
        var crop by remember { mutableStateOf(false) }
        var showDialog by remember { mutableStateOf(false) }
        var isCropping by remember { mutableStateOf(false) }

        // Oval crop outline using the avatar's aspect ratio and size
        val cropProperties = CropDefaults.properties(
            handleSize = 100f,
            cropOutlineProperty = CropOutlineProperty(
                OutlineType.Oval,
                RoundedCornerCropShape(1, "Title", shape = CircleShape)
            ),
            aspectRatio = AspectRatio(imageChangerSizeAvatar.width.toFloat() / imageChangerSizeAvatar.height),
            requiredSize = imageChangerSizeAvatar
        )

        // This branch guards the force-unwrap of profileImage in the else branch.
        if (model.profileImage == null) {
            Text(
                text = "No selected image",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
        else {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) lets the cropper take the height the Crop row leaves; onCropSuccess
                // resets the flags, hides the cropper so Body returns to the avatar showing the
                // new crop, then saves through the view model.
                ImageCropper(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    imageBitmap = model.profileImage!!,
                    contentDescription = "Image Cropper",
                    cropStyle = CropDefaults.style(),
                    cropProperties = cropProperties,
                    crop = crop,
                    onCropStart = {
                        isCropping = true
                    },
                    onCropSuccess = {
                        croppedImage = it
                        isCropping = false
                        crop = false
                        showDialog = true
                        showCropper = false

                        // Save the profile image
                        model.updateProfileImage(it)
                    },
                )

                Row {
                    // Setting crop to true asks ImageCropper to produce the bitmap, which arrives
                    // in onCropSuccess.
                    IconButton(onClick = { crop = true }) {
                        Text(text = "Crop", style = SYTextStyle.syTextStyleBodyText())
                    }
                }
            }
        }
    }

    // Switches between the cropper and the avatar layout on showCropper; the avatar layout also
    // shows the title, any error and a progress label.
    @Composable
    fun Body(model: ChangeProfileImageViewModel) {

        Column( modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showCropper) {
                CropperView(model)
            }
            else {
                // The weighted spacers above and below the content split the free height equally,
                // which centres the avatar block vertically.
                Spacer(Modifier.weight(1f))

                // Profile Image
                Column (
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .clickableWithoutRipple {
                            // The whole avatar column is tappable without a ripple and starts the
                            // pick, copy and crop flow.
                            launchPhotoPicker(model)
                        },
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Display order is local crop, then remote URL, then camera placeholder. After
                    // a crop the new bitmap shows even while profileImageUrl still holds the older
                    // image.
                    if (croppedImage != null) {
                        Image(
                            modifier = Modifier
                                .size(300.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                            bitmap = croppedImage!!,
                            contentDescription = "some useful description",
                        )
                    }
                    else if (model.profileImageUrl != null) {
                        // The remote image is loaded from the URL string and stretched with
                        // FillBounds to the 300dp circle.
                        SYImageView (
                            imageUrl = model.profileImageUrl.toString(),
                            modifier = Modifier
                                .size(300.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    else {
                        // 70dp of padding inside the 300dp circle leaves a 160dp area, where the
                        // camera icon is drawn without scaling up.
                        Image(
                            painter = painterResource(R.drawable.camera),
                            contentDescription = "Camera",
                            modifier = Modifier
                                .size(300.dp)
                                .clip(CircleShape)
                                .padding(70.dp),
                            contentScale = ContentScale.Inside
                        )
                    }
                }

                Text(
                    text = "Change Profile Image",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = SYTextStyle.syTextStyleBodyText()
                )

                // The error line appears only while the view model holds a non-null errorMessage.
                if (model.errorMessage != null) {
                    // Error message text
                    Text(
                        text = model.errorMessage.toString(),
                        style = SYTextStyle.syTextStyleInvalidMessage(),
                    )
                }

                // Show an updating label while a task is in progress
                if (model.taskInProgress) {
                    // The label shows while taskInProgress is true, for example during
                    // updateProfileImage if that call sets it.
                    Text(
                        text = "Updating...",
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.customColorScheme.interactive.secondary,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(5.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = SYTextStyle.syTextStyleBodyText())
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }

    // The screen's whole output is Body, driven by the view model passed in.
    Body(vm)

}

/**
 * Renders a static placeholder layout with a button for the design preview; it uses no view model
 * or state.
 */
@Preview
@Composable
fun previewChatSettingButton() {
    Column( modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.camera),
            contentDescription = null,
            modifier = Modifier
                .size(300.dp)
                .clip(CircleShape)
                .padding(70.dp),
            contentScale = ContentScale.Inside
        )
        Button(onClick = {}) {
            Text(
                text = "Change Profile Image",
                style = SYTextStyle.syTextStyleBodyText()
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
