package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

/**
 * What was touched in a comment; Url comes with the tapped link.
 */
enum class CommentTouchEvent {
    Url
}
