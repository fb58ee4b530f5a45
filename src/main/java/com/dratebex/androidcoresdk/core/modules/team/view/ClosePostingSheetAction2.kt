/*
 * Posting callback with the same effect: it discards the view model argument and closes the last
 * bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val ClosePostingSheetAction2 = { _: PostingViewModel ->
    BottomSheetService.shared.closeLastSheet()
}
