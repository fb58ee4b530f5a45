/*
 * Renames a folder and, on success, closes the alert and copies the new name onto the current
 * folder.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/**
 * 이름 변경 확인 helper.
 */
internal suspend fun renameFolderFromInput(
    vm: FolderViewModel,
    folder: Folder,
    subFolder: Folder?,
    currentFolder: Folder?,
    inputText: String,
) {
    val newFolder = vm.renameFolder(folder, inputText)
    // A null result means the rename failed, so the alert stays open and nothing changes.
    if (newFolder != null) {
        AlertViewService.shared.close()
        if (subFolder == null) {
            // 하위 폴더가 아니면 현재 폴더 이름도 갱신
            currentFolder?.folderName = inputText
        }
    }
}
