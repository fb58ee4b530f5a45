package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A bar of the given width and colour along the left edge, drawn behind the content.
 */
fun Modifier.leftBorder(width: Dp, color: Color): Modifier = drawBehind {
    drawRect(color = color, topLeft = Offset.Zero, size = Size(width.toPx(), size.height))
}
