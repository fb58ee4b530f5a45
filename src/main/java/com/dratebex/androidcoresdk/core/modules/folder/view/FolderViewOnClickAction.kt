/*
 * Wraps a folder click as a no-argument function object, capturing the view model, selection
 * manager, scope and folder so a later call passes them to handleOnClickActions.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager
import kotlinx.coroutines.CoroutineScope

class FolderViewOnClickAction (
    private val vm: FolderViewModel,
    private val selectionManager: FolderSelectionManager,
    private val customScope: CoroutineScope,
    private val currentFolder: Folder
) : () -> Unit {

    override fun invoke() {
        handleOnClickActions(vm, selectionManager, customScope, currentFolder)
    }
}
