/*
 * Turns a list index into a key by passing the item string at that index to key.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

class ItemsKey(
    private val key: (Any) -> Any,
    private val items: List<String>
): (Int) -> Any { override fun invoke(idx: Int) = key(items[idx]) }
