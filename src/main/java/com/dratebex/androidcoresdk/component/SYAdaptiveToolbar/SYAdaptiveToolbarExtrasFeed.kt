package com.dratebex.androidcoresdk.component.SYAdaptiveToolbar

import androidx.compose.runtime.Composable

/**
 * Toolbar that can be hidden; collapsed it is the horizontal row, otherwise the vertical list.
 */
@Composable
fun SYAdaptiveToolbar(
    menuItems: List<SYAdaptiveToolbarMenuItem>,
    hidden: Boolean,
    collapsed: Boolean,
    onSelect: (SYAdaptiveToolbarMenuItem) -> Unit
) {
    if (!hidden) {
        SYAdaptiveToolbar(items = menuItems, isVertical = !collapsed, onTapItem = onSelect)
    }
}
