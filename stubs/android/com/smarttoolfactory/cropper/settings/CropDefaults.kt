// Stand-in for the crop settings of Compose-Cropper (com.smarttoolfactory:cropper), which no Maven
// repository serves: the properties and style the app passes to ImageCropper.
package com.smarttoolfactory.cropper.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import com.smarttoolfactory.cropper.model.AspectRatio
import com.smarttoolfactory.cropper.model.CropOutline
import com.smarttoolfactory.cropper.model.OutlineType

data class CropOutlineProperty(val outlineType: OutlineType, val cropOutline: CropOutline)

/** What to crop: the outline, its aspect ratio and the size of the result (null keeps the crop size). */
data class CropProperties(
    val handleSize: Float,
    val cropOutlineProperty: CropOutlineProperty,
    val aspectRatio: AspectRatio,
    val requiredSize: IntSize?
)

/** How the crop area is drawn. */
data class CropStyle(val overlayColor: Color, val backgroundColor: Color, val strokeWidth: Float)

object CropDefaults {
    fun properties(
        handleSize: Float,
        cropOutlineProperty: CropOutlineProperty,
        aspectRatio: AspectRatio = AspectRatio(1f),
        requiredSize: IntSize? = null
    ) = CropProperties(handleSize, cropOutlineProperty, aspectRatio, requiredSize)

    fun style(
        overlayColor: Color = Color.Gray,
        backgroundColor: Color = Color.Black.copy(alpha = 0.6f),
        strokeWidth: Float = 4f
    ) = CropStyle(overlayColor, backgroundColor, strokeWidth)
}
