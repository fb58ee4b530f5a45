package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink

/**
 * The Pro plan has no links of its own.
 */
class ProPlanModuleDeeplinkHandler(val module: ProPlanModule) {
    fun canHandle(deeplink: SYDeeplink): Boolean = false

    fun handle(deeplink: SYDeeplink): Boolean = false
}
