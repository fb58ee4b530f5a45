/*
 * Modules implement this to attach an extension to a post built from a fragment; returning null
 * adds nothing.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.PostFragment

interface PostExtensionProvider {
    fun postExtension(post: PostFragment): PostExtension?
}
