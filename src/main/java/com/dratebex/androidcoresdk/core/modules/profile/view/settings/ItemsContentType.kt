/*
 * Turns a list index into a content type by passing the item string at that index to contentType.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

class ItemsContentType(
    private val contentType: (Any) -> Any,
    private val items: List<String>
): (Int) -> Any { override fun invoke(idx: Int) = contentType(items[idx]) }
