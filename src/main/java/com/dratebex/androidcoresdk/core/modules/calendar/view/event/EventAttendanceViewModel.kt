/*
 * Sorts an event's members into four Compose lists by their attending value and sends attendance
 * changes to CalendarService. The lists are filled in init and rebuilt by setEvent and
 * parseEventMembers. requestToUpdateMyAttendance turns an index into a status for
 * requestToUpdateUserAttendance. On success, that method updates the event and the member locally,
 * then calls updateAttendanceList. That suspend function, guarded by fetchingInProgress, reloads
 * the event's team and links each member to its team member. Its finally block always rebuilds the
 * lists.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.EventMember
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.launch

/**
 * The JvmName renames the generated property setter, because otherwise its JVM signature
 * setEvent(Event) would clash with the setEvent method below.
 */
class EventAttendanceViewModel(
    @set:JvmName("assignEvent")
    var event: Event
) : ViewModel() {

    /**
     * Each member lands in at most one list. A value outside the four handled strings, for example
     * "YES" in upper case, matches no branch, so that member appears in none of the lists.
     */
    var membersAttendYes = mutableStateListOf<EventMember>()
    var membersAttendNo = mutableStateListOf<EventMember>()
    var membersAttendMaybe = mutableStateListOf<EventMember>()
    var membersAttendPending = mutableStateListOf<EventMember>()

    private var fetchingInProgressState: MutableState<Boolean> =
        mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    init {
        event.eventMembers.forEach { member ->
            when (member.attending) {
                "yes" -> {
                    membersAttendYes.add(member)
                }

                "no" -> {
                    membersAttendNo.add(member)
                }

                "maybe" -> {
                    membersAttendMaybe.add(member)
                }

                "pending", null -> {
                    membersAttendPending.add(member)
                }
            }
        }
    }

    /**
     * A null isEditable is treated as not editable.
     */
    fun canEdit(): Boolean = event.isEditable ?: false

    /** Points the model at [event] and rebuilds the attendance lists from its members. */
    fun setEvent(event: Event) {
        this.event = event
        membersAttendPending.clear()
        membersAttendYes.clear()
        membersAttendNo.clear()
        membersAttendMaybe.clear()
        parseEventMembers()
    }

    /**
     * Rebuilds the lists from the event's members; emptied here too, as a re-pointing (setEvent) can come
     * while updateAttendanceList waits for the team, whose refill would otherwise list members twice.
     */
    fun parseEventMembers() {
        membersAttendPending.clear()
        membersAttendYes.clear()
        membersAttendNo.clear()
        membersAttendMaybe.clear()
        event.eventMembers.forEach { member ->
            when (member.attending) {
                "yes" -> {
                    membersAttendYes.add(member)
                }

                "no" -> {
                    membersAttendNo.add(member)
                }

                "maybe" -> {
                    membersAttendMaybe.add(member)
                }

                "pending", null -> {
                    membersAttendPending.add(member)
                }
            }
        }

    }

    fun requestToUpdateMyAttendance(status: Int) {
        // Index 2 maps to "maybe". Values outside 0..3 send no request at all.
        if (status in 0..3) {
            val attending = when (status) {
                0 -> "yes"
                1 -> "no"
                2 -> "maybe"
                3 -> "pending"
                else -> null
            }
            if (attending != null)
                requestToUpdateUserAttendance(
                    attending = attending
                )
        }
    }


    fun requestToUpdateUserAttendance(userId: String? = null, attending: String) {
        // The id is read once before the coroutine starts, and it is used both to decide whether
        // the event's own status changes and as the fallback member id.
        val meId = Session.shared.currentUser?.userId
        // If the event has no id, nothing is sent.
        event.id?.let {
            viewModelScope.launch {
                val error: Error? = CalendarService.shared.updateEventAttending(
                    eventId = it,
                    attending = attending,
                    userId = userId,
                )
                // Local state changes only when the service returns no error.
                if (error == null) {
                    if (userId == null || userId == meId) {
                        event.attending.value = attending.lowercase()
                    }
                    // Without a user id the current user's entry is updated
                    event.eventMembers.firstOrNull { eventMember -> eventMember.userId == (userId ?: meId) }
                        ?.let { member ->
                            member.attending = attending
                            // This runs in the same coroutine after the member's status has been
                            // changed, so the rebuilt lists put the member under its new value.
                            updateAttendanceList()
                        }
                }
            }
        }
    }

    /**
     * Returns null on success. It returns an Error when a fetch is already running or when loading
     * the team throws.
     */
    suspend fun updateAttendanceList(): Error? {
        try {
            if (fetchingInProgress) {
                return Error("Fetching in progress")
            }
            fetchingInProgress = true

            // The lists stay empty while the team loads, and the finally block refills them
            // afterwards.
            membersAttendPending.clear()
            membersAttendYes.clear()
            membersAttendNo.clear()
            membersAttendMaybe.clear()

            event.teamId?.let {
                TeamService.shared.getTeam(it)?.let { team ->
                    SYCache.shared.setTeam(team)
                    event.eventMembers.forEach { member ->
                        team.findTeamMemberById(
                            member.userId ?: ""
                        )?.let { teamMemberFound ->
                            member.teamMember = teamMemberFound
                        }
                    }
                }
            }
            return null
        } catch (e: Exception) {
            return Error(e)
        } finally {
            // finally runs on every exit, including the early return for a fetch in progress. So
            // the lists are rebuilt and the flag is cleared in all cases.
            parseEventMembers()
            fetchingInProgress = false
        }
    }

}
