/*
 * Callback for deleting the selected folders. It launches a coroutine in the given scope, asks the
 * view model to remove each selected folder in turn, then ends selection mode and closes the
 * alert.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Remove selected folders through the view model
internal class RemoveSelectedFoldersAction(
    private val customScope: CoroutineScope,
    private val selectionManager: FolderSelectionManager,
    private val vm: FolderViewModel
) : () -> Unit {
    override fun invoke() {
        customScope.launch {
            // Remove each selected folder
            selectionManager.selectedItems.forEach { item ->
                val itemId = item.id!!
                vm.removeFolder(itemId)
            }

            // Exit selection mode after deletion
            selectionManager.endSelection()
            // Runs only after removeFolder has been called for every selected item, so the alert
            // stays open until the loop finishes.
            AlertViewService.shared.close()
        }
    }
}
