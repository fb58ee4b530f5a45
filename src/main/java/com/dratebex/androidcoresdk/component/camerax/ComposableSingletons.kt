/*
 * Holds two fixed composable icon lambdas for camera controls, each drawing a 48 dp rounded
 * Material icon tinted with the custom color scheme's camera iconTint.
 */
package com.dratebex.androidcoresdk.component.camerax

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Refresh icon described as switching camera; as a top-level value, every caller reuses the same
 * lambda instance.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = "Switch camera",
        modifier = Modifier.size(48.dp),
        tint = MaterialTheme.customColorScheme.component.camera.iconTint
    )
}

/**
 * Close icon described as Cancel, with the same size and tint as lambda1.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "Cancel",
        modifier = Modifier.size(48.dp),
        tint = MaterialTheme.customColorScheme.component.camera.iconTint
    )
}
