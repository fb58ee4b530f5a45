/*
 * Splits a link into parts, keeps only "pages" links, and builds a CommunityPageDeeLink whose
 * operation is "follow" or "default". Any other link, or an unparsable one, yields null so other
 * parsers can try it.
 */
package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.service.deeplink.CustomDeepLinkParser
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import java.net.URI
import java.net.URLDecoder

/**
 * Reads links of the "pages" module ("sy://pages/...", or the web site's "/pages/...") into a
 * CommunityPageDeeLink that keeps the page id from the path.
 */
class SYCommunityModuleCustomDeepLinkParser : CustomDeepLinkParser {
    override fun parseDeepLink(url: String): SYDeeplink? {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            return null
        }
        // Segments are decoded after splitting, so an encoded slash stays inside its segment;
        // empty pieces from leading or doubled slashes are dropped.
        val segments = uri.rawPath.orEmpty().split('/').filter { it.isNotEmpty() }.map { decode(it) }
        val parts = when {
            // With the app scheme the host is the first part: host "pages" and path "/follow/42"
            // give [pages, follow, 42], so "follow" with resourcePath [42].
            uri.scheme.equals(SYLinkingService.SCHEME, ignoreCase = true) -> listOfNotNull(uri.host) + segments
            SYLinkingService.webHosts.any { it.equals(uri.host, ignoreCase = true) } -> segments
            else -> return null
        }
        if (parts.firstOrNull() != "pages") return null
        // A pair without '=' gets "": "a=1&b" gives {a: "1", b: ""}.
        val params = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }
        val rest = parts.drop(1)
        return if (rest.firstOrNull() == "follow") {
            CommunityPageDeeLink("pages", "follow", params, rest.drop(1))
        } else {
            CommunityPageDeeLink("pages", "default", params, rest)
        }
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}
