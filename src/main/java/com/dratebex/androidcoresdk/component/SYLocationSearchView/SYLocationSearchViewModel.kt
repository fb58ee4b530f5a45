/*
 * Keeps a location search query and its geocoded matches as Compose-observable state.
 * searchLocation reads the current query, clears the results when it is empty, and otherwise asks
 * Geocoder for up to 100 matching addresses. The match list is then replaced through the API 33
 * listener, or, on older versions, from a worker thread that posts back to the main looper.
 */
package com.dratebex.androidcoresdk.component.SYLocationSearchView

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.architecture.SYApplication

import androidx.compose.runtime.MutableState

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.compose.runtime.mutableStateListOf

/**
 * The address argument is the initial query.
 */
class SYLocationSearchViewModel (address: String): ViewModel() {
    var searchString = MutableStateFlow<String>(address)
    /**
     * A snapshot state list, so composables reading it recompose after each clear and addAll.
     */
    var searchResponse = mutableStateListOf<Address>()

    /**
     * Backing Compose state, so reading hasSearchStringChanged in composition is observed.
     */
    private val hasSearchStringChangedState:  MutableState<Boolean> = mutableStateOf(false)

    var hasSearchStringChanged: Boolean
        get() = hasSearchStringChangedState.value
        set(value) {
            hasSearchStringChangedState.value = value
        }

    fun searchLocation() {
        // Without an application context the call does nothing and the earlier results stay.
        val context = SYApplication.shared.appContext ?: return
        // An empty query clears the results instead of geocoding.
        if(searchString.value.isEmpty()) {
            searchResponse.clear()
            return
        }

        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 on, results are delivered asynchronously to the listener
                geocoder.getFromLocationName(searchString.value, 100) {
                    // Clearing before adding makes each response replace the list rather than
                    // append to it.
                    searchResponse.clear()
                    searchResponse.addAll(it)
                }
            }else {
                // Below API 33 this call blocks, so it runs on a worker thread; a null result leaves
                // the previous list untouched.
                val query = searchString.value
                // The query is captured before the thread starts, so later edits to searchString
                // do not affect this request.
                Thread {
                    try {
                        val addresses = geocoder.getFromLocationName(query, 100)
                        // The list is updated on the main thread through the main looper, not on
                        // the worker thread.
                        Handler(Looper.getMainLooper()).post {
                            addresses?.let {
                                this.searchResponse.clear()
                                this.searchResponse.addAll(it)
                            }
                        }
                    } catch (exception: Exception) {
                        print(exception.message)
                        // Failures on the worker thread are not caught by the outer try, so they
                        // clear the list here.
                        Handler(Looper.getMainLooper()).post { this.searchResponse.clear() }
                    }
                }.start()
            }
        }catch (exception: Exception) {
            // Geocoder failures are printed and the earlier results are cleared.
            print(exception.message)
            // This catches failures from creating the Geocoder and from starting the request.
            searchResponse.clear()
        }
    }
}
