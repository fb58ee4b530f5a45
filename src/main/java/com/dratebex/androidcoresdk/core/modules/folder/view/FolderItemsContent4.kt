/*
 * Draws one lazy-list row by looking up the upload task at its position and rendering it with
 * FolderUploadItem.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask

internal class FolderItemsContent4(private val items: List<FileUploadTask>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int): Unit {
        // Throws when index lies outside items.
        val task = items[index]
        FolderUploadItem(task)
    }
}
