package com.dratebex.androidcoresdk.core.modules.team.view

/**
 * Key lambda that maps the item at an index to its key via the key function.
 */
class TeamFeedItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws. The key function sees the raw element, null included.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
