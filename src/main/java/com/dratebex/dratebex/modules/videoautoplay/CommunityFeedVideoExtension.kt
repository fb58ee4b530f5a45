/*
 * Builds the expandable video view for a community feed item from only its post and upload ids.
 * When an upload id is present, it wraps the ids in a fresh AutoPlayableVideo for the module. It
 * then returns one composable that shows ExpandableVideoContainer, always in non-single-post mode.
 * hasCustomView and customViews agree that a null upload id means no custom view.
 */
package com.dratebex.dratebex.modules.videoautoplay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.foundation.EmptyStateExtension
import com.dratebex.dratebex.modules.videoautoplay.view.ExpandableVideoContainer

/**
 * EmptyState extension that creates expandable video views for community feed.
 */
class CommunityFeedVideoExtension(
    private val module: SYVideoAutoPlayModule
) : EmptyStateExtension() {

    override fun hasCustomView(postId: String, uploadId: String?, containerWidth: Dp): Boolean = uploadId != null

    override fun customViews(
        postId: String,
        uploadId: String?,
        containerWidth: Dp
    ): List<@Composable () -> Unit>? {
        uploadId ?: return null

        val extension = AutoPlayableVideo(
            module = module,
            uploadId = uploadId,
            postId = postId
        )

        // A registered video is treated as fully visible while its view is being built
        val orchestrator = module.videoOrchestrator
        // Only posts the orchestrator already knows about get this visibility update. This branch
        // leaves an unregistered id untouched.
        if (orchestrator.isRegistered(postId)) {
            orchestrator.updateVisibility(postId, 1.0f)
        }

        return listOf {
            ExpandableVideoContainer(
                videoOrchestrator = module.videoOrchestrator,
                postEx = extension,
                containerWidth = containerWidth ?: 0.dp,
                isSinglePost = false,
            )
        }
    }
}
