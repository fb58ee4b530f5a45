/*
 * Describes one avatar badge: its kind, alignment, size and an optional extra modifier.
 */
package com.dratebex.androidcoresdk.component.avatar

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

data class AvatarBadge(
    val type: Badge,
    val alignment: Alignment,
    val size: Dp,
    val modifier: Modifier? = null,
)
