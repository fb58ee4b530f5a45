/*
 * Makes plain HTTP calls beside the GraphQL client, both through SYAPI's image HTTP client on the
 * IO dispatcher. getMetadata turns a web page into a link preview from its meta tags, and
 * getTeamSignupPDF saves a team's PDF in the cache. Neither throws: failures come back as null or
 * as an Error value.
 */
package com.dratebex.androidcoresdk.core

import android.net.Uri
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

//
// SY Static API: plain HTTP requests outside GraphQL
//

object SYStaticApi {

    /*
    * Fetches the page at url and reads its title, description and image meta tags.
    * Returns null when the page can't be fetched.
    * */
    suspend fun getMetadata(url: String): SYMetadata? = withContext(Dispatchers.IO) {
        try {
            val fullUrl = if (url.contains("://")) url else "https://$url"
            // use closes the response on every path, including the early returns.
            SYAPI.imageHttpClient.newCall(Request.Builder().url(fullUrl).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val html = response.body?.string() ?: return@withContext null
                // Each field prefers the Open Graph tag and then a plain fallback: the
                // "description" meta tag for the description, the first <title> element for the
                // title. url is the address finally fetched, after any redirects.
                SYMetadata(
                    description = metaContent(html, "og:description") ?: metaContent(html, "description"),
                    image = metaContent(html, "og:image"),
                    status = response.code.toString(),
                    title = metaContent(html, "og:title")
                        ?: Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                            .find(html)?.groupValues?.get(1)?.trim(),
                    url = response.request.url.toString(),
                    version = null
                )
            }
        } catch (e: Exception) {
            // Bad URLs, network errors and unreadable bodies all end here, as no preview.
            null
        }
    }

    private fun metaContent(html: String, name: String): String? {
        // Finds the first meta tag whose property or name attribute equals name exactly, in either
        // quote style and any letter case.
        val tag = Regex("<meta[^>]+(?:property|name)\\s*=\\s*[\"']${Regex.escape(name)}[\"'][^>]*>", RegexOption.IGNORE_CASE)
            .find(html)?.value ?: return null
        // Group 1 holds double-quoted content and group 2 single-quoted content, so content='Hi'
        // gives "" and then "Hi".
        return Regex("content\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')", RegexOption.IGNORE_CASE).find(tag)?.groupValues?.let { it[1].ifEmpty { it[2] } }
    }

    /*
    * Downloads the team's signup PDF from the server into the cache.
    * Returns the file's Uri, or an Error.
    * */
    suspend fun getTeamSignupPDF(teamId: String, qrCodeOnly: Boolean = false): Any = withContext(Dispatchers.IO) {
        try {
            // encodedPath replaces any path on the server URL, and teamId is inserted as given.
            val url = SYAPI.serverURL.toHttpUrlOrNull()!!.newBuilder()
                .encodedPath("/team/$teamId/signup.pdf")
                .apply { if (qrCodeOnly) addQueryParameter("qrcode", "true") }
                .build()
            SYAPI.imageHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext Error("${response.code}, ${response.message}")
                // There is one file per team, so a later download overwrites the earlier one.
                val file = File(CoreSDK.appContext!!.cacheDir, "team-signup-$teamId.pdf")
                file.writeBytes(response.body!!.bytes())
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            // Any thrown exception, including a missing context or body, is returned as an Error,
            // not thrown.
            Error(e.message)
        }
    }
}
