package com.dratebex.androidcoresdk.core.modules.chat.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

// Top bar of the "Add People" bottom sheet; back closes the last sheet.
internal object ComposableSingletonsChatSettingViewModel {
    /**
     * As a single stored lambda, this one instance is shared by every place that shows the sheet.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        NavigationService.shared.customBottomSheetTopBar(false, true, { BottomSheetService.shared.closeLastSheet() }, "Add People", null)
        SYBottomSheetTopBar()
    }
}
