package com.dratebex.androidcoresdk.core.service.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Shows one view over the whole screen; the main views draw vm.theView while vm.showModal is true.
 */
class FullScreenCoverService {

    companion object {
        val shared = FullScreenCoverService()
    }

    class FullScreenCoverViewModel : ViewModel() {
        var showModal by mutableStateOf(false)
        var theView: (@Composable () -> Unit)? by mutableStateOf(null)
        var transparent by mutableStateOf(false)
    }

    val vm = FullScreenCoverViewModel()

    /**
     * A transparent touch block dims the screen beneath instead of hiding it.
     */
    fun showView(animated: Boolean = true, transparentTouchBlock: Boolean = false, content: @Composable () -> Unit) {
        vm.theView = content
        vm.transparent = transparentTouchBlock
        vm.showModal = true
    }

    fun dismiss() {
        vm.showModal = false
        vm.theView = null
        vm.transparent = false
    }
}
