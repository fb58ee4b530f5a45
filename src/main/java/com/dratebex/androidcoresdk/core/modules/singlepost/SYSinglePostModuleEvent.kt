package com.dratebex.androidcoresdk.core.modules.singlepost

interface SYSinglePostModuleEvent {
    /**
     * A post the feeds didn't have was fetched.
     */
    fun onFetchNewPost(postId: String)

    /**
     * A post's likes were fetched.
     */
    fun onFecthLike(postId: String) {}
}
