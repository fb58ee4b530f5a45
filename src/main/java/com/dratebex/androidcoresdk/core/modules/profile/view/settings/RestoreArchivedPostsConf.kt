/*
 * Suspends while the feed service restores archived posts, then shows a long toast. On success it
 * closes the shared alert and explains the restore timing. Otherwise it shows the error's message,
 * or "Unknown error" when that message is null.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import android.widget.Toast
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

suspend fun restoreArchivedPostsConf() {

    val error = FeedService.shared.restoreArchivedPost()

    val message = if (error == null) {

        // Only the success branch closes the alert; on error this function leaves it untouched.
        AlertViewService.shared.close()

        "Please check your timeline in a few minutes. The posts should be restored within thirty minutes and will remain in your feed for one week."
    }
    else {

        error.message ?: "Unknown error"
    }

    // The application context is used, so the toast does not depend on any screen being alive.
    Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_LONG).show()
}
