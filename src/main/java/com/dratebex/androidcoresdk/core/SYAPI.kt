package com.dratebex.androidcoresdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.Settings
import coil.request.ImageRequest
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.network.SynchronizedCookieJar
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

//
// SY API
//

class SYAPI {
    companion object {


        //
        // API Configurations
        //

        /*
        * SY Server URL
        * */
        val serverURL: String = Configuration.environment().graphqlApi()

        /*
        * Client OS Name
        * */
        private val osName = "Android"

        /*
        * Client OS Version
        * */
        private val osVer = Build.VERSION.RELEASE


        /*
        * Client Unique Id
        * */
        private val uniqueId = Settings.Secure.getString(SYApplication.shared.appContext?.contentResolver, Settings.Secure.ANDROID_ID)

        /*
         * SY Cookie Store - persists cookies to SharedPreferences.
         * Shared by direct Apollo requests and the Apollo WebSocket.
         * */
        val store = com.dratebex.androidcoresdk.network.PersistentCookieStore(
            CoreSDK.appContext!!
        )

        /**
         * ACCEPT_ALL keeps cookies whatever host set them, so API and image responses fill the
         * same store.
         */
        private val cookieManager = CookieManager(store, CookiePolicy.ACCEPT_ALL)

        // SharedPreferences for persisting cookie expiry dates across app restarts
        private val expiryPrefs: SharedPreferences =
            CoreSDK.appContext!!.getSharedPreferences("syCookieExpiries", Context.MODE_PRIVATE)

        // SynchronizedCookieJar wraps JavaNetCookieJar to ensure thread-safe cookie operations
        // This prevents race conditions between Apollo's GraphQL requests and WebSocket connections
        private val cookieJar: SynchronizedCookieJar = SynchronizedCookieJar(JavaNetCookieJar(cookieManager), expiryPrefs)

        // HTTP client for image requests, sharing the cookie jar and retrying through CloudFrontRetryInterceptor
        val imageHttpClient = OkHttpClient.Builder().cookieJar(cookieJar).addInterceptor(
            CloudFrontRetryInterceptor(cookieManager, cookieJar, serverURL)
        ).build()

        /**
         * Shared Apollo client instance
         * All GraphQL Requests should route through this global instance
         */
        var apolloClient: ApolloClient = ApolloClient.Builder()
            .serverUrl(serverURL)
            .okHttpClient(
                OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            .addHttpHeader("sy-app-version", CoreSDK.appVersionName ?: "3.0")
            .addHttpHeader("sy-os-name", osName)
            .addHttpHeader("sy-os-version", osVer)
            .addHttpHeader("sy-device-brand", Build.BRAND)
            .addHttpHeader("sy-device-model", Build.MODEL)
            .addHttpHeader("sy-add-tech", "kotlin")
            .addHttpHeader("sy-unique-id", uniqueId)
            .build()

        /*
        * Returns image load request
        *
        * @param  context - App context for Coil
        * @param  uri - Uri of the image to be loaded
        * @param  usesCrossfade - Does image use Crossfade animation
        *
        *  @return [ImageRequest] to be used by Coil
        * */
        fun imageRequest(context: Context, uri: String, usesCrossfade: Boolean = false): ImageRequest {
            return ImageRequest.Builder(context)
                .data(uri)
                .crossfade(usesCrossfade)
                .build()
        }



        //  Access Cookies
        /**
         * Allows access to the global HTTP Cookie Manager such that we can view currently stored cookies in memory
         *
         * - Returns: Current Global Cookie Manager instance
         */
        fun getCookieManager(): CookieManager {
            return cookieManager
        }

        /**
         * Thread-safe accessor for the synchronized cookie jar.
         * Shared by the Apollo client, the image client and CloudFrontRetryInterceptor.
         */
        fun getCookieJar(): SynchronizedCookieJar {
            return cookieJar
        }

        /**
         * Clears all CloudFront cookies (CloudFrontRetryInterceptor.CF_COOKIE_NAMES) from the
         * CookieManager and removes their stored expiry entries.
         */
        fun clearCloudFrontCookies() {
            val cfCookieNames = CloudFrontRetryInterceptor.CF_COOKIE_NAMES
            // Both removals happen inside the jar's lock, so no request can load or save cookies
            // between a cookie leaving the store and its expiry entry being dropped.
            cookieJar.withLock {
                val uris = cookieManager.cookieStore.urIs
                uris.forEach { uri ->
                    val cookies = cookieManager.cookieStore.get(uri)
                    val cfCookies = cookies.filter { it.name in cfCookieNames }
                    cfCookies.forEach { cookie ->
                        cookieManager.cookieStore.remove(uri, cookie)
                        // A null domain becomes "" and a null path becomes "/", so the expiry key
                        // is never null.
                        cookieJar.removeExpiry(cookie.domain ?: "", cookie.path ?: "/", cookie.name)
                        android.util.Log.d("SYAPI", "Cleared CF cookie: ${cookie.name} from $uri")
                    }
                }
            }
        }



        //  Cookie Methods

        /**
         * Determines if any cookies are currently stored within the global Cookie Manager
         *
         * - Returns: Boolean describing the cookie status
         */
        fun hasCookies(): Boolean {
            // Counts cookies across every URI, CloudFront cookies included.
            val portCookies = cookieManager.cookieStore.cookies
            return portCookies.isNotEmpty()
        }

        /**
         * Returns a string containing all cookies for a specified URI.
         * Uses the SynchronizedCookieJar for thread-safe cookie access.
         *
         * @param  uri - The string representation of a URI to request cookies from
         *
         * - Returns: A string of all cookies, each followed by "; "
         */
        fun getCookies(uri: String): String {
            val httpURL = uri.toHttpUrlOrNull()
            var cookies: List<Cookie>? = httpURL?.let {
                cookieJar.loadForRequest(it)
            }

            // Fallback strategy: If no cookies were found for the URL, try the base server URL
            if (cookies != null && cookies.isEmpty() && uri.contains("app-server.example")) {
                val sysUrl = URI.create("https://app-server.example").toHttpUrlOrNull()
                if (sysUrl != null) {
                    cookies = cookieJar.loadForRequest(sysUrl)
                }
            }

            // Each cookie's toString is followed by "; ". Two cookies give "<first>; <second>; ",
            // and no cookies give "".
            var cookiesString = ""
            cookies?.forEach { cookie ->
                cookiesString = "$cookiesString$cookie; "
            }
            return cookiesString
        }


        /**
         *  Determines if any cookies were possibly carried over from a React Native app install
         */
        private fun hasReactCookies(): Boolean {
            // Without an app context the check reports no React Native cookies.
            val context = SYApplication.shared.appContext
            if (context != null) {
                val cookiePath =
                    "/data/data/${context.packageName}/app_webview/Default/Cookies"
                val cookies = File(cookiePath)
                return cookies.exists()
            } else {
                return false
            }
        }

        /**
         * Determines if the current cookies within the global cookie manager were possibly carried over from a React Native install
         * Checks cookie data group to see if cookies exist as well to verify a React Native upgrade
         *
         * - Returns: Boolean determining if this is the first run instance after upgrading from a React Native application
         */
        val isFirstRunAfterUpgradingFromReactApp: Boolean
            get() = !hasCookies() && hasReactCookies()

        /**
         * Given ReactNative cookie database, will copy over the cookies into the CookieManager for use in Native App
         * and then delete the old cookie database.
         *
         * Note: If any further modifications occur within Apis in the meantime, React Native cookies will be out of date.
         * Therefore, import should only occur when we first detect the prior existence of a React Native application
         */
        @SuppressLint("Range")
        fun importReactAppCookies(): Error? {
            // If the root URL can't be parsed, nothing is read or deleted.
            val rootURI = URI.create("https://app-server.example")
            val rootURL = rootURI.toHttpUrlOrNull()
                ?: return Error("Failed to import cookies")

            SYApplication.shared.appContext?.let { appContext ->
                // Read existing cookie storage from the react native app's WebView cookie database
                val cookiePath =
                    "/data/data/${appContext.packageName}/app_webview/Default/Cookies"

                // Extract cookies to be carried over into the native app from Database

                var cursor: Cursor? = null
                var database: SQLiteDatabase? = null
                val cookiesToCopy: MutableList<Cookie> = mutableListOf()
                try {
                    database = SQLiteDatabase.openDatabase(
                        cookiePath, null, SQLiteDatabase.OPEN_READONLY
                    )
                    cursor = database.rawQuery("SELECT * FROM cookies", null)

                    // Copy every cookie, assigning it to the base uri's host
                    if (cursor.moveToFirst()) {
                        while (true) {
                            val nameIndex = cursor.getColumnIndex("name")
                            val name = cursor.getString(nameIndex)
                            val valueIndex = cursor.getColumnIndex("value")
                            val value = cursor.getString(valueIndex)

                            // No path or expiry is set, so every imported cookie gets OkHttp's
                            // default "/" path and becomes a session cookie. Each one is bound to
                            // the server host whatever domain it had before. A null name or value
                            // makes build() throw, which the catch turns into an Error.
                            val cookie = Cookie.Builder()
                                .name(name)
                                .value(value)
                                .domain(rootURL.host)
                                .build()

                            cookiesToCopy.add(cookie)

                            if (!cursor.moveToNext()) {
                                break
                            }
                        }
                    }

                    // Store cookies with cookie manager
                    if (cookiesToCopy.isNotEmpty()) {
                        // Imported cookies are saved through cookieJar, the same path server
                        // responses take, instead of being written straight into cookieManager.
                        cookieJar.saveFromResponse(rootURL, cookiesToCopy)
                    }
                } catch (exception: Exception) {
                    print(exception.message)
                    // Returning here skips the delete step below, so a failed read leaves the
                    // WebView database in place for a later attempt. The finally block still
                    // closes the cursor and database.
                    return Error(exception.localizedMessage)
                } finally {
                    cursor?.close()
                    database?.close()
                }

                // Remove old cookies from storage
                try {
                    // Only reached after every row was read and saved, so the old database is
                    // removed only once its cookies are in the native store.
                    val cookieFile = File(cookiePath)
                    if (cookieFile.exists()) {
                        cookieFile.delete()
                    }
                } catch (exception: Exception) {
                    return Error(exception.localizedMessage ?: "Error while removing old cookies")
                }

                // A null result means the import and cleanup both finished.
                return null

            } ?: run {
                // With no app context, nothing is read or deleted.
                return Error("Failed to import cookies")
            }
        }

        /**
         * Clears all current cookies stored in memory. It should no longer possible to access APIs protected by the SY Server.
         */
        fun removeAllCookies() {
            // Store and expiry entries are wiped under one lock, so no expiry outlives the cookies
            // it belonged to.
            cookieJar.withLock {
                cookieManager.cookieStore.removeAll()
                cookieJar.clearAllExpiries()
            }
        }

    }

}
