/*
 * Builds a callback that resets vm.searchString to the empty string.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

internal fun FolderSearchClear(vm: FolderViewModel): () -> Unit = {
    vm.searchString = ""
}
