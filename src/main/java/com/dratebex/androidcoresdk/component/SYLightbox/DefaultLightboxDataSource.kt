/*
 * Serves lightbox items from a plain list and passes delete requests to an optional callback;
 * asking for more items always returns an Error.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem

class DefaultLightboxDataSource(
    var items: List<SYLightboxItem>,
    var startIndex: Int? = 0,
    var onDeleteItemTouched: ((SYLightboxItem) -> Unit)? = null,
) : LightboxDataSource {
    override fun numOfItems(): Int {
        return items.size
    }

    override fun itemAt(index: Int): SYLightboxItem? {
        // An index at or past the end gives null instead of throwing.
        if (index < items.size) {
            return items[index]
        }

        return null
    }

    override fun onDeleteItem(item: SYLightboxItem) {
        onDeleteItemTouched?.invoke(item)
    }

    override fun loadMore(): Error {
        return Error("Can't load more items")
    }

    override fun startIndex(): Int {
        // A null startIndex falls back to the first item.
        return startIndex ?: 0
    }


}
