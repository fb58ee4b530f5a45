package com.dratebex.androidcoresdk.core.modules.team.view

/**
 * ContentType lambda that maps the item at an index to its content type.
 */
class TeamFeedItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws. The content type function sees the raw element, null
     * included.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
