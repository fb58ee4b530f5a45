/*
 * Draws a clickable area of a given size with optional centered content, using the current
 * LocalIndication for press feedback and the Button role for accessibility. The caller's modifier
 * is applied first, then size, background, clip and clickable.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SYIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: Dp = 48.dp,
    color: Color = Color.Transparent,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable (() -> Unit)? = null,
) {
    // The background is drawn before clip, so a non-transparent color fills the full square, and
    // only the indication drawn by clickable is clipped to the circle.
    Box(modifier = modifier.then(
        Modifier
            .size(size)
            .background(color = color)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
    ), contentAlignment = Alignment.Center) {
        // With null content the box stays empty but can still be clicked.
        content?.invoke()
    }
}
