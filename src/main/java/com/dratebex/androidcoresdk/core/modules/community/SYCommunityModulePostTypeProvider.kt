package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.modules.singlepost.PostTypeProvider
import com.dratebex.api.graphql.fragment.PostFragment

/**
 * A post made on a community page has the type "community"; other posts are left to other modules.
 */
class SYCommunityModulePostTypeProvider : PostTypeProvider {
    override fun getPostType(post: PostFragment): String? {
        return if (post.community?.communityFragment?.id != null) "community" else null
    }
}
