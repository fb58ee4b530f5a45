/*
 * Declares one callback, taking a post id, for reacting to viewed posts.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost

interface ViewedPostEventHandler {
    fun onPostViewed(postId: String)
}
