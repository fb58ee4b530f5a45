/*
 * Builds a text-change callback that stores each new query in vm.searchString.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

internal fun FolderSearchChange(vm: FolderViewModel): (String) -> Unit = {
    vm.searchString = it
}
