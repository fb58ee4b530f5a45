/*
 * Sends one team-audience post through FeedService, filling three caller-owned lists in place as
 * the request's audience and media arguments, and taking the media id from the shared upload
 * controller state.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import android.util.Log

import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingController

import f1.MutableState

import java.time.LocalDateTime

private suspend fun submitDummyPost(
    postTypes: ArrayList<String>,
    targetIds: ArrayList<String>,
    uploadIds: ArrayList<String>,
    uploadingController: MutableState<UploadingController?>,
    message: MutableState<String>,
    dateTime: LocalDateTime
) {
    try {
        // Cleared first so that entries from an earlier call are not sent again.
        postTypes.clear()
        targetIds.clear()
        uploadIds.clear()
        postTypes.add("team")
        targetIds.add("te-1a9bc211-bac8-468d-8708-3087e605aa4c")
        // With no controller, task or upload id, the post goes out with no media.
        uploadingController.value?.task?.uploadId?.let {
            uploadIds.add(it)
        }
        val result = FeedService.shared.createPost(
            content = message.value,
            mediaUploadIds = uploadIds,
            audienceTypes = postTypes,
            audienceIds = targetIds,
            postId = null,
            scheduledAt = getScheduleStringForAPI(dateTime),
        )
        print(result)

    } catch (ex: Exception) {
        Log.e("DummyPostingEditor", ex.localizedMessage ?: "Unknown error")
        // Rethrown after logging so the caller still sees the failure.
        throw ex
    }
}
