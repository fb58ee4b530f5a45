package com.dratebex.androidcoresdk.core.modules.folder.view

internal class FolderItemsKey6(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Maps a position to its item's key, and throws when p1 is outside items.
     */
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
