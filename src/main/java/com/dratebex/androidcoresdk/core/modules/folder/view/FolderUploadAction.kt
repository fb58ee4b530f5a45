/*
 * Wraps handleOnClickUploadFile as a folder callback, with the scope and view model bound in.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlinx.coroutines.CoroutineScope

internal fun FolderUploadAction(customScope: CoroutineScope, vm: FolderViewModel): (Folder) -> Unit = {
    handleOnClickUploadFile(customScope, vm, it)
}
