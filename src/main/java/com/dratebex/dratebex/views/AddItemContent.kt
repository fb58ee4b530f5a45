/*
 * Shows a tab's content by handing the selected flag to the menu item's provider, which draws its
 * own view.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import layout.BadgedBoxScope

@Composable
internal fun AddItemContent(
    scope: BadgedBoxScope,
    menuItem: SYMenuItem,
    selected: Boolean,
) {
    menuItem.provider.MenuItemView(selected)
}
