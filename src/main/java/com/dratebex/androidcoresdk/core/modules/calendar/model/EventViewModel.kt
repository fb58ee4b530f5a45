/*
 * Holds the detail-screen state of one calendar event as Compose snapshot state, seeded from
 * SYCache at construction and refreshed by loadEvent from CalendarService. Attendance and
 * attachment child view models are built on first use, kept, and updated with the fetched data
 * after the event is cached. A change to the user's own attendance is applied to the local counts
 * first and reversed if the service reports an error. Deletion is a suspend call that returns its
 * error instead of storing it, and the permission checks read the cached team and the current
 * session user.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.model

import androidx.compose.runtime.mutableStateOf
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.attachmentview.AttachmentViewModel
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventAttendanceViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.core.service.track.SYTrack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open, and loadEvent is open, so a subclass may replace how the event is fetched.
 */
open class EventViewModel(
    val eventId: String
) : ViewModel() {
    /**
     * Each public property below only forwards to a mutableStateOf holder, so Compose code that
     * reads it recomposes when it is set.
     */
    private val eventState = mutableStateOf<Event?>(null)

    var event: Event?
        get() = eventState.value
        set(value) { eventState.value = value }

    private val fetchingInProgressState = mutableStateOf(false)

    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }

    private val listRefreshingState = mutableStateOf(false)

    var listRefreshing: Boolean
        get() = listRefreshingState.value
        set(value) { listRefreshingState.value = value }

    private val notifyAllForDeletionState = mutableStateOf(true)

    var notifyAllForDeletion: Boolean
        get() = notifyAllForDeletionState.value
        set(value) { notifyAllForDeletionState.value = value }

    /**
     * Plain field rather than snapshot state, so changing it never triggers recomposition;
     * loadEvent leaves it true after every call.
     */
    var didInitialFetch: Boolean = false

    private val errorState = mutableStateOf<Error?>(null)

    var error: Error?
        get() = errorState.value
        set(value) { errorState.value = value }

    init {
        // Gives the screen cached data before loadEvent finishes; stays null when the event is not
        // in the cache.
        this.event = SYCache.shared.getEvent(eventId = eventId)
    }

    var attendanceVM : EventAttendanceViewModel? = null

    /**
     * Stays null until attachmentViewModel is read while an event exists; loadEvent only updates
     * it if it was already built.
     */
    var attachmentVM : AttachmentViewModel? = null

    /**
     * Returns the [AttachmentViewModel] of this event, creating it on first use.
     */
    val attachmentViewModel : AttachmentViewModel?
        get() {
            // Without an event nothing is built; once built, the model is kept when event is later
            // replaced, and only its uploads are refreshed by loadEvent.
            val currentEvent = event ?: return null

            if (attachmentVM == null) {
                attachmentVM =
                    AttachmentViewModel(
                        uploads = currentEvent.uploads,
                        teamId = currentEvent.teamId
                    )
            }

            return attachmentVM
        }

    /**
     * Moves the local attendance counts from [oldAttendance] to [newAttendance].
     */
    private fun updateMyAttendance(oldAttendance: String?, newAttendance: String?) {
        // The old status's count is decreased only while above zero, so no count goes negative,
        // and strings other than the four statuses change no count. Example: yes 3 and no 1,
        // moving "yes" to "no", gives yes 2 and no 2.
        if (oldAttendance != null) {
            when (oldAttendance) {
                "yes" -> {
                    if (event?.yesCount?.value?: 0 > 0) event?.yesCount?.value = (event?.yesCount?.value?: 0) - 1
                }
                "no" -> {
                    if (event?.noCount?.value?: 0 > 0) event?.noCount?.value = (event?.noCount?.value?: 0) - 1
                }
                "maybe" -> {
                    if (event?.maybeCount?.value?: 0 > 0) event?.maybeCount?.value = (event?.maybeCount?.value?: 0) - 1
                }
                "pending" -> {
                    if (event?.pendingCount?.value?: 0 > 0) event?.pendingCount?.value = (event?.pendingCount?.value?: 0) - 1
                }
            }
        }
        if (newAttendance != null) {
            when (newAttendance) {
                "yes" -> {
                    event?.yesCount?.value = (event?.yesCount?.value?: 0) + 1
                }

                "no" -> {
                    event?.noCount?.value = (event?.noCount?.value?: 0) + 1
                }

                "maybe" -> {
                    event?.maybeCount?.value = (event?.maybeCount?.value?: 0) + 1
                }

                "pending" -> {
                    event?.pendingCount?.value = (event?.pendingCount?.value?: 0) + 1
                }
            }
        }
        // Set even when newAttendance is null, which is what a rollback from no previous status
        // produces.
        event?.attending?.value = newAttendance
    }

    /**
     * Finds, creates, and returns the instance of the [EventAttendanceViewModel] from this event.
     *
     * @param event The [Event] object
     * @return The [EventAttendanceViewModel] instance of an event.
     */
    fun getEventAttendanceViewModel(event: Event): EventAttendanceViewModel {
        if (attendanceVM == null) {
            // Find the calendar module.
            val module = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule

            // Check if a custom view model exists to use.
            attendanceVM = module?.customEventAttendanceVM(event) ?: EventAttendanceViewModel(event)
        } else if (attendanceVM!!.event !== event) {
            // The existing model is reused and pointed at another event rather than rebuilt; the same event again (each
            // composition of the event view asks) leaves its lists alone: rebuilt there, they composed the view anew, endlessly.
            attendanceVM!!.setEvent(event)
        }
        return attendanceVM!!
    }


    fun canEdit(): Boolean {
        // False when there is no event or isEditable is null.
        return event?.isEditable == true
    }

    fun canRSVP(): Boolean {
        val currentEvent = event
        // With a cached team, the team module's feature determiner decides, defaulting to true if
        // the module or determiner is missing. Without one, anyone but the creator may RSVP, and
        // the creator only when the event has at least two members.
        val team = currentEvent?.teamId?.let {
            SYCache.shared.getTeam(teamId = it)
        }

        return team?.let {
            val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
            module?.teamFeatureDeterminer?.canRSVPEvent(it) ?: true
        } ?: if (currentEvent?.createdById != Session.shared.currentUser?.userId) {
            true
        } else {
            (currentEvent?.eventMembers?.size ?: 0) >= 2
        }
    }

    fun canViewAttendance() : Boolean {
        // No event, or a personal event with fewer than two members, hides attendance; otherwise a
        // team admin, the creator, or the allUsersCanViewAttendance flag allows it.
        val currentEvent = event ?: return false

        if (currentEvent.teamId == null && currentEvent.eventMembers.count() < 2) {
            return false
        }

        val team = currentEvent.teamId?.let {
            SYCache.shared.getTeam(teamId = it)
        }

        return team?.isAdmin == true || currentEvent.createdById == Session.shared.currentUser?.userId || currentEvent.allUsersCanViewAttendance == true
    }

    /**
     * Fetches the event from the Calendar Service, caches it and sets it to [event].
     *
     * @param refresh indicator where this is a forced-refresh or not.
     */
    open fun loadEvent(refresh: Boolean = false) {
        // Collected locally and written to the error state in finally, so a successful load clears
        // any earlier error by setting it to null.
        var error: Error? = null

        // A refresh clears didInitialFetch, but the next check sets it true again straight away.
        if (refresh) {
            this.didInitialFetch = false
            this.listRefreshing = true
        }

        if (!this.didInitialFetch) {
            this.didInitialFetch = true
        }

        this.fetchingInProgress = true

        viewModelScope.launch {
            try {
                // The fetched value replaces event before it is checked; a null id sets the
                // deleted message, and a null event ends the coroutine early, with finally still
                // clearing the flags.
                event = CalendarService.shared.fetchEvent(eventId)

                if (event?.id == null) {
                    error = Error("This event has been deleted.")
                }

                val event = event ?: return@launch

                // Child models are refreshed only when setEvent returns an event; the attendance
                // model is created here if needed or pointed at the cached instance.
                SYCache.shared.setEvent(event)?.let { cachedEvent ->
                    val vm = getEventAttendanceViewModel(cachedEvent)
                    vm.updateAttendanceList()
                    attachmentVM?.update(uploads = event.uploads)
                }
            } catch(e: Exception) {
                // Any exception becomes the error state; finally resets fetchingInProgress and,
                // for a refresh, listRefreshing on every path.
                print(e.message)
                error = Error(e)
            } finally {
                this@EventViewModel.fetchingInProgress = false
                if (refresh) {
                    this@EventViewModel.listRefreshing = false
                }
                this@EventViewModel.error = error
            }
        }
    }

    fun isGame(): Boolean {
        return event?.type == "game"
    }

    fun isRepeatingEvent(): Boolean {
        return this.event?.repeatInfo != null
    }

    /**
     * Handles the screen track viewing.
     */
    fun onAppear() {
        val event = this.event

        if (event?.team != null) {
            // For a team event, a missing user, user id or team member returns before anything is
            // tracked, including the eventViewed event below.
            val user = Session.shared.currentUser ?: return
            val member = event.let {
                val userId = user.userId ?: return

                it.team?.findTeamMemberById(userId = userId) ?: return
            } ?: return

            SYTrack.shared.trackScreen("CalendarEventDetailView", mapOf(
                "teamId" to "${event.teamId}",
                "teamName" to "${event.teamName}",
                "teamType" to "${event.teamType}",
                "teamRole" to "${member.role.value ?: "none"}",
                "teamIsAdmin" to "${member.isAdmin.value}"
            ))
        } else {
            // Non-team events are tracked without properties.
            SYTrack.shared.trackScreen("CalendarEventDetailView", null)
        }
        // Sent after the screen track; both values are false when event is null.
        SYTrack.shared.trackEvent("eventViewed", mapOf(
            "isTeamEvent" to (event?.team != null),
            "isRepeatingEvent" to (event?.repeatInfo != null)
        ))
    }

    /**
     * Call the Calendar Service to delete this event.
     *
     * @param repeatEventUpdatingOption indicator during repeating event deletion which group of events to include.
     * @param notifyAll indicator whether everyone should be notified about the deletion.
     * @return [Error] object if occurs during deletion.
     */
    suspend fun deleteEvent(
        repeatEventUpdatingOption: String? = null,
        notifyAll: Boolean = false
    ): Error? {
        // Returns before touching fetchingInProgress when there is no event id; the flag is
        // cleared on both the success and the exception path.
        val eventId = this.event?.id ?: return Error("Invalid event object")
        this.fetchingInProgress = true

        try {
            val error = CalendarService.shared.deleteEvent(
                eventId = eventId,
                repeatUpdateType = repeatEventUpdatingOption,
                notifyAll = notifyAll
            )
            this.fetchingInProgress = false
            return error
        } catch (e: Exception) {
            this.fetchingInProgress = false
            return Error(e.message)
        }
    }

    /**
     * Updates the current user's attendance and updates the service.
     *
     * @param status the new attendance status (0 attending, 1 not attending, 2 maybe).
     */
    fun updateMyAttendance(status: Int) {
        val event = this.event ?: return
        // The request goes to the attendance model before the code is checked, so an unknown
        // status is still sent but shows no toast.
        val vm = getEventAttendanceViewModel(event)

        vm.requestToUpdateMyAttendance(status = status)
        val message = when(status) {
            0 -> "Attendance updated. You're attending."
            1 -> "Attendance updated. You're not attending."
            2 -> "Attendance updated. You might attend."
            else -> return
        }
        // Uses the application context, so the toast does not depend on an activity.
        Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Send a request update to the Calendar Service to update [this] user's event attendance.
     *
     * @param attending the new attendance value.
     */
    fun updateEventAttending(attending: String) {
        viewModelScope.launch {
            try {
                // Optimistic update: the local counts and attending change before the service
                // call, and the same value again does nothing.
                val oldAttendance = this@EventViewModel.event?.attending?.value
                if (oldAttendance == attending) {
                    return@launch
                }
                updateMyAttendance(oldAttendance, attending)
                var error: Error? = null

                try {
                    // The network call runs on the IO dispatcher; a thrown exception is turned
                    // into an error so that the rollback below still happens.
                    error = withContext(Dispatchers.IO) {
                        CalendarService.shared.updateEventAttending(eventId, null, attending, null)
                    }
                } catch (e: Exception) {
                    error = Error("Exception: ${e.message}")
                }

                try {
                    if (error != null) {
                        // Rollback swaps the arguments. Example: "maybe" to "yes" moved maybe 2 to
                        // 1 and yes 4 to 5; on error yes goes back to 4, maybe to 2, and attending
                        // back to "maybe".
                        updateMyAttendance(attending, oldAttendance)
                        print("Error: updateEventAttending => ${error.message}")
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }
}
