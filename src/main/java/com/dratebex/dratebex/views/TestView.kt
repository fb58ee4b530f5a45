/*
 * Holds trial screens built with Jetpack Compose. ImageCropView lets the user pick a photo through
 * SYPhotoPicker. It copies the picked content into a temporary file, decodes it into a bitmap and
 * shows a cropper. A successful crop stores the result and hides the cropper, so the cropped image
 * appears above the launch button. The three state values at the top of ImageCropView are shared
 * by the nested cropper, the picker callback and the layout, and changing them recomposes the
 * screen. OBDAboutYouViewPreview renders the onboarding about-you screen with a prefilled birthday
 * field, and TestView shows body text whose url annotations are printed when tapped.
 */
package com.dratebex.dratebex.views

import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.onboarding.view.OBDAboutYouView
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SignupViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.navigation.compose.rememberNavController
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun ImageCropView() {
    // Decoded picker result. It stays null until a pick succeeds, and CropperView shows
    // placeholder text while it is null.
    var selectedImage: ImageBitmap? by remember { mutableStateOf(null) }
    // Last successful crop result. It is kept across later picks until another crop replaces it.
    var croppedImage: ImageBitmap? by remember { mutableStateOf(null) }
    // Decides whether CropperView is in the tree. It is set true after a successful decode and
    // false from onCropSuccess.
    var showCropper by remember { mutableStateOf(false) }

    @Composable
    fun CropperView() {
        // Set true by the Crop button to ask ImageCropper for a crop, then reset in onCropSuccess
        // so the next press triggers a new crop.
        var crop by remember { mutableStateOf(false) }
        var showDialog by remember { mutableStateOf(false) }
        var isCropping by remember { mutableStateOf(false) }
        // Uses a rect outline with handle size 10f. These properties are built again on each
        // recomposition of CropperView.
        val cropperStyle = CropDefaults.properties(
            handleSize = 10f,
            cropOutlineProperty = CropOutlineProperty(OutlineType.Rect, RectCropShape(1, "title?"))
        )

        if (selectedImage == null) {
            Text("No selected image")
        } else {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // On success the callback stores the bitmap, clears the crop request and hides the
                // cropper, which drops this view and its remembered state from the composition.
                ImageCropper(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    imageBitmap = selectedImage!!,
                    contentDescription = "Image Cropper",
                    cropStyle = CropDefaults.style(),
                    cropProperties = cropperStyle,
                    crop = crop,
                    onCropStart = { isCropping = true },
                    onCropSuccess = { bitmap: ImageBitmap ->
                        // Do something with the cropped ImageBitmap
                        croppedImage = bitmap
                        isCropping = false
                        crop = false
                        showDialog = true
                        showCropper = false
                    }
                )

                Row(
                    modifier = Modifier
                ) {
                    IconButton(onClick = { crop = true }) {
                        Text("Crop")
                    }
                }
            }
        }
    }

    fun launchPhotoPicker() {
        // Returns without opening the picker when the shared application has no context, because
        // the callback needs its contentResolver.
        val context = SYApplication.shared.appContext ?: return

        // this reads context for the picked file.
        SYPhotoPicker.shared.launchPhotoPicker picked@{ uri, mimeType, extension, _ ->
            val inputStream = context.contentResolver.openInputStream(uri)
            // The temp file keeps the extension reported by the picker, so a jpg pick gives a name
            // ending in .jpg.
            val tempFile = File.createTempFile("temp", ".$extension")

            try {
                // use closes both streams after copyTo. A null input stream leaves an empty file,
                // which then decodes to null and ends the callback early.
                FileOutputStream(tempFile!!).use { outputStream ->
                    inputStream?.use { it.copyTo(outputStream) }
                }
                tempFile.deleteOnExit()
                inputStream?.close()
            } catch (ex: Exception) {
                // On a copy failure the error is logged, the partial file is removed and the
                // callback ends with selectedImage unchanged.
                Log.e("TestView", ex.localizedMessage ?: "Unknown error")
                tempFile.delete()
                return@picked
            }

            if (tempFile == null) return@picked

            // decodeStream returns null for content it cannot decode, and the check below turns
            // that into an early return.
            val bitmap = FileInputStream(tempFile).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
            // Deleted as soon as the bitmap is in memory, so the file exists only while the pick
            // is being processed.
            tempFile.delete()
            if (bitmap == null) return@picked

            // Setting both states recomposes ImageCropView, which then shows CropperView with the
            // new image.
            selectedImage = bitmap!!.asImageBitmap()
            showCropper = true
        }
    }

    Column {
        if (showCropper) {
            CropperView()
        }

        // show the cropped image
        if (croppedImage != null) {
            Image(bitmap = croppedImage!!, contentDescription = "some useful description")
        }
        // to create space between launch button and content
        Spacer(Modifier.weight(1f, true))
        Button(
            onClick = {
                launchPhotoPicker()
            },
            modifier = Modifier.padding(bottom = 20.dp)
        ) {
            Text("Launch Photo Picker")
        }
    }
}

@Preview()
@Composable
fun OBDAboutYouViewPreview() {
    val navController = rememberNavController()

    // The birthday field is prefilled so the preview renders a filled form.
    val signupViewModel = SignupViewModel()
    signupViewModel.birthdayField.inputText.value = TextFieldValue("01/01/2012")
    // The empty lambda is passed as the third argument, so the preview does nothing for that
    // callback.
    OBDAboutYouView(signupViewModel, navController, {})
}

@Composable
fun TestView() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize().widthIn(min = 120.dp)
    ) {
        // The click handler below looks up annotations tagged url, so only spans carrying that tag
        // react to taps.
        val annotatedString = SYAnnotatedString.annotatedString("hey, please visit here http://www.yahoo.com it's yahoo")
        // Passing offset as both start and end returns only annotations covering the tapped
        // character. The first match's item is printed to standard output, and taps outside any
        // url span do nothing.
        ClickableText(
            text = annotatedString,
            style = SYTextStyle.syTextStyleBodyText(),
            onClick = { offset ->
                annotatedString.getStringAnnotations("url", offset, offset)
                    .firstOrNull()?.let { annotation ->
                        System.out.print("Navigate to " + annotation.item)
                    }
            },
        )
    }
}
