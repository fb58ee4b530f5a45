package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink

/**
 * A link to the community pages: "pages" (the list), "pages/<id>" (a page) or
 * "pages/follow/<id>" (follow a page). resourcePath holds the path after the operation.
 */
class CommunityPageDeeLink(
    module: String,
    operation: String,
    params: Map<String, Any?>,
    val resourcePath: List<String>
) : SYDeeplink(module, operation, params)
