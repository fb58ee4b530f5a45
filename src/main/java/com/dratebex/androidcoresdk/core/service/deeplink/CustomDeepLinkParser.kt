package com.dratebex.androidcoresdk.core.service.deeplink

/** A module whose links carry more than module, operation and params: it builds its own [SYDeeplink]. */
interface CustomDeepLinkParser {
    /** The link as this module reads it, or null when it is not one of the module's links. */
    fun parseDeepLink(url: String): SYDeeplink?
}
