package com.dratebex.androidcoresdk.core.modules.singlepost.postcard.multipost

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The background of a post in a multipost group: the first post rounds its top corners, the
 * last its bottom ones, a middle post none, and a scheduled post all four. The radius is in
 * pixels.
 */
class MultipostBorderShape(
    private val rounded: Boolean,
    private val style: SYMultipostBorderStyle,
    private val cornerRadius: Float
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = CornerRadius(if (rounded) cornerRadius else 0f)
        val top = if (style == SYMultipostBorderStyle.first || style == SYMultipostBorderStyle.scheduledPost) radius else CornerRadius.Zero
        val bottom = if (style == SYMultipostBorderStyle.last || style == SYMultipostBorderStyle.scheduledPost) radius else CornerRadius.Zero
        val path = Path().apply {
            addRoundRect(RoundRect(0f, 0f, size.width, size.height, top, top, bottom, bottom))
        }
        return Outline.Generic(path)
    }
}
