package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

/**
 * One item shared into the app from another app: its uri (or the text itself for a text item)
 * and its content type.
 */
data class ExtensionContext(val url: String, val contentType: String?, val fileName: String?)
