/*
 * Places an extension can render in, each carrying an integer order rising from content to action.
 */
package com.dratebex.androidcoresdk.core.foundation

enum class PostExtensionRenderPosition(val order: Int) {
    CONTENT(0), MEDIA(1), ACTION(2)
}
