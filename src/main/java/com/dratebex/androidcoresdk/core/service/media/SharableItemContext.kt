package com.dratebex.androidcoresdk.core.service.media

import android.net.Uri
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.foundation.Upload

/**
 * One item handed to a share target (chat, post, folder): an upload or a folder.
 */
open class SharableItemContext {
    var upload: Upload? = null
    var folder: Folder? = null
    var postId: String? = null
    var canEdit: Boolean = false
    var lightboxImageUri: Uri? = null
}
