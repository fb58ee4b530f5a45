package com.dratebex.androidcoresdk.core.modules.poll

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.dratebex.androidcoresdk.core.foundation.Poll
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.modules.poll.view.PollView
import com.dratebex.androidcoresdk.core.modules.poll.view.PollViewModel

/**
 * The poll of a post: drawn in the card's content by PollView.
 */
class PollExtension(var poll: Poll, val postId: String, val module: SYPollModule) : PostExtension() {
    private val viewModel: PollViewModel by lazy { PollViewModel(this) }

    /**
     * Takes the newer poll, so votes and counts show what the server sent last.
     */
    override fun update(ext: PostExtension) {
        (ext as? PollExtension)?.let { poll = it.poll }
    }

    override fun hasCustomView(post: Post, ext: PostExtension): Boolean {
        return ext is PollExtension
    }

    override fun customViews(post: Post, ext: PostExtension, width: Dp, isSinglePost: Boolean): List<@Composable (() -> Unit)>? {
        return listOf { PollView(viewModel) }
    }
}
