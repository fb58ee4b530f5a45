package com.dratebex.androidcoresdk.core.modules.sponsoredpost

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.api.graphql.fragment.PostFragment

/**
 * Module for sponsored posts: the ad or community view under a sponsored post.
 */
class SYSponsoredPostModule : SYModule(), PostExtensionProvider {
    override fun postExtension(post: PostFragment): PostExtension? = findPostExtension(post)
}
