/*
 * A function object that maps any item, null included, to null.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

internal object FolderItemsNull1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
