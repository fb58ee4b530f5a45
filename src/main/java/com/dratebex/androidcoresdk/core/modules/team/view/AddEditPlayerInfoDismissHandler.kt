/*
 * Singleton dismiss callback for a bottom sheet. It ignores the configuration it is given and
 * closes the last open sheet on every call.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

@Suppress("UNUSED_PARAMETER")
internal object AddEditPlayerInfoDismissHandler : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(configuration: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
