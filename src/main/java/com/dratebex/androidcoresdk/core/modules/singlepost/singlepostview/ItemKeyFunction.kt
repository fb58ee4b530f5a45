/*
 * Adapts an item-based key function to an index-based one by indexing into items.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

class ItemKeyFunction(
    private val key: Function1<Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}
