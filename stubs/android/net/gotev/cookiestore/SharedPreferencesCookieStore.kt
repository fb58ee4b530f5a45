// Stand-in for net.gotev:cookie-store (not served on Maven Central): SharedPreferencesCookieStore,
// a java.net.CookieStore whose cookies outlive the process in a SharedPreferences file.
package net.gotev.cookiestore

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

open class SharedPreferencesCookieStore(context: Context, name: String) : CookieStore {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        load()
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        save()
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    @Synchronized
    override fun getCookies(): List<HttpCookie> = store.cookies

    @Synchronized
    override fun getURIs(): List<URI> = store.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean = store.remove(uri, cookie).also { save() }

    @Synchronized
    override fun removeAll(): Boolean = store.removeAll().also { save() }

    private fun save() {
        val now = System.currentTimeMillis()
        val entries = JSONArray()
        for (uri in store.urIs) {
            for (cookie in store.get(uri)) {
                entries.put(JSONObject().apply {
                    put("uri", uri.toString())
                    put("name", cookie.name)
                    put("value", cookie.value)
                    put("domain", cookie.domain ?: "")
                    put("path", cookie.path ?: "")
                    put("secure", cookie.secure)
                    put("httpOnly", cookie.isHttpOnly)
                    put("version", cookie.version)
                    // Expiry is kept as a point in time; -1 marks a cookie without one.
                    put("expiresAt", if (cookie.maxAge < 0) -1L else now + cookie.maxAge * 1000)
                })
            }
        }
        preferences.edit().putString(KEY, entries.toString()).apply()
    }

    private fun load() {
        val entries = JSONArray(preferences.getString(KEY, null) ?: return)
        val now = System.currentTimeMillis()
        for (i in 0 until entries.length()) {
            val entry = entries.getJSONObject(i)
            val expiresAt = entry.getLong("expiresAt")
            if (expiresAt in 0..now) continue
            val cookie = HttpCookie(entry.getString("name"), entry.getString("value")).apply {
                entry.getString("domain").takeIf { it.isNotEmpty() }?.let { domain = it }
                entry.getString("path").takeIf { it.isNotEmpty() }?.let { path = it }
                secure = entry.getBoolean("secure")
                isHttpOnly = entry.getBoolean("httpOnly")
                version = entry.getInt("version")
                maxAge = if (expiresAt < 0) -1 else (expiresAt - now) / 1000
            }
            store.add(URI(entry.getString("uri")), cookie)
        }
    }

    private companion object {
        const val KEY = "cookies"
    }
}
