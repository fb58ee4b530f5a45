/*
 * Maps a comment to its id, throwing NullPointerException when the id is null.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import com.dratebex.androidcoresdk.core.foundation.Comment

object CommentIdKey : Function1<Comment, String> {
    override operator fun invoke(comment: Comment): String {
        return comment.id!!
    }
}
