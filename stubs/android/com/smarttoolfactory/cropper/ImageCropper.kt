// Stand-in for ImageCropper of Compose-Cropper (com.smarttoolfactory:cropper), which no Maven
// repository serves. It shows the image under the crop outline, a centred area of the chosen
// aspect ratio, and crops that area (scaled to the required size) when crop turns true.
package com.smarttoolfactory.cropper

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropProperties
import com.smarttoolfactory.cropper.settings.CropStyle

@Composable
fun ImageCropper(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap,
    contentDescription: String?,
    cropStyle: CropStyle = CropDefaults.style(),
    cropProperties: CropProperties,
    crop: Boolean = false,
    onCropStart: () -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit
) {
    val ratio = cropProperties.aspectRatio.value

    LaunchedEffect(crop) {
        if (crop) {
            onCropStart()
            onCropSuccess(cropCentre(imageBitmap, ratio, cropProperties).asImageBitmap())
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) { drawRect(cropStyle.backgroundColor) }
        Image(
            bitmap = imageBitmap,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Box(
            Modifier
                .fillMaxSize()
                .aspectRatio(ratio, matchHeightConstraintsFirst = ratio < 1f)
                .border(cropStyle.strokeWidth.dp / 2, cropStyle.overlayColor, cropProperties.cropOutlineProperty.cropOutline.shape)
        )
    }
}

/** The largest centred area of the image with the given aspect ratio, scaled to requiredSize. */
private fun cropCentre(image: ImageBitmap, ratio: Float, properties: CropProperties): Bitmap {
    val source = image.asAndroidBitmap()
    var width = source.width
    var height = (width / ratio).toInt()
    if (height > source.height) {
        height = source.height
        width = (height * ratio).toInt()
    }
    val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
    val size = properties.requiredSize ?: return cropped
    return Bitmap.createScaledBitmap(cropped, size.width, size.height, true)
}
