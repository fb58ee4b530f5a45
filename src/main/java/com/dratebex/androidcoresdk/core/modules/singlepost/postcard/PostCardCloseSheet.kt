/*
 * Sheet-close callback that ignores its configuration and has the shared bottom sheet service
 * close its last sheet.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val postCardCloseSheet: (SYBottomSheetConfiguration) -> Unit = { BottomSheetService.shared.closeLastSheet() }
