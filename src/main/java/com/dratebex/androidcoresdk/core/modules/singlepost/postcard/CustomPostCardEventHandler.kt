package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner

interface CustomPostCardEventHandler {
    /**
     * The route to open for the post's author, or null for the built-in one.
     */
    fun profileViewPath(owner: ProfileOwner, post: Post): String?

    fun onProfileViewClose() {}
}
