package com.dratebex.androidcoresdk.core.modules.poweredby

/**
 * Possible reasons for completing loading screen:
 *
 * - sessionExpired: session has already expired at the time of readiness check
 * - loadingCompleted: loading has successfully completed
 * - loadingTimeout: loading has not completed before the configured timeout
 */
enum class LoadingScreenCallbackReason {
    /**
     * Passed to the LoadingScreenProvider callback to report why loading ended.
     */
    sessionExpired, loadingCompleted, loadingTimeout
}
