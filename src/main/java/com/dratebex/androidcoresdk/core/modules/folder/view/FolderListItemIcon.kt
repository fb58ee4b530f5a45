/*
 * Draws a folder row's overflow icon: the filled MoreVert vector turned 90 degrees so its dots run
 * horizontally, tinted with the theme's secondary icon colour. With a null content description,
 * accessibility services treat it as decorative.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

import com.dratebex.androidcoresdk.theme.color.customColorScheme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert

@Composable
fun FolderListItemIcon() {
    val icon = Icons.Filled.MoreVert
    val tint = MaterialTheme.customColorScheme.icon.secondary
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.rotate(90f),
        tint = tint
    )
}
