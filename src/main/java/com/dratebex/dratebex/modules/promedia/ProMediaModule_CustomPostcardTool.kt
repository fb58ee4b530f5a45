/*
 * Holds a composable that shows the default IAP manager's paywall for the media placement.
 * Closing, purchasing, restoring or failing all close the top bottom sheet.
 */
package com.dratebex.dratebex.modules.promedia

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.dratebex.modules.promedia.model.MediaPaywallPlacement

/**
 * When defaultManager() returns null, nothing is drawn. A purchase closes the sheet first and then
 * reports completion to the IAP service.
 */
internal val mediaPaywall: @Composable () -> Unit = {
    val paywall = SYIAPService.shared.defaultManager()
    paywall?.Paywall(
        MediaPaywallPlacement(),
        onClose = { BottomSheetService.shared.closeLastSheet() },
        onPurchase = {
            BottomSheetService.shared.closeLastSheet()
            SYIAPService.shared.notifyPurchaseComplete(it)
        },
        onRestore = { BottomSheetService.shared.closeLastSheet() },
        onError = { BottomSheetService.shared.closeLastSheet() }
    )
}
