/*
 * No-argument callback that closes the most recently opened bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val CloseSheetAction: () -> Unit = {
    BottomSheetService.shared.closeLastSheet()
}
