package com.dratebex.androidcoresdk.core.service.feed

import com.dratebex.androidcoresdk.core.foundation.Post

/**
 * Home feed page in the datasource's terms: `postId` is the post to page on from. The query has no
 * channel/company filter, subtype or interaction switches, so those are not sent.
 */
suspend fun FeedService.fetchPosts(
    channelId: String?,
    companyId: String?,
    perPage: Int,
    page: Int,
    direction: String?,
    postId: String?,
    subtypes: Boolean,
    includeInteractions: Boolean
): ArrayList<Post> = fetchPosts(perPage = perPage, page = page, direction = direction, startPostId = postId) ?: arrayListOf()
