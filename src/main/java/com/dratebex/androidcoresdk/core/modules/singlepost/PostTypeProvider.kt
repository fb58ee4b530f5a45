package com.dratebex.androidcoresdk.core.modules.singlepost

import com.dratebex.api.graphql.fragment.PostFragment

interface PostTypeProvider {
    /**
     * Null when the module doesn't know the post's type.
     */
    fun getPostType(post: PostFragment): String?
}
