/*
 * Queues posts as they appear and, once a post has been queued for over a second, reports it as
 * viewed to the feed service and notifies handler modules on the main thread. addPost records each
 * post with the time it was queued and starts a repeating one-second timer if none is running.
 * Each tick starts a report pass unless one is still active or no user with an id is signed in.
 * The list is guarded by lock, and a pass iterates a snapshot so posts can be added or removed
 * meanwhile. A tick that finds the list empty stops the timer, and the next addPost restarts it.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost

import android.util.Log
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ViewedPostQueue {
    private val customScope = CoroutineScope(Job())
    private val timerScope = CoroutineScope(Job())
    private var timerJob: Job? = null
    private var reportJob: Job? = null
    /**
     * The second value is the moment addPost queued the post, not the post's own publish date.
     */
    private val posts = mutableListOf<Pair<Post, LocalDateTime>>()
    private val lock = Any()

    /**
     * Returns a copy taken under the lock, so the report loop never iterates the live list.
     */
    private fun getPosts(): List<Pair<Post, LocalDateTime>> {
        synchronized(lock) {
            return posts.toList()
        }
    }

    private fun onTimer() {
        setViewedPost()
    }

    private fun removeViewedPosts() {
        synchronized(lock) {
            // Posts whose request failed are not marked viewed, so they stay queued and are
            // retried on a later tick.
            posts.removeAll { it.first.postViewed == true }
        }
    }

    private fun setViewedPost() {
        val user = Session.shared.currentUser ?: return
        val userId = user.userId ?: return

        synchronized(lock) {
            if (posts.isEmpty()) {
                stopTimer()
                return
            }
        }

        // At most one pass runs at a time, and a tick arriving while requests are in flight is
        // skipped.
        if (reportJob?.isActive == true) return
        reportJob = customScope.launch {
            try {
                val now = LocalDateTime.now()
                for ((post, publishDate) in getPosts()) {
                    // Only posts that have been queued for more than a second are reported as viewed
                    if (publishDate.plusSeconds(1L) < now) {
                        val postId = post.id ?: continue
                        if (post.postViewed == true) continue
                        Log.d("ViewedPost", "setViewedPost for $postId")
                        val error = FeedService.shared.setViewedPost(postId)
                        if (error == null) {
                            post.postViewed = true
                            // Adds the current user's member record from the cached team to the
                            // post's viewed list, if the team is cached.
                            post.team?.id?.let { teamId ->
                                val team = SYCache.shared.getTeam(teamId)
                                val teamMember = team?.findTeamMemberById(userId)
                                teamMember?.let {
                                    post.viewed.add(it)
                                }
                            }
                        }
                        // Handlers are notified for every attempted post, whether or not the
                        // request returned an error.
                        customScope.launch(Dispatchers.Main) {
                            SYModuleManager.shared.modules
                                .filterIsInstance<ViewedPostEventHandler>()
                                .forEach {
                                    it.onPostViewed(postId)
                                }
                        }
                    }
                }
                removeViewedPosts()
            } catch (throwable: Exception) {
                Log.e("ViewedPost", throwable.localizedMessage ?: "Unknown error while requesting setViewedPost")
            }
        }
    }

    private fun startTimer() {
        timerJob = timerScope.launch {
            while (true) {
                delay(1000)
                onTimer()
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun addPost(post: Post) {
        val postId = post.id ?: return
        synchronized(lock) {
            if (timerJob == null) {
                startTimer()
            }
            // A duplicate id is ignored, so the first queue time is kept.
            val existingPost = posts.firstOrNull { it.first.id == postId }
            if (existingPost == null) {
                posts.add(Pair(post, LocalDateTime.now()))
            }
        }
    }
    fun removePost(post: Post) {
        val postId = post.id ?: return
        if (posts.isEmpty()) {
            stopTimer()
            return
        }
        synchronized(lock) {
            posts.removeAll { it.first.id == postId }
        }
    }
    fun reset() {
        synchronized(lock) {
            posts.clear()
            stopTimer()
        }
    }

}
