/*
 * Draws a 48dp circular button that shows a muted or speaker icon and reports presses. The caller
 * owns the muted state: onToggle receives the inverse of the current isMuted, and the icon changes
 * only when the caller passes the new value back in. A preview shows both states stacked in a
 * column.
 */
package com.dratebex.dratebex.modules.videoautoplay.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun SpeakerToggleIcon(
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit
) {
    // The clip to CircleShape comes before background, so the rectangle-shaped fill is cut to a
    // circle; placing clip after background would leave square corners visible.
    IconButton(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(
                color = MaterialTheme.customColorScheme.component.lightbox.videoOverlayButtonBackground,
                shape = RectangleShape
            ),
        onClick = { onToggle(!isMuted) }
    ) {
        // The drawable and the accessibility description both switch on isMuted, so they stay in
        // sync.
        Image(
            painter = painterResource(
                id = if (isMuted) R.drawable.ic_speaker_muted else R.drawable.ic_speaker
            ),
            contentDescription = if (isMuted) "Muted" else "Unmuted"
        )
    }
}

@Composable
fun SpeakerTogglePreview() {
    Column {
        SpeakerToggleIcon(isMuted = false, onToggle = {})
        SpeakerToggleIcon(isMuted = true, onToggle = {})
    }
}
