/*
 * Holds the Compose-observable state of one lightbox. showLightbox is a MutableState object, so
 * callers set its value, while the other state uses delegated properties. close clears only the
 * data source.
 */
package com.dratebex.androidcoresdk.core.service.lightbox

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource

class SYLightboxViewModel: ViewModel() {
    var datasource: LightboxDataSource? = null
    var lightboxStartingIndex by mutableStateOf(0)
    var showLightbox: MutableState<Boolean> = mutableStateOf(false)
    var currentIndex by mutableStateOf(0)
    var autoStartVideo = false
    var isBeingDeleted by mutableStateOf(false)
    var onClose: () -> Unit = {}

    fun close() {
        datasource = null
    }
}
