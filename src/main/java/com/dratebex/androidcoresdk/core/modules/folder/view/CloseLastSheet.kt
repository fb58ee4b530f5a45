/*
 * Bottom-sheet callback that closes the most recent sheet.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

/**
 * Ignores its configuration argument and closes whichever sheet is last.
 */
internal val CloseLastSheet: (SYBottomSheetConfiguration) -> Unit = { _ ->
    BottomSheetService.shared.closeLastSheet()
}
