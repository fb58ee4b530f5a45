/*
 * Binds one comment and its URL into a no-argument click handler that forwards both to
 * onTouchEvent, tagged CommentTouchEvent.Url.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import com.dratebex.androidcoresdk.core.foundation.Comment

class CommentUrlClick(
    private val onTouchEvent: (CommentTouchEvent, Comment, Any?) -> Unit,
    private val comment: Comment,
    private val url: String
) : Function0<Unit> {
    override fun invoke() {
        onTouchEvent(CommentTouchEvent.Url, comment, url)
    }
}
