/*
 * Builds an app-side event model from a GraphQL event fragment. It copies the scalar fields and
 * unwraps nullable nested lists into members, reminders, uploads, team roles, profile images and
 * repeat info. A second constructor accepts the summary-only fragment by rebuilding it as a full
 * fragment with no members, and marks the result as a summary. The title, the four counts and
 * attending are held in Compose state, so UI reading them recomposes on change. update merges a
 * newer Event into this one and keeps the list fields when the newer one is only a summary.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment
import com.dratebex.api.graphql.fragment.ImageFragment

class Event(frag: EventFragment, isSummary: Boolean = false) {

    var id: String?
    var type: String?
    var timezone: String?
    var timezoneName: String?
    var allDay: Boolean?
    var color: String?
    var isEditable: Boolean?
    var startDate: String?
    var endDate: String?
    var title: String? by mutableStateOf<String?>(frag.title)
    var titlePrefix: String?
    var teamId: String?
    var teamName: String?
    var teamType: String?
    var noEndTime: Boolean?
    var notes: String? = null
    /**
     * Each count is a MutableState holder. update replaces the holder itself rather than its
     * value, so afterwards both events share the same state objects.
     */
    var yesCount = mutableStateOf(frag.yesCount)
    var noCount = mutableStateOf(frag.noCount)
    var pendingCount = mutableStateOf(frag.pendingCount)
    var maybeCount = mutableStateOf(frag.maybeCount)
    var location: String?
    var formattedLocation: String?
    var locationLat: Double?
    var locationLng: Double?
    var reminders = ArrayList<EventReminder>()
    var uploads: MutableList<Upload> = ArrayList()
    var teamRoles: MutableList<String> = ArrayList()
    var team: Team? = null
    var teamProfileImages: MutableList<ImageFragment> = ArrayList()
    var createdById: String? = null
    var allUsersCanViewAttendance: Boolean? = null
    var isLargeTeam: Boolean? = null
    /**
     * Unlike the counts, update copies only the value into this existing holder, so anything
     * already observing it sees the change.
     */
    var attending = mutableStateOf(frag.attending)
    var eventMembers: MutableList<EventMember> = ArrayList()

    /**
     * Property initializers run before the init block, so these defaults are overwritten there.
     */
    var isSummary = false
    var repeatInfo: RepeatInfo? = null
    var isMultiday = false

    init {
        id = frag.id
        type = frag.type
        timezone = frag.timezone
        timezoneName = frag.timezoneName
        allDay = frag.allDay
        color = frag.color
        isEditable = frag.isEditable
        startDate = frag.startDate
        endDate = frag.endDate
        titlePrefix = frag.titlePrefix
        teamId = frag.teamId
        teamName = frag.teamName
        teamType = frag.teamType
        noEndTime = frag.noEndTime
        notes = frag.notes
        location = frag.location
        formattedLocation = frag.formattedLocation
        locationLat = frag.locationLat
        locationLng = frag.locationLng
        createdById = frag.createdById
        allUsersCanViewAttendance = frag.allUsersCanViewAttendance
        isLargeTeam = frag.isLargeTeam
        this.isSummary = isSummary

        // Null lists and null entries are skipped throughout init, so every collection holds only
        // non-null items and stays empty when the fragment field is null.
        frag.teamRoles?.let {
            for (teamRole in it) {
                teamRole?.let { tr ->
                    this.teamRoles.add(tr)
                }
            }
        }

        frag.members?.let {
            for (member in it) {
                member?.let {
                    // Filled only from full fragments; the summary constructor passes null
                    // members, so a summary event always has an empty eventMembers.
                    eventMembers.add(EventMember(it.eventMemberFragment))
                }
            }
        }

        frag.reminders?.let {
            for (reminder in it) {
                reminder?.let {
                    // A reminder whose inner fragment is null is dropped, not added as an empty
                    // reminder.
                    it.eventReminderFragment?.let {
                        reminders.add(EventReminder(it))
                    }
                }
            }
        }

        frag.uploads?.let {
            for (upload in it) {
                upload?.let {
                    uploads.add(Upload(it.uploadFragment))
                }
            }
        }

        frag.repeatInfo?.let {
            it.eventRepeatFragment?.let {
                repeatInfo = RepeatInfo(it)
            }
        }

        frag.teamProfileImage?.let {
            for (profileImage in it) {
                profileImage?.let {
                    it.imageFragment?.let {
                        teamProfileImages.add(it)
                    }
                }
            }
        }

        // Runs last because it is passed this, so the util sees the event after every field above
        // is set.
        isMultiday = SYEventUtil.isMultiday(this)
    }

    /**
     * Passes true as isSummary. The nested lists go through the companion converters because the
     * two fragments use distinct nested types.
     */
    constructor(frag: EventSummaryOnlyFragment) : this(
        EventFragment(
            id = frag.id,
            type = frag.type,
            timezone = frag.timezone,
            timezoneName = frag.timezoneName,
            allDay = frag.allDay,
            color = frag.color,
            isEditable = frag.isEditable,
            startDate = frag.startDate,
            endDate = frag.endDate,
            title = frag.title,
            titlePrefix = frag.titlePrefix,
            teamId = frag.teamId,
            teamName = frag.teamName,
            teamType = frag.teamType,
            noEndTime = frag.noEndTime,
            notes = frag.notes,
            yesCount = frag.yesCount,
            noCount = frag.noCount,
            pendingCount = frag.pendingCount,
            maybeCount = frag.maybeCount,
            location = frag.location,
            formattedLocation = frag.formattedLocation,
            locationLat = frag.locationLat,
            locationLng = frag.locationLng,
            reminders = convertReminder(frag.reminders),
            uploads = convertUpload(frag.uploads),
            members = null,
            repeatInfo = convertRepeatInfo(frag.repeatInfo),
            teamRoles = frag.teamRoles,
            teamProfileImage = convertTeamProfileImage(frag.teamProfileImage),
            createdById = frag.createdById,
            allUsersCanViewAttendance = frag.allUsersCanViewAttendance,
            isLargeTeam = frag.isLargeTeam,
            attending = frag.attending
        ), true
    )

    companion object {
        fun convertUpload(uploads: List<EventSummaryOnlyFragment.Upload?>?): List<EventFragment.Upload> {
            val arrayList = ArrayList<EventFragment.Upload>()
            uploads?.let { uploads ->
                for (upload in uploads) {
                    upload?.let {
                        // Keeps the __typename and inner fragment. A null input gives an empty
                        // list, not null.
                        arrayList.add(EventFragment.Upload(upload.__typename, upload.uploadFragment))
                    }
                }
            }

            return arrayList
        }

        // Declared with nullable elements to match EventFragment, but only non-null reminders are
        // ever added.
        fun convertReminder(reminders: List<EventSummaryOnlyFragment.Reminder?>?): List<EventFragment.Reminder?> {
            val arrayList = ArrayList<EventFragment.Reminder?>()
            reminders?.let { reminders ->
                for (reminder in reminders) {
                    reminder?.let {
                        arrayList.add(
                            EventFragment.Reminder(
                                reminder.__typename,
                                reminder.eventReminderFragment
                            )
                        )
                    }
                }
            }

            return arrayList
        }

        // Returns null when no repeat info was given, which leaves repeatInfo null in init.
        fun convertRepeatInfo(summaryRepeatInfo: EventSummaryOnlyFragment.RepeatInfo?): EventFragment.RepeatInfo? {
            summaryRepeatInfo?.let {
                return EventFragment.RepeatInfo(
                    it.__typename,
                    it.eventRepeatFragment
                )
            }

            return null
        }

        fun convertTeamProfileImage(teamProfileImages: List<EventSummaryOnlyFragment.TeamProfileImage?>?): List<EventFragment.TeamProfileImage>? {
            val arrayList = ArrayList<EventFragment.TeamProfileImage>()

            teamProfileImages?.let {
                for (profileImage in it) {
                    profileImage?.let {
                        arrayList.add(
                            EventFragment.TeamProfileImage(
                                it.__typename,
                                it.imageFragment
                            )
                        )
                    }
                }
            }

            // Unlike the other converters, an empty result becomes null. For example, a list
            // holding only nulls ends up as a missing field.
            if (arrayList.size > 0) return arrayList

            return null
        }
    }

    /**
     * Overwrites this event in place from a newer copy, so code holding this instance sees the new
     * data.
     */
    fun update(event: Event) {
        this.id = event.id
        this.type = event.type
        this.timezone = event.timezone
        this.timezoneName = event.timezoneName
        this.allDay = event.allDay
        this.color = event.color
        this.isEditable = event.isEditable
        this.createdById = event.createdById
        this.startDate = event.startDate
        this.endDate = event.endDate
        // title is state-delegated, so this assignment sets the state's value rather than
        // replacing the holder.
        this.title = event.title
        this.titlePrefix = event.titlePrefix
        this.teamId = event.teamId
        this.teamName = event.teamName
        this.teamType = event.teamType
        this.noEndTime = event.noEndTime
        this.yesCount = event.yesCount
        this.noCount = event.noCount
        this.pendingCount = event.pendingCount
        this.maybeCount = event.maybeCount
        this.location = event.location
        this.formattedLocation = event.formattedLocation
        this.locationLat = event.locationLat
        this.locationLng = event.locationLng
        this.repeatInfo = event.repeatInfo
        // Lists and notes are replaced only from a full event. A summary's members are always
        // empty, so copying them would wipe the members this event already has.
        if (!event.isSummary) {
            // Clearing and re-adding copies the elements into this instance's own list, so the
            // source's list object is not shared.
            this.eventMembers.clear()
            for (member in event.eventMembers) {
                this.eventMembers.add(member)
            }
            this.reminders.clear()
            for (reminder in event.reminders) {
                this.reminders.add(reminder)
            }
            this.teamRoles.clear()
            for (member in event.teamRoles) {
                this.teamRoles.add(member)
            }
            this.notes = event.notes
            this.uploads.clear()
            for (member in event.uploads) {
                this.uploads.add(member)
            }
        }
        // A null here keeps the current value, unlike the scalars above, which are overwritten
        // even with null.
        event.allUsersCanViewAttendance?.let {
            this.allUsersCanViewAttendance = it
        }
        event.isLargeTeam?.let {
            this.isLargeTeam = it
        }

        // Copied rather than recomputed, since the source already derived it from the same dates.
        this.isMultiday = event.isMultiday

        this.attending.value = event.attending.value
    }
}
