package com.dratebex.dratebex.modules.videoautoplay

import androidx.compose.ui.unit.Dp
import com.dratebex.androidcoresdk.core.foundation.EmptyStateExtension
import com.dratebex.androidcoresdk.core.foundation.EmptyStateExtensionProvider

class SYVideoAutoPlayEmptyStateExtensionProvider : EmptyStateExtensionProvider {

    var theModule: SYVideoAutoPlayModule? = null

    /**
     * The arguments are ignored. Each call builds a new extension for the module, which sets
     * theModule when it starts.
     */
    override fun emptyStateExtension(
        postId: String,
        uploadId: String,
        containerWidth: Dp
    ): EmptyStateExtension = theModule!!.let { module ->
        CommunityFeedVideoExtension(module)
    }
}
