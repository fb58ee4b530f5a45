/*
 * Builds a scheduled post from a GetScheduledPostsQuery result. It copies the fragment's fields
 * onto the inherited Post state, wraps each target in a ScheduledPostInfo and each upload in an
 * Upload, and resolves the creator through SYCache.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.GetScheduledPostsQuery
import androidx.compose.runtime.MutableState

open class ScheduledPost: Post {
    var posts = ArrayList<ScheduledPostInfo>()
    var isAnnouncement: Boolean? = false
    /**
     * Backed by Compose state, so a composable that reads scheduledTime recomposes whenever the
     * value is reassigned.
     */
    private val scheduledTimeState: MutableState<String?> = mutableStateOf(null)
    var scheduledTime: String?
        get() = scheduledTimeState.value
        set(value) { scheduledTimeState.value = value }
    var scheduleId: String? = null

    constructor(post: GetScheduledPostsQuery.ScheduledPost): super() {
        // Null entries and entries without a ScheduledPostInfoFragment are skipped.
        post.scheduledPostFragment.posts?.forEach { eachPost ->
            eachPost?.scheduledPostInfoFragment?.let {
                this.posts.add(ScheduledPostInfo(it))
            }
        }

        with(post.scheduledPostFragment) {
            // A null message becomes "" and a null allowComments becomes false; the remaining
            // fields are copied as they are, nulls included.
            this@ScheduledPost.message.value = this.message ?: ""
            this@ScheduledPost.allowComments = this.allowComments ?: false
            this@ScheduledPost.isAnnouncement = this.isAnnouncement
            this@ScheduledPost.multiPostId = this.multiPostId
            this@ScheduledPost.createdAt = this.createdAt
            this@ScheduledPost.color = this.color
            this@ScheduledPost.scheduleId = this.scheduleId
            this@ScheduledPost.scheduledTime = this.scheduledTime

            if (this@ScheduledPost.color != null
                && this@ScheduledPost.color!!.first() == '#') {
                this@ScheduledPost.color?.drop(1)
            }

            // Cleared first so that only this fragment's uploads remain; null items are dropped.
            this@ScheduledPost.uploads.clear()
            this.uploads?.map { eachUpload ->
                eachUpload?.uploadFragment
            }?.forEach { fragmentUpload ->
                fragmentUpload?.let { it ->
                    this@ScheduledPost.uploads.add(Upload(it))
                }
            }
            // When there is no poster fragment, createdBy keeps whatever value Post gave it.
            this.createdBy?.posterFragment?.let { poster ->
                this@ScheduledPost.createdBy = SYCache.shared.getUserFrom(poster)
            }
        }
    }
}
