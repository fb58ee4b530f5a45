/*
 * Marks a post as an auto-play video and draws it in the post's media slot. The extension holds
 * the module, upload id and post id. customViews returns one composable that shows
 * ExpandableVideoContainer driven by the module's shared videoOrchestrator.
 */
package com.dratebex.dratebex.modules.videoautoplay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionRenderPosition
import com.dratebex.dratebex.modules.videoautoplay.view.ExpandableVideoContainer

/**
 * Post extension for video posts eligible for auto-play.
 */
class AutoPlayableVideo(
    val module: SYVideoAutoPlayModule,
    val uploadId: String,
    val postId: String
) : PostExtension() {

    override val renderPosition: PostExtensionRenderPosition
        get() = PostExtensionRenderPosition.MEDIA

    override fun hasCustomMediaView(): Boolean = true

    override fun hasCustomView(post: Post, ext: PostExtension): Boolean = true

    override fun customViews(
        post: Post,
        ext: PostExtension,
        width: Dp,
        isSinglePost: Boolean
    ): List<@Composable () -> Unit>? {
        // ext may be any PostExtension. If it is not an AutoPlayableVideo, the method returns null
        // rather than an empty list, even though hasCustomView answers true for every pair.
        val videoExt = ext as? AutoPlayableVideo ?: return null
        val views = ArrayList<@Composable () -> Unit>()
        views.add {
            ExpandableVideoContainer(
                videoOrchestrator = module.videoOrchestrator,
                postEx = videoExt,
                containerWidth = width,
                isSinglePost = isSinglePost
            )
        }
        return views
    }
}
