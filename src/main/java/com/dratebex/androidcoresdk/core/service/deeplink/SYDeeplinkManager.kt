package com.dratebex.androidcoresdk.core.service.deeplink

/** Keeps the link that was opened before sign-in, to act on it once the user has signed in. */
class SYDeeplinkManager {
    companion object {
        val shared = SYDeeplinkManager()
    }

    @set:JvmName("storeDeeplinkToHandleAfterSignin")
    var deeplinkToHandleAfterSignin: SYDeeplink? = null

    fun setDeeplinkToHandleAfterSignin(deeplink: SYDeeplink?) {
        deeplinkToHandleAfterSignin = deeplink
    }

    /** Forgets the waiting link (the user signed out). */
    fun cleanupPendingDeepLinks() {
        deeplinkToHandleAfterSignin = null
    }
}
