package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/** 폴더 이름 변경 alert 닫기 helper */
internal val CloseRenameAlert: () -> Unit = {
    AlertViewService.shared.close()
}
