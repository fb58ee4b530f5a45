/*
 * Wraps a GraphQL notification fragment as a mutable alert model, copying its fields at
 * construction. Two values, viewedAt and actionRequired, are held in Compose state, so UI that
 * reads them recomposes when they change. Construction also normalizes sentAt, parses eventStart
 * into the device zone, wraps any event detail and, when the source has badges, passes them to the
 * profile service on the main dispatcher. update makes an existing instance take another alert's
 * content in place, keeping the same state holders.
 */
package com.dratebex.androidcoresdk.core.foundation

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.NotificationFragment
import androidx.compose.runtime.MutableState
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class Alert(fragment: NotificationFragment) {
    var id: String? = fragment.id
    var postId: String? = fragment.postId
    var type: String? = fragment.type
    var message: String? = fragment.message
    var sourceName: String? = fragment.sourceName
    var createdAt: String? = fragment.createdAt
    var commentID: String? = fragment.commentId
    var teamName: String? = fragment.teamName
    var teamId: String? = fragment.teamId
    var teamType: String? = fragment.teamType
    var albumName: String? = fragment.albumName
    var albumId: String? = fragment.albumId
    var sourceId: String? = fragment.sourceId
    
    /**
     * A missing viewedAt becomes an empty string rather than null, so the state always holds a
     * String.
     */
    var viewedAt: MutableState<String> = mutableStateOf(fragment.viewedAt ?: "")
    var eventId: String? = fragment.eventId
    var eventTitle: String? = fragment.eventTitle
    var sourceProfileImage: NotificationFragment.SourceProfileImage? = fragment.sourceProfileImage
    var teamProfileImage: NotificationFragment.TeamProfileImage? = fragment.teamProfileImage

    /**
     * Starts false here; SYAlert sets it for a team invitation not yet answered. It is backed by observable state
     * so views refresh when it is set.
     */
    private val actionRequiredState: MutableState<Boolean> = mutableStateOf(false)
    var actionRequired: Boolean
        get() = actionRequiredState.value
        set(value) {
            actionRequiredState.value = value
        }
    
    var eventTypeId: String? = fragment.eventTypeId
    var joined: Boolean? = fragment.joined
    var complaintId: String? = fragment.complaintId
    var commentId: String? = fragment.commentId
    var teamConfirmToken: String? = fragment.teamConfirmToken
    
    /**
     * Stays null when the fragment has no sentAt; if the conversion returns null, the raw string
     * is kept.
     */
    var sentAt = fragment.sentAt?.let { sent ->
        SYMoment.SYDateStringToUTCString(sent) ?: sent
    }
    
    var eventStart: ZonedDateTime? = fragment.eventStart?.let { start ->
        try {
            // The milliseconds must be exactly three digits, and ZZZZZ reads an offset such as
            // "-08:00" or "Z". The parsed instant is then shifted to the device zone without
            // changing the moment it denotes.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            ZonedDateTime.parse(start, formatter).withZoneSameInstant(ZoneId.systemDefault())
        } catch (error: Exception) {
            // A string that fails to parse is logged and leaves eventStart null instead of failing
            // construction.
            Log.e("Alert", error.localizedMessage ?: "Unknown error")
            null
        }
    }
    
    var eventDetail: com.dratebex.androidcoresdk.core.foundation.EventDetail? = fragment.eventDetail?.eventDetailFragment?.let {
        com.dratebex.androidcoresdk.core.foundation.EventDetail(it)
    }

    init {
        // Runs only when both sourceId and sourceBadges are present, and null badge entries are
        // dropped. The launch does not block, so the badges are set after the constructor has
        // returned.
        fragment.sourceId?.let { sid ->
            fragment.sourceBadges?.let { badges ->
                val badgesList = badges.filterNotNull()
                // Stores the source user's badges on the main dispatcher
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(sid).setBadges(badgesList)
                }
            }
        }
    }

    /**
     * Only the fields listed here are copied. id, both comment ids, sentAt, actionRequired,
     * eventDetail and the other fields keep their current values.
     */
    fun update(from: Alert) {
        postId = from.postId
        type = from.type
        message = from.message
        sourceName = from.sourceName
        createdAt = from.createdAt
        teamName = from.teamName
        teamType = from.teamType
        teamId = from.teamId
        albumName = from.albumName
        albumId = from.albumId
        sourceId = from.sourceId
        // Writes into the existing state holder rather than replacing it, so observers of this
        // alert see the change.
        viewedAt.value = from.viewedAt.value
        eventId = from.eventId
        eventTitle = from.eventTitle
        eventStart = from.eventStart
    }
}
