/*
 * Posting callback that ignores its view model and closes the most recently opened bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val ClosePostingSheetAction = { _: PostingViewModel ->
    BottomSheetService.shared.closeLastSheet()
}
