/*
 * Handles a tap on a post card's author option, running the post's custom action when present,
 * else the id callback.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.foundation.Post

internal fun postCardAuthorOptionTouch(vm: PostCardViewModel, post: Post, onOptionTouch: (String) -> Unit) {
    // Without a post id, nothing runs, not even a custom action.
    val id = vm.post.id ?: return
    when (val customAction = post.customPostOptionAction()) {
        null -> onOptionTouch(id)
        else -> customAction()
    }
}
