package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.fragment.app.F_2
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

suspend fun restoreArchivedPostsConf() {

    val error = FeedService.shared.restoreArchivedPost()

    // A null error means the restore succeeded; only then is the alert closed, so it stays open
    // after a failure.
    val message = if (error == null) {

        AlertViewService.shared.close()

        "Please check your timeline in a few minutes. The posts should be restored within thirty minutes and will remain in your feed for one week."
    }
    else {

        error.message ?: "Unknown error"
    }

    F_2.u(SYApplication, message, 1)
}
