/*
 * Wraps the app's GraphQL calendar calls behind one shared CalendarService: listing events,
 * loading one event, creating, updating and deleting events, setting attendance, and reading or
 * writing calendar access. Event lists go from fetchEvents, which picks the team IDs, to
 * _fetchEvents, which formats the dates and chooses the full or summary query, to the two query
 * helpers, which turn fragments into Event objects. Create, update and delete tell every module in
 * SYModuleManager that implements CalendarServiceEventHandler, and create also stores the
 * refetched event in SYCache. Methods report failure in different ways: some throw, some return
 * null and some return an Error.
 */
package com.dratebex.androidcoresdk.core.service.calendar

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.CreateCalendarAccessMutation
import com.dratebex.api.graphql.EventAttendingUpdateMutation
import com.dratebex.api.graphql.EventCreateMutation
import com.dratebex.api.graphql.EventDeleteMutation
import com.dratebex.api.graphql.EventUpdateMutation
import com.dratebex.api.graphql.GetCalendarAccessQuery
import com.dratebex.api.graphql.GetEventQuery
import com.dratebex.api.graphql.GetEventsQuery
import com.dratebex.api.graphql.GetEventsSummaryOnlyQuery
import com.dratebex.api.graphql.UpdateCalendarAccessMutation
import com.dratebex.api.graphql.type.CalendarAccessInput
import com.dratebex.api.graphql.type.EventInput
import java.time.ZonedDateTime

@Suppress("OPT_IN_USAGE")
class CalendarService {
    companion object {
        /**
         * The class has no fields, so this instance carries no state from one call to the next.
         */
        val shared = CalendarService()
    }

    /**
     * Returns null if either date cannot be formatted or if the query throws.
     * includePersonalCalendar adds the personal calendar only when it is exactly true, so null
     * acts like false.
     */
    private suspend fun _fetchEvents(teamIDs: ArrayList<String>, startDate: ZonedDateTime, endDate: ZonedDateTime, includePersonalCalendar: Boolean? = false, summaryOnly : Boolean = false, includeDeactivatedUsers: Boolean? = false, page: Int? = null, perPage: Int? = null): ArrayList<Event>? {
        // extend the range to the last second of the end day
        val endDateModified = endDate.plusSeconds((24 * 60 * 60) - 1)
        // A null from SYMoment.stringFromDate ends the fetch before any request is sent. The end
        // bound has already been moved forward by 86399 seconds, so an endDate at 00:00:00 becomes
        // 23:59:59 on that same day.
        val start = SYMoment.stringFromDate(startDate) ?: return null
        val end = SYMoment.stringFromDate(endDateModified) ?: return null

        // The IDs are copied into a new list, so adding "-1" never changes the caller's list.
        val updatedTeamIDs = ArrayList<String>()
        updatedTeamIDs.addAll(teamIDs)
        if (includePersonalCalendar == true) {
            // "-1" stands for the personal calendar
            updatedTeamIDs.add("-1")
        }
        try {
            // The summaryOnly flag picks both the query and its fragment type, and it is also
            // passed to the server as a query argument.
            return if(summaryOnly){
                _getEventsSummaryOnly(start, end, updatedTeamIDs, includeDeactivatedUsers = includeDeactivatedUsers, summaryOnly = true, page = page, perPage = perPage)
            } else {
                _getEvents(start, end, updatedTeamIDs, includeDeactivatedUsers = includeDeactivatedUsers, summaryOnly = false, page = page, perPage = perPage)
            }
        } catch (e: java.lang.Exception) {
            // The exception is only printed, so the caller gets the same null as it would for a
            // date that could not be formatted.
            print("Exception: $e")
        }
        return null
    }

    /**
     * Null arguments become Optional.Absent and are left out of the query. If the server reports
     * an error, the first message is thrown as an IllegalArgumentException, which _fetchEvents
     * catches. Null entries, and entries without eventFragment, are skipped. Missing data gives an
     * empty list rather than null.
     */
    private suspend fun _getEvents(startDate: String, endDate: String, teamIds: ArrayList<String>, includeDeactivatedUsers: Boolean? = false, summaryOnly : Boolean?= false, page: Int? = null, perPage : Int? = null):ArrayList<Event>{
        val request = SYAPI.apolloClient.query(GetEventsQuery(startDate, endDate, teamIds, includeDeactivatedUsers = Optional.presentIfNotNull(includeDeactivatedUsers), summaryOnly = Optional.presentIfNotNull(summaryOnly), page = Optional.presentIfNotNull(page), perPage = Optional.presentIfNotNull(perPage)))
        val response = request.execute()
        response.errors?.first()?.message?.let { error ->
            throw IllegalArgumentException(error)
        }
        val eventArray = ArrayList<Event>()
        response.data?.events?.forEach { e ->
            e?.eventFragment?.let{ fields ->
                val event = Event(fields)
                eventArray.add(event)
            }
        }
        return eventArray
    }


    /**
     * Works like _getEvents, but sends GetEventsSummaryOnlyQuery and builds each Event from
     * eventSummaryOnlyFragment, so entries that only have the full fragment are skipped.
     */
    private suspend fun _getEventsSummaryOnly(startDate: String, endDate: String, teamIds: ArrayList<String>, includeDeactivatedUsers: Boolean? = false, summaryOnly : Boolean?= false, page: Int? = null, perPage : Int? = null):ArrayList<Event>{
        val request = SYAPI.apolloClient.query(GetEventsSummaryOnlyQuery(startDate, endDate, teamIds, includeDeactivatedUsers = Optional.presentIfNotNull(includeDeactivatedUsers), summaryOnly = Optional.presentIfNotNull(summaryOnly), page = Optional.presentIfNotNull(page), perPage = Optional.presentIfNotNull(perPage)))
        val response = request.execute()
        response.errors?.first()?.message?.let { error ->
            throw IllegalArgumentException(error)
        }
        val eventArray = ArrayList<Event>()
        response.data?.events?.forEach { e ->
            e?.eventSummaryOnlyFragment?.let{ fields ->
                val event = Event(fields)
                eventArray.add(event)
            }
        }
        return eventArray
    }

    /**
     * Each null field of SYEventInput becomes Optional.Absent and is left out of the mutation
     * input, so an update only touches the fields that were set. allDay is wrapped in
     * Optional.Present instead, so it is sent on every create and update.
     */
    private fun createEventInput(from: SYEventInput): EventInput {
        return EventInput(
            id = Optional.presentIfNotNull(from.id),
            type = Optional.presentIfNotNull(from.type),
            title = Optional.presentIfNotNull(from.title),
            startDate = Optional.presentIfNotNull(from.startDate),
            startTime = Optional.presentIfNotNull(from.startTime),
            endDate = Optional.presentIfNotNull(from.endDate),
            endTime = Optional.presentIfNotNull(from.endTime),
            noEndTime = Optional.presentIfNotNull(from.noEndTime),
            location = Optional.presentIfNotNull(from.location),
            formattedLocation = Optional.presentIfNotNull(from.formattedLocation),
            locationLat = Optional.presentIfNotNull(from.locationLat),
            locationLng = Optional.presentIfNotNull(from.locationLng),
            notes = Optional.presentIfNotNull(from.notes),
            allDay = Optional.Present(from.allDay),
            teamId = Optional.presentIfNotNull(from.teamId),
            timezone = Optional.presentIfNotNull(from.timezone),
            teamRoles = Optional.presentIfNotNull(from.teamRoles),
            reminderType = Optional.presentIfNotNull(from.reminderType),
            reminderInterval = Optional.presentIfNotNull(from.reminderInterval),
            reminderDisplayValue = Optional.presentIfNotNull(from.reminderDisplayValue),
            uploads = Optional.presentIfNotNull(from.uploads),
            users = Optional.presentIfNotNull(from.users),
            newEmails = Optional.presentIfNotNull(from.newEmails),
            repeat = Optional.presentIfNotNull(from.repeat),
            repeatInfo = Optional.presentIfNotNull(from.repeatInfo),
            deleteUploads = Optional.presentIfNotNull(from.deleteUploads),
            removeUsers = Optional.presentIfNotNull(from.removeUsers),
            allUsersCanViewAttendance= Optional.presentIfNotNull(from.allUsersCanViewAttendance)
        )
    }


    /**
     * Returns null on success. On failure it returns an Error holding the first GraphQL error
     * message or the exception's message. A null teamId is left out of the mutation.
     */
    suspend fun createCalendarAccessInfo(teamId : String? = null) : Error?{
        try {
            val response = SYAPI.apolloClient.mutation(
                CreateCalendarAccessMutation(
                    teamId =  Optional.presentIfNotNull(teamId)
                )
            ).execute()
            response.errors?.first()?.message?.let { error ->
                return Error(error)
            }
        }catch (e : Exception){
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return null
    }


    /**
     * Unlike the other event mutations, execute() here is not inside a try, so network exceptions
     * reach the caller.
     */
    suspend fun createEvent(eventInput: SYEventInput, notifyAll: Boolean) : Event?{
        val event = createEventInput(eventInput)

        val request = SYAPI.apolloClient.mutation( EventCreateMutation(eventInput = Optional.presentIfNotNull(event), notify = Optional.presentIfNotNull(notifyAll)))
        val  response = request.execute()

        // If the error message contains both "Expected Iterable" and "Event.teamProfileImage.",
        // the response data is still read. Any other error returns null.
        response.errors?.first()?.message?.let { error ->
            if(error.contains(other = "Expected Iterable") && error.contains(other = "Event.teamProfileImage.")){
                // the team profile image error is tolerated
            }else{
                return null
            }
        }

        // After a create, the event is loaded again through fetchEvent, which attaches the team.
        // That copy is cached and the handlers are told. If the refetch returns null, there is no
        // caching and no notification, yet the Event built from the create response is still
        // returned. If the refetch throws, createEvent throws too.
        response.data?.eventCreate?.eventFragment?.let { event ->

            event.id?.let { id ->
                 fetchEvent(id)?.let { e ->
                    SYCache.shared.setEvent(e)
                    SYModuleManager.shared.modules.forEach {
                        if (it is CalendarServiceEventHandler) {
                            it.didEventCreate(eventId = id)
                        }
                    }
                }
            }
            return Event(event)
        }
        return null
    }

    /**
     * Handlers hear about the deletion only when the response has no errors. notify is always
     * sent, and defaults to false.
     */
    suspend fun deleteEvent(eventId: String, repeatUpdateType: String? = null, notifyAll: Boolean = false): Error? {
        val response = SYAPI.apolloClient.mutation(EventDeleteMutation(id = eventId, repeatUpdateType = Optional.presentIfNotNull(repeatUpdateType), notify = Optional.presentIfNotNull(notifyAll) )).execute()
        response.errors?.first()?.message?.let {error ->
            return  Error(error)
        }
        SYModuleManager.shared.modules.forEach { sy ->
            if(sy is CalendarServiceEventHandler){
                sy.didEventDelete(eventId)
            }
        }
        return null
    }

    /**
     * Throws IllegalArgumentException on a GraphQL error. Returns null if the server sends no
     * event or no eventFragment.
     */
    suspend fun fetchEvent(eventId: String): Event? {
        val response = SYAPI.apolloClient.query(GetEventQuery(eventId)).execute()
        response.errors?.first()?.message?.let {
            throw IllegalArgumentException(it)
        }
        val eventQuery = response.data?.event ?: return null
        eventQuery.eventFragment?.let {
            val event = Event(it)
            // If the event has no teamId, or TeamService cannot find the team, the event is
            // returned with no team attached.
            event.teamId?.let { teamId ->
                TeamService.shared.getTeam(teamId)?.let { t ->
                    event.team = t
                    // The team's isAdmin flag is set from the current user's membership in that
                    // team. If there is no signed-in user or the user is not a member, it is left
                    // as it was.
                    Session.shared.currentUser?.userId?.let { userId ->
                        event.team?.findTeamMemberById(userId)?.let { u ->
                            event.team?.isAdmin = u.isAdmin.value
                        }
                    }
                }
            }
            return event
        }
        return null
    }

    /**
     * The checks run in this order. A non-empty teamIDs list is queried as given, and
     * personalCalendarOnly is ignored: ["a"] with personalCalendarOnly true queries only ["a"]. If
     * the list is null or empty and personalCalendarOnly is true, only ["-1"] is queried.
     * Otherwise every team from TeamService plus "-1" is queried. A null personalCalendarOnly or
     * summaryOnly throws NullPointerException through !!.
     */
    suspend fun fetchEvents(startDate: ZonedDateTime, endDate: ZonedDateTime, teamIDs: ArrayList<String>?, personalCalendarOnly : Boolean? = false, includeDeactivatedUsers : Boolean? = false, summaryOnly : Boolean? = false, page : Int? = null, perPage : Int? = null): ArrayList<Event>? {
        teamIDs?.let{ t ->
            if(t.isNotEmpty()) {
                return _fetchEvents(t, startDate, endDate, summaryOnly  = summaryOnly!!, includeDeactivatedUsers = includeDeactivatedUsers, page = page, perPage = perPage)
            }
        }
        if(personalCalendarOnly!!) {
            return _fetchEvents(teamIDs ?: ArrayList(), startDate, endDate, true, summaryOnly!!, includeDeactivatedUsers, page, perPage)
        }
        val teamIds = ArrayList<String>()
        // Teams with a null id are skipped.
        TeamService.shared.getTeams(Team.TeamType.all).forEach { team ->
           team.id?.let { id ->  teamIds.add(id) }
        }
        return _fetchEvents(teamIds, startDate, endDate, true, summaryOnly!!, includeDeactivatedUsers, page, perPage)
    }

    suspend fun getCalendarAccess(teamId: String? = null): CalendarAccessInfo? {
        // accessToken is always sent as Absent. Only the first calendarAccess entry is used, and
        // an error is thrown as IllegalArgumentException.
        val response = SYAPI.apolloClient.query(GetCalendarAccessQuery(accessToken = Optional.Absent, Optional.presentIfNotNull(teamId))).execute()
        response.errors?.first()?.message?.let {
            throw IllegalArgumentException(it)
        }
        response.data?.calendarAccess?.firstOrNull()?.calendarAccessFragment?.let {
            return CalendarAccessInfo(it)
        }
        return null
    }

    /**
     * Uses the same return rule as createCalendarAccessInfo: null on success, or an Error with the
     * GraphQL or exception message.
     */
    suspend fun updateCalendarAccess(input: CalendarAccessInput): Error? {
        try {
            val response = SYAPI.apolloClient.mutation(UpdateCalendarAccessMutation(input)).execute()
            response.errors?.first()?.message?.let { error ->
                return Error(error)
            }
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return null
    }

    /**
     * Any GraphQL error returns null. There is no exception for the team image error here, unlike
     * createEvent.
     */
    suspend fun updateEvent(eventInput: SYEventInput, notifyAll: Boolean) : Event?{
        val event = createEventInput(eventInput)
        val request = SYAPI.apolloClient.mutation( EventUpdateMutation(eventInput = Optional.presentIfNotNull(event), notify = Optional.presentIfNotNull(notifyAll)))
        val  response = request.execute()

        response.errors?.first()?.message?.let {
            return null
        }
        // Handlers are told before the event is refetched. The updated event is not cached here,
        // and the result comes from fetchEvent, so it can be null or throw even though the update
        // itself succeeded.
        response.data?.eventUpdate?.eventFragment?.id?.let { id ->
           SYModuleManager.shared.modules.forEach {
                if (it is CalendarServiceEventHandler) {
                    it.didEventUpdate(eventId = id)
                }
            }
            return fetchEvent(id)
        }
        return null
    }

    /**
     * The attending string is sent as it is, with no checks.
     */
    suspend fun updateEventAttending(eventId: String, repeatId: String? = null, attending: String, userId: String? = null): Error? {
        try {
            val response = SYAPI.apolloClient.mutation(
                EventAttendingUpdateMutation(
                    eventId = eventId,
                    repeatId = Optional.presentIfNotNull(repeatId),
                    attending = attending,
                    userId = Optional.presentIfNotNull(userId)
                )
            ).execute()

            response.errors?.first()?.message?.let { error ->
                return Error(error)
            }
        } catch (e: Exception) {
            // The exception is wrapped as the cause of the returned Error, rather than being
            // reduced to its message as in the other methods.
            return Error(e)
        }
        return null
    }



}
