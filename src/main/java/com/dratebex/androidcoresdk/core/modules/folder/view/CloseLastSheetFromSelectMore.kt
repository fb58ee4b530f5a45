/*
 * Bottom sheet callback that takes a sheet configuration and, whatever configuration it gets,
 * closes the most recently opened sheet.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetFromSelectMore : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
