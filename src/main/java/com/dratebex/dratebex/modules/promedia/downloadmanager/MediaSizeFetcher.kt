/*
 * Estimates download sizes by sending one HTTP HEAD request per media URL and reading its
 * Content-Length header. fetchTotalSize starts one coroutine per item, lets at most three run at
 * once through a semaphore, and has each call fetchContentLength. It then adds up the sizes it got
 * and counts the items whose size is unknown.
 */
package com.dratebex.dratebex.modules.promedia.downloadmanager

import com.dratebex.androidcoresdk.core.SYAPI
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.head
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Fetches file sizes for media items using HTTP HEAD requests.
 */
object MediaSizeFetcher {
    
    suspend fun fetchContentLength(mediaInfo: MediaInfo): Long? {
        // A new client is built for each call so that the cookie header for this item's URL is
        // sent with its request; the finally block closes the client whether the request succeeds
        // or throws.
        val headClient = HttpClient(CIO) {
            install(HttpTimeout) {
                requestTimeoutMillis = 10_000
                connectTimeoutMillis = 10_000
            }
            defaultRequest {
                headers {
                    append("cookie", SYAPI.getCookies(mediaInfo.mediaUrl))
                }
            }
        }
        return try {
            val response: HttpResponse = headClient.head(mediaInfo.mediaUrl)
            val contentLength = response.contentLength()
            // A missing header, zero or a negative length all become null, so the caller counts
            // the item as unknown instead of adding 0.
            if (contentLength != null && contentLength > 0) contentLength else null
        } catch (e: Exception) {
            null
        } finally {
            headClient.close()
        }
    }

    /**
     * Returns (total bytes, items without a usable size); for example, sizes 100, null and 50 give
     * 150 to 1, and an empty list gives 0 to 0.
     */
    suspend fun fetchTotalSize(mediaInfoList: List<MediaInfo>): Pair<Long, Int> {
        if (mediaInfoList.isEmpty()) return 0L to 0

        // At most three size requests run at the same time
        val semaphore = Semaphore(3)
        val results = coroutineScope {
            mediaInfoList.map { info ->
                async {
                    semaphore.withPermit {
                        fetchContentLength(info)
                    }
                }
            }.awaitAll()
        }

        var totalBytes = 0L
        var missingCount = 0
        for (result in results) {
            if (result != null) {
                totalBytes += result
            } else {
                missingCount++
            }
        }
        return totalBytes to missingCount
    }
}
