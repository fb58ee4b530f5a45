/*
 * Fetches the authenticated user's profile from the Google People API with a bearer access token
 * and maps the JSON reply into a PersonResponse. All instances share one OkHttpClient, and any
 * failure is logged and turned into null.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

import android.util.Log
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request

class GooglePeopleAPIUtil(val accessToken: String) {
    companion object {
        private const val TAG = "GooglePeopleAPI"
        private val httpClient = OkHttpClient()
    }



    fun getPersonalFields(fields: String): PersonResponse? {
        try {
            val requestBuilder = Request.Builder()
                .url("https://people.googleapis.com/v1/people/me?personFields=$fields")
                .addHeader("Authorization", "Bearer $accessToken")

            val request = requestBuilder.build()
            // execute() blocks the calling thread, so callers should run this off the main thread;
            // an exception thrown here is caught below and yields null.
            val response = httpClient.newCall(request).execute()
            val responseBody = response.body

            if (responseBody != null) {
                val jsonString = responseBody.string()
                return Gson().fromJson(jsonString, PersonResponse::class.java)
            }
            return null
        } catch (e: Exception) {
            Log.e(TAG, "GooglePeopleAPIUtil - Exception: ${e.localizedMessage}")
            return null
        }
    }
}
