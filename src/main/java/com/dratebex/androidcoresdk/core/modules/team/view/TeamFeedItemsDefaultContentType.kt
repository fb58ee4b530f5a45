package com.dratebex.androidcoresdk.core.modules.team.view

/**
 * Default contentType function for the items.
 * Returns null (no content type).
 */
object TeamFeedItemsDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * Every item maps to null, whatever its value, so types are never distinguished.
     */
    override fun invoke(item: Any?): Nothing? = null
}
