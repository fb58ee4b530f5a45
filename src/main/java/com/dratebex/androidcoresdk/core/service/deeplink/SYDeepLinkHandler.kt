package com.dratebex.androidcoresdk.core.service.deeplink

/** A module that acts on the deep links of its part of the app. */
interface SYDeepLinkHandler {
    fun canHandle(deeplink: SYDeeplink): Boolean

    /** True when the link was acted on. */
    fun handle(deeplink: SYDeeplink): Boolean
}
