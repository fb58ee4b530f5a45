/*
 * Draws the folder list's empty state: a 10 dp gap, then SYEmptyStateView with the folder image
 * and a prompt to upload files with the + button. As a LazyItemScope extension, it is only
 * callable inside a lazy list item.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView

@Composable
fun LazyItemScope.FolderEmptyStateItem() {
    Spacer(modifier = Modifier.height(10.dp))
    SYEmptyStateView(
        imageName = R.drawable.empty_state_folder,
        title = "Share and Store Files",
        description = "Tap blue + button to upload files or documents to share later with your team.",
    )
}
