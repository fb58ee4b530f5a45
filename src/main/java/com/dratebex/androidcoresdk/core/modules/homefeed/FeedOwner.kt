package com.dratebex.androidcoresdk.core.modules.homefeed

/**
 * The owner of a filtered feed: a Team, or a user id. The home feed has none.
 */
class FeedOwner(val owner: Any?, val canHidePost: Boolean)
