package com.dratebex.androidcoresdk.core

import android.util.Log
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.network.SynchronizedCookieJar
import java.net.CookieManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * OkHttp interceptor that detects CloudFront 403 errors, refreshes the CloudFront cookies
 * with a call to the server, then retries the original request once.
 */
class CloudFrontRetryInterceptor(
    private val cookieManager: CookieManager,
    private val cookieJar: SynchronizedCookieJar,
    private val serverUrl: String
) : Interceptor {

    /**
     * Guards lastRefreshTime and ensures only one refresh call runs at a time.
     */
    private val refreshLock = Any()

    // Separate client for refresh calls — uses our SynchronizedCookieJar so Set-Cookie headers are processed,
    // but no retry interceptor to avoid recursion.
    private val refreshClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(cookieJar)
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    // Timestamp of last successful cookie refresh (guarded by refreshLock)
    @Volatile private var lastRefreshTime: Long = 0L

    companion object {
        private const val TAG = "CloudFrontRetry"
        private const val HEADER_RETRIED = "X-CF-Retried"

        val CF_COOKIE_NAMES = setOf(
            "CloudFront-Key-Pair-Id",
            "CloudFront-Policy",
            "CloudFront-Signature",
            "cloudFrontSet"
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Any status other than 403 passes through untouched.
        if (response.code != 403) return response

        // Only handle the app's own domains and CloudFront CDN URLs
        val host = request.url.host
        // Substring match, so any host containing either string is handled.
        // The host of the server the app is set to talk to is its own domain too.
        if (!host.contains("teamapp.example") && !host.contains(".cloudfront.net") && host != serverUrl.toHttpUrlOrNull()?.host) return response

        // Prevent infinite retry loop
        if (request.header(HEADER_RETRIED) != null) {
            Log.w(TAG, "Already retried ${request.url.redact()}, returning 403")
            // The query is stripped before tracking, keeping parameters out of the event.
            trackCloudFrontFailure(request.url.newBuilder().query(null).build().toString(), response.code, "retry_still_403", "retry_failed")
            return response
        }

        Log.w(TAG, "Got 403 for ${request.url.redact()}, attempting CloudFront cookie refresh")

        // Serializes concurrent 403s into a single refresh; the other threads wait on the lock
        // and reuse a refresh done within the last 5 seconds.
        val refreshed = synchronized(refreshLock) {
        val now = System.currentTimeMillis()
        // Window of 5000 ms: after a refresh at t=9000, a 403 at t=12000 reuses it (3000 < 5000)
        // and retries without calling the server.
        if (now - lastRefreshTime < 5000L) {
            true // Another thread already refreshed — skip our own refresh
        } else {
            val urlStr = request.url.newBuilder().query(null).build().toString()
            trackCloudFrontFailure(urlStr, response.code, response.message.ifEmpty { "403 Forbidden" }, "initial_403")
            // Dropped first so the refresh request, which shares this cookie jar, does not send
            // it.
            removeCloudFrontSetCookie()
            val freshlyRefreshed = refreshCloudFrontCookies()
            // Only a success is stamped, so after a failure the next 403 tries again. The stamp is
            // the time before the call.
            if (freshlyRefreshed) lastRefreshTime = now
            freshlyRefreshed
        }
        }

        // On failure the original 403 is returned still open.
        if (!refreshed) {
            Log.e(TAG, "Failed to refresh CloudFront cookies")
            val urlStr = request.url.newBuilder().query(null).build().toString()
            trackCloudFrontFailure(urlStr, response.code, "cookie_refresh_failed", "refresh_failed")
            return response
        }

        // The 403 must be closed before the chain proceeds again, or its connection stays held.
        response.close()

        // Retry original request once with marker header.
        val retryRequest = request.newBuilder()
            .header(HEADER_RETRIED, "1")
            .build()
        return chain.proceed(retryRequest)
    }

    // Calls the server so that it sets the CloudFront cookies again; returns whether the call succeeded.
    private fun refreshCloudFrontCookies(): Boolean {
        return try {
            val mediaType = "application/json".toMediaType()
            // Minimal GraphQL query; only the status and the Set-Cookie headers of the reply
            // matter.
            val body = """{"query":"{ __typename }"}""".toRequestBody(mediaType)
            val refreshReq = Request.Builder()
                .url(serverUrl)
                .post(body)
                .build()

            // Runs synchronously while refreshLock is held, so waiting threads may block for up to
            // the 5 s connect plus 5 s read timeouts.
            val refreshResponse = refreshClient.newCall(refreshReq).execute()
            val success = refreshResponse.isSuccessful
            refreshResponse.close()
            Log.d(TAG, "CloudFront cookie refresh call: ${if (success) "success" else "failed"}")
            success
        } catch (e: Exception) {
            Log.e(TAG, "Error during CloudFront cookie refresh", e)
            false
        }
    }

    // Removes the cloudFrontSet cookie while holding the cookie jar's lock.
    private fun removeCloudFrontSetCookie() {
        try {
            cookieJar.withLock {
                val cookieStore = cookieManager.cookieStore
                for (uri in cookieStore.urIs) {
                    cookieStore.get(uri)
                        .filter { it.name == "cloudFrontSet" }
                        .forEach { cookie ->
                            cookieStore.remove(uri, cookie)
                            // The expiry record is keyed by domain, path and name; a null domain
                            // maps to an empty string and a null path to "/".
                            cookieJar.removeExpiry(cookie.domain ?: "", cookie.path ?: "/", cookie.name)
                            Log.d(TAG, "Removed cloudFrontSet cookie from $uri")
                        }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error removing cloudFrontSet cookie", e)
        }
    }

    // Reports the failure together with the state of the CloudFront cookies, read under the cookie jar's lock.
    private fun trackCloudFrontFailure(url: String, errorCode: Int, message: String, phase: String) {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val cookieDetails = mutableMapOf<String, Any>()

            cookieJar.withLock {
                val cookieStore = cookieManager.cookieStore
                for (uri in cookieStore.urIs) {
                    for (cookie in cookieStore.get(uri)) {
                        if (cookie.name in CF_COOKIE_NAMES) {
                            val expires = when {
                                // maxAge is in seconds: 3600 gives now plus 3,600,000 ms. A
                                // negative value means a session cookie.
                                cookie.maxAge > 0 -> dateFormat.format(Date(System.currentTimeMillis() + cookie.maxAge * 1000))
                                cookie.maxAge == 0L -> "expired"
                                else -> "session"
                            }
                            cookieDetails["cookie_${cookie.name}"] = "present"
                            cookieDetails["cookie_${cookie.name}_expires"] = expires
                        }
                    }
                }
            }

            // Every tracked name appears in the event, either as present or as missing.
            for (name in CF_COOKIE_NAMES) {
                if (!cookieDetails.containsKey("cookie_$name")) {
                    cookieDetails["cookie_$name"] = "missing"
                    cookieDetails["cookie_${name}_expires"] = "n/a"
                }
            }

            SYTrack.shared.trackEvent("cloudfrontImageLoadFailure", mutableMapOf<String, Any>(
                "url" to url,
                "error_code" to errorCode,
                "message" to message,
                "phase" to phase,
                "timestamp" to dateFormat.format(Date())
            ).apply {
                putAll(cookieDetails)
            })
        } catch (e: Exception) {
            Log.e(TAG, "Error tracking CloudFront failure", e)
        }
    }
}
