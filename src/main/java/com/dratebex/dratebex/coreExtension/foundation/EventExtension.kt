package com.dratebex.dratebex.coreExtension.foundation

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.fetchProfile

/** An event on a team's calendar (not a personal one). */
fun Event.isTeamEvent(): Boolean = teamId != null

/** The signed-in user created this event. */
fun Event.isCurrentUserEvent(): Boolean =
    createdById != null && createdById == Session.shared.currentUser?.userId

/** The event's creator, from the cache or else from the server. */
suspend fun Event.findEventCreator(): User? {
    val userId = createdById ?: return null
    return SYCache.shared.getUser(userId) ?: fetchProfile(userId)
}
