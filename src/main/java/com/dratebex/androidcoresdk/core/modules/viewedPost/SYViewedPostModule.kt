/*
 * Supplies a viewed-post button as a post-header admin tool and tracks which feed posts are on
 * screen. Button view models are cached per post id, so repeated builds of the button reuse one
 * instance. Feed appear events queue posts that canSetViewed, and disappear events remove them.
 * Session end empties both the queue and the cache.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.sypost.PostHeaderAdminTool
import com.dratebex.androidcoresdk.core.modules.sypost.PostHeaderAdminToolProvider
import com.dratebex.androidcoresdk.core.modules.viewedPost.view.ViewedPostButton
import com.dratebex.androidcoresdk.core.modules.viewedPost.view.ViewedPostButtonVM
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class SYViewedPostModule: SYModule(), PostHeaderAdminToolProvider, SYFeedEventDelegate, SYApplicationDelegate {
    private var viewedPostButtonVMs: MutableMap<String, ViewedPostButtonVM> = mutableMapOf()
    private var viewedPostQueue = ViewedPostQueue()
    private fun getViewedPostButton(teamPost: Post, team: Team): @Composable () -> Unit {
        return { ViewedPostButton(getViewedPostButtonVM(teamPost, team)) }
    }
    /**
     * post.id must be non-null or this throws. The first call for an id fixes the post and team
     * the view model is built with, and later calls return that same instance unchanged.
     */
    private fun getViewedPostButtonVM(post: Post, team: Team): ViewedPostButtonVM {
        return viewedPostButtonVMs[post.id!!] ?: run {
            viewedPostButtonVMs[post.id!!] = ViewedPostButtonVM(post, team)
            viewedPostButtonVMs[post.id!!]!!
        }
    }

    override fun adminTool(teamPost: Post, team: Team): PostHeaderAdminTool {
        val button = getViewedPostButton(teamPost, team)
        return PostHeaderAdminTool(
            button,
            this@SYViewedPostModule
        )
    }

    override fun onApplicationStart() {
    }

    /**
     * Clears both the pending queue and the cached view models so nothing from the ended session
     * carries over.
     */
    override fun onSessionEnd(logoutToken: String?) {
        viewedPostQueue.reset()
        reset()
    }

    override fun onSessionResume() {
    }

    override fun onSessionStart() {
    }

    override fun onViewAppear(post: Post) {
        if (post.canSetViewed()) {
            viewedPostQueue.addPost(post)
        }
    }

    override fun onViewDisappear(post: Post) {
        viewedPostQueue.removePost(post)
    }

    fun reset() {
        viewedPostButtonVMs.clear()
    }

}
