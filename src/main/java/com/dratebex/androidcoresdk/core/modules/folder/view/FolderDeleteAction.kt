/*
 * Wraps handleOnClickDelete as a folder callback, with the scope and view model bound ahead of
 * time.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlinx.coroutines.CoroutineScope

internal fun FolderDeleteAction(customScope: CoroutineScope, vm: FolderViewModel): (Folder) -> Unit = {
    handleOnClickDelete(customScope, vm, it)
}
