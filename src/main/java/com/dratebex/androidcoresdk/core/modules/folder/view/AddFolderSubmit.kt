package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/** 폴더 추가 확인 helper (input 읽기 + createFolder + alert 닫기) */
internal suspend fun addFolderFromInput(vm: FolderViewModel, inputText: String) {
    val folder = vm.createFolder(inputText)
    // If createFolder returns null, the alert stays open and the typed name is kept.
    if (folder != null) {
        AlertViewService.shared.close()
    }
}
