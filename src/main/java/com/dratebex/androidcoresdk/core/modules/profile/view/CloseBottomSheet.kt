/*
 * Closes the most recently opened bottom sheet through the shared service and ignores the
 * configuration it is given.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

val closeBottomSheet: (bs: SYBottomSheetConfiguration) -> Unit = { bs -> BottomSheetService.shared.closeLastSheet() }
