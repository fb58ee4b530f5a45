package com.dratebex.androidcoresdk.core.modules.team.view

/**
 * Key lambda for the post items: the post id itself.
 */
object TeamFeedFeedList5Item4 : Function1<String, Any> {
    /**
     * Post ids double as list keys, so duplicate ids would give duplicate keys.
     */
    override fun invoke(postId: String): Any = postId
}
