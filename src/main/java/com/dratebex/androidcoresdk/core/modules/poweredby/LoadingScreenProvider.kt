package com.dratebex.androidcoresdk.core.modules.poweredby

import androidx.compose.runtime.Composable

/**
 * Allows to provide a custom loading view
 */
interface LoadingScreenProvider {
    /**
     * Shows the custom loading screen and reports through [callback] why loading ended.
     */
    @Composable
    fun CustomLoadingScreen(callback: (reason: LoadingScreenCallbackReason) -> Unit)
}
