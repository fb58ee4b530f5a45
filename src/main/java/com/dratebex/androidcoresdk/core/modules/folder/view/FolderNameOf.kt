/*
 * Yields the folder's id as the name string, and a null id throws NullPointerException.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder

internal fun FolderNameOf(it: Folder): String {
    return it.id!!
}
