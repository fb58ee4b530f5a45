/*
 * Wraps vm.fetchFolders as a suspend block to run inside a coroutine scope.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import kotlinx.coroutines.CoroutineScope

internal fun FolderListFetch(vm: FolderViewModel): suspend CoroutineScope.() -> Unit = {
    vm.fetchFolders()
}
