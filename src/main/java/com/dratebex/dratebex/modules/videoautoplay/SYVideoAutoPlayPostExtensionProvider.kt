/*
 * Decides, from a post's GraphQL fragment, whether the post gets the auto-play video extension. A
 * post qualifies when it has uploads, is sponsored or community, has allowAutoplay set to true,
 * and a module is attached. The first upload whose content type starts with video/, in any case,
 * and that has an id becomes an AutoPlayableVideo.
 */
package com.dratebex.dratebex.modules.videoautoplay

import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.api.graphql.fragment.PostFragment

class SYVideoAutoPlayPostExtensionProvider : PostExtensionProvider {

    var theModule: SYVideoAutoPlayModule? = null

    override fun postExtension(post: PostFragment): PostExtension? {
        // Only apply to sponsored/community posts with allowAutoplay=true
        val uploads = post.uploads ?: return null
        val module = theModule ?: return null

        val isSuitablePost = post.sponsoredPostInfo != null || post.communityPostInfo != null
        if (!isSuitablePost) return null
        // A null allowAutoplay counts as not allowed.
        if (post.allowAutoplay != true) return null

        // Find first uploaded video
        uploads.forEach { uploadFragment ->
            uploadFragment ?: return@forEach

            // Lowercasing lets a type such as Video/MP4 match. Uploads with no content type or no
            // id are skipped and the loop moves on, so a later video can still be chosen.
            uploadFragment.uploadFragment.contentType?.lowercase()?.let { contentType ->
                if (contentType.startsWith("video/")) {
                    val uploadId = uploadFragment.uploadFragment.id

                    if (uploadId != null) {
                        return AutoPlayableVideo(module, uploadId, post.id ?: "")
                    }
                }
            }
        }

        return null
    }
}
