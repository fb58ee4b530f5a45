/*
 * Waits 500 ms in a coroutine, then calls showProfileImageInLightbox with the held profile view
 * model.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class ProfileImageLightboxAction(
    private val vm: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay suspends the coroutine without blocking the thread, and cancelling the
        // coroutine here skips the lightbox call.
        delay(500)
        showProfileImageInLightbox(vm)
    }
}
