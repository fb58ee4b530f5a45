/*
 * Builds a share callback that passes each folder, with the bound scope and Android context, to
 * handleOnClickShare.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import android.content.Context

import com.dratebex.androidcoresdk.core.foundation.Folder

import kotlinx.coroutines.CoroutineScope

internal fun FolderShareAction(customScope: CoroutineScope, context: Context): (Folder) -> Unit = {
    handleOnClickShare(customScope, context, it)
}
