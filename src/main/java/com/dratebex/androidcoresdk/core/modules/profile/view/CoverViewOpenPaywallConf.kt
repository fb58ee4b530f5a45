/*
 * Ignores the given sheet configuration and tells the shared BottomSheetService to close the last
 * sheet, the same step CoverViewEditCoverSheetConf takes.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

private class CoverViewOpenPaywallConf : Function1<SYBottomSheetConfiguration, Unit> {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
