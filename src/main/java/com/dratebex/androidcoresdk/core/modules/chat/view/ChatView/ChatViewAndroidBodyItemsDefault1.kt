package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/** Content type that is always null. */
object ChatViewAndroidBodyItemsDefault1 : (Any?) -> Void? { override fun invoke(item: Any?): Void? = null }
