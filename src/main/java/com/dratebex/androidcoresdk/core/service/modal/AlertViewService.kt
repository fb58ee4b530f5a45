/*
 * Holds the Compose state for one alert: the shared instance exposes visibility flags and the
 * configuration to draw.
 */
package com.dratebex.androidcoresdk.core.service.modal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration

class AlertViewService : ViewModel() {

    val showAlertView = mutableStateOf(false)
    val showAlertViewInModal = mutableStateOf(false)
    val configuration = mutableStateOf<SYAlertViewConfiguration?>(null)

    companion object {
        val shared = AlertViewService()
    }


    fun close() {
        this.showAlertView.value = false
        this.configuration.value = null
    }

    /**
     * Opening replaces any configuration already shown; neither method touches
     * showAlertViewInModal.
     */
    fun open(conf: SYAlertViewConfiguration) {
        this.configuration.value = conf
        this.showAlertView.value = true
    }
}
