/*
 * Singleton callback that ignores the bottom sheet configuration it receives and asks the shared
 * BottomSheetService to close its last sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object ChangeRoleConf : (SYBottomSheetConfiguration) -> Unit {
    override operator fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
