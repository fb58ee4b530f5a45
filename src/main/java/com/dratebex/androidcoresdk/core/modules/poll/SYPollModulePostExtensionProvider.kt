/*
 * Converts a post fragment into a poll extension when the post carries both a poll fragment and an
 * id, and ties that extension to the poll module held in theModule.
 */
package com.dratebex.androidcoresdk.core.modules.poll

import com.dratebex.androidcoresdk.core.foundation.Poll
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.api.graphql.fragment.PollFragment
import com.dratebex.api.graphql.fragment.PostFragment

class SYPollModulePostExtensionProvider : PostExtensionProvider {
    var theModule: SYPollModule? = null

    override fun postExtension(post: PostFragment): PostExtension? {
        val pollFragment: PollFragment? = post.poll?.pollFragment
        val id = post.id
        if (pollFragment == null) {
            return null
        } else if (id == null) {
            return null
        } else {
            // Returns null while theModule is unset, so the module has to be assigned before any
            // posts are converted.
            return theModule?.let {
                PollExtension(Poll(pollFragment), id, it)
            }
        }
    }
}
