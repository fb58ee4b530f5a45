package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

/** 폴더 삭제 alert 닫기 helper */
internal val CloseDeleteAlert: () -> Unit = {
    AlertViewService.shared.close()
}
