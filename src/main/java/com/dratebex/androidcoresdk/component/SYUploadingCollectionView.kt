/*
 * Shows the uploader's current upload tasks as a horizontally scrolling strip with one
 * SYUploadingView per task. The public composable passes its uploader and three callbacks
 * unchanged through two private layers down to the row. Each item's click, close and info events
 * go back to the caller with the task value the item view supplies.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.media.uploader.SYUploadingView
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader

@Composable
fun SYUploadingCollectionView(
    fileUploader: SYFileUploader,
    onTouchItem: (FileUploadTask) -> Unit,
    onTapCloseButton: (FileUploadTask) -> Unit,
    onTapInfoButton: (FileUploadTask) -> Unit
) {
    // These layers only delegate and add no state or logic, so behavior changes belong in the
    // innermost function.
    SYUploadingCollectionViewBody(fileUploader = fileUploader, onTouchItem = onTouchItem, onTapCloseButton = onTapCloseButton, onTapInfoButton = onTapInfoButton)
}

@Composable
private fun SYUploadingCollectionViewBody(
    fileUploader: SYFileUploader,
    onTouchItem: (FileUploadTask) -> Unit,
    onTapCloseButton: (FileUploadTask) -> Unit,
    onTapInfoButton: (FileUploadTask) -> Unit
) {
    SYUploadingCollectionViewMainView(fileUploader = fileUploader, onTouchItem = onTouchItem, onTapCloseButton = onTapCloseButton, onTapInfoButton = onTapInfoButton)
}

@Composable
private fun SYUploadingCollectionViewMainView(
    fileUploader: SYFileUploader,
    onTouchItem: (FileUploadTask) -> Unit,
    onTapCloseButton: (FileUploadTask) -> Unit,
    onTapInfoButton: (FileUploadTask) -> Unit
) {
    // The row is fixed at 60 dp tall, and wrapContentHeight centers shorter items vertically
    // within that height.
    LazyRow(
        modifier = Modifier.fillMaxWidth().height(60.dp).wrapContentHeight(align = Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(5.dp)
    ) {
        // Keying by uniqueId keeps each item's composition tied to its task as tasks are added or
        // removed. Compose lazy lists reject duplicate keys, so every id must be distinct.
        items(
            items = fileUploader.uploadingTasks,
            key = { it.uniqueId }
        ) { task ->
            SYUploadingView(
                task = task,
                onClick = { onTouchItem(it) },
                onCloseButtonTouch = { onTapCloseButton(it) },
                onInfoButtonTouch = { onTapInfoButton(it) }
            )
        }
    }
}
