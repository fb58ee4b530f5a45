/*
 * Builds a selection callback bound to one folder, and each Boolean it receives goes, with that
 * folder, to handleOnSelectChange.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager

internal fun FolderSelectAction(folder: Folder, selectionManager: FolderSelectionManager): (Boolean) -> Unit = {
    handleOnSelectChange(selectionManager, it, folder)
}
