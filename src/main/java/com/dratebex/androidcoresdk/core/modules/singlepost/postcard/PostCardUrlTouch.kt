/*
 * Forwards a URL tap as evtUrl, with the view model's post and the URL as extra data.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import com.dratebex.androidcoresdk.core.foundation.Post

internal fun postCardUrlTouch(
    onTouchEvent: (SYPostCardEvent, Post, Any?) -> Unit,
    vm: PostCardViewModel,
    url: String,
): Unit = onTouchEvent(SYPostCardEvent.evtUrl, vm.post, url)
