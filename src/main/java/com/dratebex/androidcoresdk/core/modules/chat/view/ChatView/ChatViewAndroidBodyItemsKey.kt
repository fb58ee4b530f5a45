/*
 * Turns an index into the key of the item at that position.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

class ChatViewAndroidBodyItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? { override fun invoke(index: Int) = key(items[index]) }
