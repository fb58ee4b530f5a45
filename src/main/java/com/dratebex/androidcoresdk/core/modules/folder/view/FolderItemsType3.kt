package com.dratebex.androidcoresdk.core.modules.folder.view

/**
 * Maps a position to its item's content type, and index must lie within items.
 */
internal class FolderItemsType3(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
