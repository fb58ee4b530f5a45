/*
 * Renders a 70 dp circular floating action button in the custom interactive colors, with an icon
 * that can turn by an animated 45 degrees. isOpen sets the animation target and shouldRotate
 * decides whether the animated angle is applied, so the animation still runs when rotation is off
 * but has no visible effect.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun SYFloatingButton(image: ImageVector, action: () -> Unit, isOpen: Boolean = false, shouldRotate: Boolean = false, imageSize: Dp = 30.dp) {
    // Changing isOpen animates between 0 and 45 degrees across frames instead of jumping, and the
    // label only names the animation for tooling.
    val rotation by animateFloatAsState(targetValue = if(isOpen) 45.0f else 0.0f, label = "rotate")
    val modifier = Modifier.size(70.dp)
    FloatingActionButton(
        onClick = action,
        modifier = modifier,
        shape = CircleShape,
        containerColor = MaterialTheme.customColorScheme.interactive.primary,
        contentColor = MaterialTheme.customColorScheme.interactive.onPrimary,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 4.dp,
            pressedElevation = 8.dp,
            focusedElevation = 1.dp,
            hoveredElevation = 2.dp,
        )) {
        // imageSize sizes only the icon, while the button itself stays at 70 dp whatever value is
        // passed.
        Icon(imageVector = image, contentDescription = "Floating action button.", modifier = Modifier
            .size(imageSize)
            .rotate(if (shouldRotate) rotation else 0f))
    }
}
