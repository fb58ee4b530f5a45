/*
 * Builds chat message bubble shapes that are rounded on three corners and square on one bottom
 * corner, chosen by whether the message was sent.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

class BubbleShapeHelper {
    /**
     * With Float arguments Compose reads cornerRadius as a percentage of the shape's size, so 35
     * means 35 percent, not pixels.
     */
    fun chatBubbleShape(isSent: Boolean, cornerRadius: Float = 35F): Shape {
        return if (isSent) {
            // Sent messages square bottomEnd; received ones square bottomStart. Both follow the
            // layout direction.
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = 0f,
                bottomStart = cornerRadius
            )
        } else {
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomStart = 0f,
                bottomEnd = cornerRadius
            )
        }
    }


    companion object {
        val shared = BubbleShapeHelper()
    }
}
