package com.dratebex.androidcoresdk.core.modules.folder.view

internal class FolderItemsKey6(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Maps a position to its item's key, and throws when index is outside items.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
