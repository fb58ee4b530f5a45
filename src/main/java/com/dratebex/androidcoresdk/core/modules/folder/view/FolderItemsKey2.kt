package com.dratebex.androidcoresdk.core.modules.folder.view

/**
 * Maps a position to its item's key, and throws when index is outside items.
 */
internal class FolderItemsKey2(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
