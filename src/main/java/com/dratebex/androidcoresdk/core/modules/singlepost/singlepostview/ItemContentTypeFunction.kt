/*
 * Adapts an item-based content-type function to an index-based one by looking the item up in
 * items.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

class ItemContentTypeFunction(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
