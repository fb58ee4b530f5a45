/*
 * Shows a floating add button whose popover menu has two entries and reports the tapped one to the
 * caller as an index: 0 for uploading media, 1 for a new album.
 */
package com.dratebex.androidcoresdk.core.modules.media.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem

@Composable
fun MediaFloatingButton(onSelect: (Int) -> Unit) {
    SYFloatingButtonMenu(
        Icons.Filled.Add,
        menuItems = arrayOf(
            SYPopoverMenuItem("Upload Media", R.drawable.upload_file_icon) {
                // Each index is written into its item's handler rather than taken from the array
                // position, so reordering the items leaves the values callers receive unchanged.
                onSelect(0)
            },
            SYPopoverMenuItem("New Album", R.drawable.create_album_icon) {
                onSelect(1)
            },
        ),
    )
}
