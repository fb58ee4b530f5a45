/*
 * Stateless no-argument callback that closes the most recently opened bottom sheet each time it is
 * invoked.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

@Suppress("ktlint:standard:function-naming")
internal object AddJerseyNumberDismissAction : () -> Unit {
    override fun invoke() {
        BottomSheetService.shared.closeLastSheet()
    }
}
