/*
 * Draws a small circular dot badge on a tab menu item, but only when the item asks for one. The
 * dot is 11 dp wide, has a 1.6 dp ring in the badge onPrimary color, and is filled with the badge
 * primary color.
 */
package com.dratebex.dratebex.views

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.CircleShape

@Composable
internal fun AddItemBadge(
    scope: BoxScope,
    menuItem: SYMenuItem,
) {
    // Returns before anything is composed when showDot is false, so no badge node is created.
    if (!menuItem.showDot) return
    val badge = MaterialTheme.customColorScheme.badge
    // With no badgeOffset the dot moves 2 dp right and 1 dp down. A supplied offset replaces both
    // axes at once.
    val dotModifier = Modifier
        .size(11.dp)
        // x is stored in the high 32 bits of the packed offset, y in the low 32 bits
        .offset(
            x = menuItem.badgeOffset?.x ?: 2.dp,
            y = menuItem.badgeOffset?.y ?: 1.dp,
        )
        .border(1.6.dp, MaterialTheme.customColorScheme.badge.onPrimary, CircleShape)
    Badge(
        modifier = dotModifier,
        containerColor = badge.primary
    )
}
