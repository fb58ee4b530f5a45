/*
 * Base for module message extensions, where contentType defaults to "content" unless a subclass
 * overrides it.
 */
package com.dratebex.androidcoresdk.core.foundation

open class ChatMessageExtension {

    open fun contentType(): String {
        return "content"
    }
}
