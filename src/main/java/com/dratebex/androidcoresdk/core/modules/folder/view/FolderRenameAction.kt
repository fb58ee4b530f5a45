/*
 * Builds a rename callback that hands handleOnClickRename the bound currentFolder, scope and view
 * model, plus the clicked folder.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlinx.coroutines.CoroutineScope

internal fun FolderRenameAction(currentFolder: Folder, customScope: CoroutineScope, vm: FolderViewModel): (Folder) -> Unit = {
    handleOnClickRename(currentFolder, customScope, vm, it)
}
