/*
 * Serializable sealed route; Post carries a post id and comment-focus flag.
 */
package com.dratebex.androidcoresdk.utils

import kotlinx.serialization.Serializable

@Serializable
sealed class Route{
    @Serializable
    data class Post(val id: String, val focusCommentInput: Boolean = false) : Route()
}
