/*
 * Tracks a multi-selection of folders in snapshot state so Compose sees changes, matching folders
 * by id rather than by instance. One shared instance is exposed. startSelection only raises the
 * flag, while add, remove and update edit the list. endSelection clears each folder's isSelected
 * flag before emptying the list. sharableItems wraps each selected folder in a
 * SharableItemContext.
 */
package com.dratebex.androidcoresdk.core.modules.folder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext

class FolderSelectionManager {
    var selectedItems = SnapshotStateList<Folder>()
    var isSelectionActive by mutableStateOf(false)

    companion object {
        val shared = FolderSelectionManager()
    }

    fun startSelection() { isSelectionActive = true }
    fun endSelection() {
        isSelectionActive = false
        // Flags are reset before clearing, because after the clear the list no longer references
        // these folders.
        selectedItems.forEach { it.isSelected = false }
        selectedItems.clear() }

    fun update(folder: Folder) {
        // Calls the stored folder's update with the incoming one, and does nothing when no
        // selected folder has that id.
        val item = selectedItems.find { it.id == folder.id }
        item?.update(folder)
    }

    fun has(folder: Folder) = selectedItems.any { it.id == folder.id }
    /**
     * Duplicate ids are skipped, so each folder id appears at most once.
     */
    fun add(folder: Folder) { if (!has(folder)) selectedItems.add(folder) }
    fun remove(folder: Folder) { selectedItems.removeAll { it.id == folder.id } }
    /**
     * Unlike endSelection, this leaves isSelected flags and isSelectionActive untouched.
     */
    fun removeAll() { selectedItems.clear() }

    fun sharableItems() = selectedItems.map { folder ->
        SharableItemContext().apply {
            this.folder = folder
        }
    }
}
