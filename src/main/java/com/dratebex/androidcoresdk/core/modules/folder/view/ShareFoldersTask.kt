/*
 * Holds shareable items and a share type so that a coroutine can later call run to open the
 * internal share sheet with them.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.share.InternalShareService

internal class ShareFoldersTask(
    private val items: List<SharableItemContext>,
    private val shareType: InternalShareService.ShareType
) {
    suspend fun run() {
        openInternalShareSheet(items, shareType)
    }
}
