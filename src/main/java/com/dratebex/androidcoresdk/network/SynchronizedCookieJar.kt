/*
 * Wraps an OkHttp CookieJar so that saving and loading run under one lock. It can also keep a
 * separate SharedPreferences of expiry times keyed by domain, path and name. On save it records
 * expiresAt for persistent cookies and drops the record for session cookies. On load it filters
 * out cookies whose recorded expiry has passed, and withLock lets callers run other work under the
 * same lock.
 */
package com.dratebex.androidcoresdk.network

import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal typealias ANDSynchronizedCookieJar = SynchronizedCookieJar

class SynchronizedCookieJar(
    private val delegate: CookieJar,
    private val expiryStore: SharedPreferences? = null
) : CookieJar {
    private val lock = Any()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized<Unit>(lock) {
        delegate.saveFromResponse(url, cookies)
        expiryStore?.edit()?.let { editor ->
            cookies.forEach { cookie ->
                if (cookie.persistent) editor.putLong(metaKey(cookie.domain, cookie.path, cookie.name), cookie.expiresAt)
                else editor.remove(metaKey(cookie.domain, cookie.path, cookie.name))
            }
            editor.apply()
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(lock) {
        val cookies = delegate.loadForRequest(url)
        // With no expiry store, the delegate's list is returned unfiltered.
        val store = expiryStore ?: return cookies
        val now = System.currentTimeMillis()
        cookies.filter { c ->
            val expiresAtMs = store.getLong(metaKey(c.domain, c.path, c.name), 0L)
            // A missing record reads as 0 and the cookie is kept; a record of 1000 checked at 2000
            // drops it. The cookie is only left out of this result and stays in the delegate.
            expiresAtMs == 0L || expiresAtMs > now
        }
    }

    fun removeExpiry(domain: String, path: String, name: String) {
        synchronized(lock) { expiryStore?.edit()?.remove(metaKey(domain, path, name))?.apply() }
    }

    fun clearAllExpiries() {
        synchronized(lock) { expiryStore?.edit()?.clear()?.apply() }
    }

    fun <T> withLock(block: () -> T): T = synchronized(lock) { block() }

    companion object {
        const val EXPIRY_PREFS = "syCookieExpiries"
        /**
         * Example: domain "a.com", path "/", name "sid" gives "a.com|/|sid".
         */
        fun metaKey(domain: String, path: String, name: String) = "$domain|$path|$name"
    }
}
