/*
 * Feeds a lightbox its items by count and index, along with a delete hook, optional paging and a
 * start position.
 */
package com.dratebex.androidcoresdk.component.SYLightbox

import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem

interface LightboxDataSource {
    fun numOfItems(): Int
    fun itemAt(index: Int): SYLightboxItem?
    fun onDeleteItem(item: SYLightboxItem)
    fun canLoadMore(): Boolean = false
    fun loadMore(): Error?
    fun startIndex(): Int = 0
}
