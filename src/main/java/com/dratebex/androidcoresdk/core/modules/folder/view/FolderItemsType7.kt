package com.dratebex.androidcoresdk.core.modules.folder.view

internal class FolderItemsType7(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Maps a position to its item's content type, and index must lie within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
