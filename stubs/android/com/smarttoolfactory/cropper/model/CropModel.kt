// Stand-in for the crop models of Compose-Cropper (com.smarttoolfactory:cropper), which no Maven
// repository serves: the aspect ratio, outline types and outline shapes the app uses.
package com.smarttoolfactory.cropper.model

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

data class AspectRatio(val value: Float)

enum class OutlineType { Rect, RoundedRect, Oval }

/** The outline drawn over the image while cropping. */
interface CropOutline {
    val id: Int
    val title: String
    val shape: Shape
}

data class RectCropShape(override val id: Int, override val title: String) : CropOutline {
    override val shape: Shape = RectangleShape
}

data class RoundedCornerCropShape(
    override val id: Int,
    override val title: String,
    override val shape: Shape = RoundedCornerShape(20)
) : CropOutline

data class OvalCropShape(
    override val id: Int,
    override val title: String,
    override val shape: Shape = RoundedCornerShape(50)
) : CropOutline
