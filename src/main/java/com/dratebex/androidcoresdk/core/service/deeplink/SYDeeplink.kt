package com.dratebex.androidcoresdk.core.service.deeplink

/**
 * A link into the app, "sy://<module>/<operation>?<params>" or
 * "https://www.teamhub.example/<module>/<operation>?<params>": [operation] is "default" when the
 * link names none, and [params] holds the decoded query parameters.
 */
open class SYDeeplink(
    val module: String,
    val operation: String,
    val params: Map<String, Any?>,
)
