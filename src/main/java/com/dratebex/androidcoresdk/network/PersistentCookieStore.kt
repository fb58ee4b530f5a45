/*
 * Implements a java.net.CookieStore that keeps cookies in memory as a map from URI to a set of
 * DatedCookie, each holding a cookie and the time it was added. Every change is mirrored into the
 * private "cookieStore" SharedPreferences file as JSON, and the constructor reloads every stored
 * entry into the map. Calls to add and remove update the map and the preferences together. Reads
 * through get and getCookies go through getValidCookies, which removes expired cookies from both
 * places before returning what is left.
 */
package com.dratebex.androidcoresdk.network

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.Date
import java.util.HashSet

internal typealias ANDPersistentCookieStore = PersistentCookieStore

class PersistentCookieStore @Throws(URISyntaxException::class) constructor(val context: Context) :
    CookieStore {

    private val cookieStore = "cookieStore"
    private val keyDelimiter = "|"
    private val keyDelimiterRegex = "\\|"
    val cookieSharedPreferences: SharedPreferences =
        context.getSharedPreferences(cookieStore, Context.MODE_PRIVATE)
    private val allCookies = mutableMapOf<URI, MutableSet<DatedCookie>>()
    private val gson = Gson()

    init {
        // Preference keys have the form "<uri>|<cookie name>"; values are JSON DatedCookies
        for ((key, value) in cookieSharedPreferences.all) {
            val uriAndName = key.split(Regex(keyDelimiterRegex), 2)
            val uri = URI(uriAndName[0])
            // Assumes every value in this preferences file is a JSON string written by
            // saveToPersistence, since the cast would throw on any other type.
            val datedCookie = gson.fromJson(value as String, DatedCookie::class.java)
            if (allCookies[uri] == null) {
                allCookies[uri] = mutableSetOf()
            }
            allCookies[uri]?.add(datedCookie)
        }
    }

    private fun checkDomainsMatch(cookieHost: String, requestHost: String): Boolean {
        // Matches the exact host or any subdomain: cookie host "a.com" matches "x.a.com" but not
        // "xa.com".
        return requestHost == cookieHost || requestHost.endsWith(".$cookieHost")
    }

    private fun checkPathsMatch(cookiePath: String, requestPath: String): Boolean {
        // With cookie path "/docs", "/docs" and "/docs/x" match but "/docsx" does not; with
        // "/docs/", "/docs/x" matches; an empty cookie path never matches.
        return cookiePath.isNotEmpty() && (requestPath == cookiePath
                || (requestPath.startsWith(cookiePath) && cookiePath[cookiePath.length - 1] == '/')
                || (requestPath.startsWith(cookiePath) && requestPath.substring(cookiePath.length)
            .get(0) == '/'))
    }

    private fun cookieUri(cookie: HttpCookie, uri: URI): URI {
        var cookieUri: URI?
        cookieUri = uri
        if (cookie.domain != null) {
            var domain = cookie.domain
            if (domain[0] == '.') {
                domain = domain.substring(1)
            }
            try {
                cookieUri =
                    URI(if (uri.scheme != null) uri.scheme else "http", domain, cookie.path ?: "/", null)
            } catch (e: URISyntaxException) {
                Log.w(ContentValues.TAG, e)
            }
        }
        return cookieUri
    }

    private fun removeFromPersistence(uri: URI, cookieToRemove: HttpCookie)  {
        var editor = cookieSharedPreferences.edit()
        // The key must be built exactly as in saveToPersistence, URI string plus "|" plus cookie
        // name, or the stored entry is left behind.
        editor.remove(uri.toString()+keyDelimiter+cookieToRemove.name)
        editor.apply()
    }

    private fun saveToPersistence(uri: URI, cookie: DatedCookie) {
        var editor = cookieSharedPreferences.edit()
        var json = gson.toJson(cookie)
        // A second cookie with the same name under the same URI overwrites the earlier entry,
        // since both use the same key.
        editor.putString(uri.toString()+keyDelimiter+cookie.cookie.name, gson.toJson(cookie))
        editor.apply()
    }

    @Synchronized
    override fun add(uri: URI, cookie: HttpCookie) {
        // The add time is what getValidCookies later measures max-age from.
        var datedCookie = DatedCookie(cookie, Date())
        var name = cookie.name
        if (allCookies[uri] == null) {
            allCookies[uri] = HashSet()
        }
        // Drops any earlier cookie with this name first, so each URI holds at most one cookie per
        // name.
        allCookies[uri]?.removeIf { it.cookie.name == name }
        allCookies[uri]?.add(datedCookie)

        saveToPersistence(uri, datedCookie)
    }

    override fun get(uri: URI?): MutableList<HttpCookie> {
        return getValidCookies(uri!!).toMutableList()
    }

    @Synchronized
    override fun getCookies(): MutableList<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()
        for (uri in allCookies.keys) {
            cookies.addAll(getValidCookies(uri))
        }
        return cookies
    }

    @Synchronized
    override fun getURIs(): MutableList<URI> {
        return allCookies.keys.toMutableList()
    }

    @Synchronized
    fun getValidCookies(uri: URI): MutableList<HttpCookie> {
        var cookies: MutableList<HttpCookie> = mutableListOf()
        // maxAge 3600 stored at time T expires after T + 3,600,000 ms; max-age zero expires at
        // once; negative max-age never expires here.
        allCookies.keys
            .filter { it.host == uri.host }
            .forEach { entry ->
                // Drop cookies whose max-age has elapsed since they were stored
                allCookies[entry]?.filter { cookie ->
                    return@filter (cookie.cookie.maxAge == 0L || (cookie.cookie.maxAge > 0 && Date().time > ((1000*cookie.cookie.maxAge) + cookie.creationDate.time)))
                }?.forEach {
                    // The loop runs over the list built by filter, not the live set, so remove can
                    // change the set and the preferences safely during the loop.
                    remove(entry, it.cookie)
                }
                allCookies[entry]?.map { it.cookie }?.let { cookies.addAll(it) }
            }
        return cookies
    }

    @Synchronized
    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        var didRemove = false
        allCookies[uri]?.let { cookies ->
            val cookieToRemove = cookies.firstOrNull { it.cookie == cookie }
            if (cookieToRemove != null) {
                didRemove = cookies.remove(cookieToRemove)
            }
        }

        if (didRemove) {
            removeFromPersistence(uri, cookie)
        }
        return didRemove
    }

    @Synchronized
    override fun removeAll(): Boolean {
        allCookies.clear()
        // Clears every key in the shared "cookieStore" file, not only the ones this instance
        // loaded.
        cookieSharedPreferences.edit().clear().apply()
        return true
    }

    @Synchronized
    fun removeAllFor(uri: URI) {
        allCookies[uri]?.let { cookies ->
            cookies.forEach {
                removeFromPersistence(uri, it.cookie)
            }
            // The URI key stays in the map with an empty set, so getURIs still lists it.
            allCookies[uri]?.removeAll(cookies)
        }
    }
}
