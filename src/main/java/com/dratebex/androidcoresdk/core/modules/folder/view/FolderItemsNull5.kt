/*
 * Maps every item, including null, to null as a function object.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

internal object FolderItemsNull5 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
