package com.dratebex.androidcoresdk.core.service.deeplink

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import java.net.URI
import java.net.URLDecoder

/**
 * Reads links into the app and passes each to the modules that handle it. A link that comes before
 * the main view is up waits until onMainViewReady().
 */
class SYLinkingService {
    companion object {
        val shared = SYLinkingService()

        const val SCHEME = "sy"

        /** The web site whose pages the app opens itself. */
        val webHosts = listOf("teamhub.example", "www.teamhub.example")
    }

    private var mainViewReady = false
    private var pendingDeeplink: SYDeeplink? = null

    /** The link as a [SYDeeplink] (a module's own kind first), or null when it is no link into the app. */
    fun deeplinkFrom(url: String): SYDeeplink? {
        SYModuleManager.shared.findModulesConforms<CustomDeepLinkParser>().firstNotNullOfOrNull { it.parseDeepLink(url) }
            ?.let { return it }
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            return null
        }
        val segments = uri.rawPath.orEmpty().split('/').filter { it.isNotEmpty() }.map { decode(it) }
        val parts = when {
            uri.scheme.equals(SCHEME, ignoreCase = true) -> listOfNotNull(uri.host) + segments
            (uri.scheme.equals("https", ignoreCase = true) || uri.scheme.equals("http", ignoreCase = true)) &&
                webHosts.any { it.equals(uri.host, ignoreCase = true) } -> segments
            else -> return null
        }
        val module = parts.firstOrNull() ?: return null
        val params = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }
        return SYDeeplink(module, parts.getOrNull(1) ?: "default", params)
    }

    private fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")

    private fun handlers(deeplink: SYDeeplink) =
        SYModuleManager.shared.findModulesConforms<SYDeepLinkHandler>().filter { it.canHandle(deeplink) }

    /** True for a link into the app that a module handles. */
    fun isDeepLink(url: String): Boolean = deeplinkFrom(url)?.let { handlers(it).isNotEmpty() } ?: false

    /** Acts on a link now, or once the main view is up; false when it is no link into the app. */
    fun handleDeepLink(url: String): Boolean {
        val deeplink = deeplinkFrom(url) ?: return false
        Session.shared.deeplink = deeplink
        if (!mainViewReady) {
            pendingDeeplink = deeplink
            return true
        }
        return forwardDeeplink(deeplink)
    }

    /**
     * Passes [deeplink] to the modules that can handle it, in their order, until one acts on it;
     * true when one did.
     */
    fun forwardDeeplink(deeplink: SYDeeplink): Boolean = handlers(deeplink).any { it.handle(deeplink) }

    fun onMainViewReady() {
        mainViewReady = true
        pendingDeeplink?.let {
            pendingDeeplink = null
            forwardDeeplink(it)
        }
    }

    /** Acts on the link that waited for sign-in, if any, on the main thread (sign-in ends on a background one). */
    fun replayPendingDeeplinksAfterSignin() {
        val deeplink = SYDeeplinkManager.shared.deeplinkToHandleAfterSignin ?: return
        SYDeeplinkManager.shared.cleanupPendingDeepLinks()
        Handler(Looper.getMainLooper()).post { forwardDeeplink(deeplink) }
    }
}

fun SYLinkingService.isUrlADeepLink(uri: Uri): Boolean = isDeepLink(uri.toString())

fun SYLinkingService.handleDeepLink(uri: Uri): Boolean = handleDeepLink(uri.toString())
