/*
 * Deletes the folder, then closes the alert.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/** 폴더 삭제 후 alert 닫기 helper */
internal suspend fun removeFolderAndClose(folder: Folder, vm: FolderViewModel) {
    // A null id throws here, so the alert stays open.
    vm.removeFolder(folder.id!!)
    AlertViewService.shared.close()
}
