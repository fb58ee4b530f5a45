package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/** 폴더 추가 alert 닫기 helper */
internal val CloseAddFolderAlert: () -> Unit = {
    AlertViewService.shared.close()
}
