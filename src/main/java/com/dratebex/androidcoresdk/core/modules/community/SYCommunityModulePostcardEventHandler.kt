package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner

/**
 * The author of a community post is the page: its profile opens the page.
 */
class SYCommunityModulePostcardEventHandler {
    fun profileViewPath(owner: ProfileOwner, post: Post): String? {
        return post.community?.communityFragment?.id?.let { "community/$it" }
    }
}
