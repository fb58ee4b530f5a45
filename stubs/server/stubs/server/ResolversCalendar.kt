/*
 * Keeps calendar state per store in a weak map. A repeating event's occurrence id is the series
 * id, an underscore and the day as yyyyMMdd; occurrence() splits the id at the underscore and
 * falls back to the event's start day when no day is given. dates() walks the repeat rule one
 * period at a time, for at most 2000 periods. It stops at endOn, at the repeat count or past the
 * range end, and leaves out skipped days. Updating an "instance" skips that day and adds an edited
 * copy. Any scope other than "all" or "instance" ends the series the day before and adds a copy
 * with the remaining count.
 */
package stubs.server

// Stands in for the backend's calendar resolvers: the events of the signed-in user's teams and
// own calendar (a repeating series answers one event per occurrence, id `<seriesId>_<yyyyMMdd>`),
// create, update and delete (one occurrence, it and the following ones, or the whole series),
// RSVP, and the calendar subscription links. Works on the calendar state kept per store.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.UUID
import java.util.WeakHashMap

class CalendarState {
    class Repeat(
        val interval: String, val every: Int, val daysOfWeek: List<Boolean>, val byDayOfMonth: Boolean,
        var endOn: LocalDate?, val times: Int?
    )

    class Event(val id: String, val creatorId: String) {
        var teamId: String? = null
        var type = "event"
        var title = ""
        var start: LocalDateTime = LocalDateTime.now()
        var end: LocalDateTime = LocalDateTime.now()
        var zone: ZoneId = ZoneId.of("UTC")
        var allDay = false
        var noEndTime = false
        var location: String? = null
        var formattedLocation: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var notes: String? = null
        var teamRoles: List<String> = emptyList()
        var users: Set<String> = emptySet()
        var reminder: Triple<String, String?, Int?>? = null // type, interval, display value
        var uploads: List<String> = emptyList()
        var allUsersCanViewAttendance = true
        var repeat: Repeat? = null
        val skipped = mutableSetOf<LocalDate>() // occurrences deleted or moved out of the series
        val attendance = mutableMapOf<String, MutableMap<String, String>>() // occurrence id -> user -> answer
    }

    /** What a subscription link exports of one calendar (the personal one: teamId null). */
    class Entry(val teamId: String?) {
        var includeEvents = true
        var includeGames = true
        var includeReminders = true
        var includeAttachments = true
        var includeTeamName = true
    }

    /** A subscription link: of one team's calendar, or (teamId null) of the personal one and each team's, set one by one. */
    class Access(val id: String, val userId: String, val teamId: String?, val token: String) {
        val entries = mutableMapOf<String?, Entry>(teamId to Entry(teamId))
        fun entry(teamId: String?) = entries.getOrPut(teamId) { Entry(teamId) }
    }

    val events = mutableListOf<Event>()
    val accesses = mutableListOf<Access>()
}

private val calendarStates = WeakHashMap<StandInStore, CalendarState>()

val StandInStore.calendar: CalendarState get() = synchronized(calendarStates) { calendarStates.getOrPut(this) { CalendarState() } }

class CalendarResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val cal get() = store.calendar
    private val day = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val repeatDay = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)

    /** An occurrence: the event and the day it starts on (the series' own day for a single event). */
    private class Occurrence(val event: CalendarState.Event, val date: LocalDate) {
        val id: String get() = if (event.repeat == null) event.id else "${event.id}_${date.format(DateTimeFormatter.ofPattern("yyyyMMdd"))}"
        val start: LocalDateTime get() = date.atTime(event.start.toLocalTime())
        val end: LocalDateTime get() = start.plus(Duration.between(event.start, event.end))
    }

    private fun occurrence(id: String?): Occurrence {
        val eventId = id?.substringBefore('_') ?: throw ApiError("Event not found")
        val event = cal.events.firstOrNull { it.id == eventId } ?: throw ApiError("Event not found")
        val date = id.substringAfter('_', "").takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, day) } ?: event.start.toLocalDate()
        return Occurrence(event, date)
    }

    private fun isAdmin(user: StandInStore.User, teamId: String?) =
        store.team(teamId)?.members?.any { it.userId == user.id && it.isAdmin } == true

    /** Who the event is for: its creator, the chosen users and, on a team, the members of its roles (all when none chosen). */
    private fun recipients(e: CalendarState.Event): Set<String> {
        val team = store.team(e.teamId)
        val members = team?.members?.filter { e.teamRoles.isEmpty() && e.users.isEmpty() || it.role in e.teamRoles }?.map { it.userId } ?: emptyList()
        return setOf(e.creatorId) + e.users + members
    }

    private fun canSee(user: StandInStore.User, e: CalendarState.Event) =
        user.id in recipients(e) || store.team(e.teamId)?.members?.any { it.userId == user.id } == true

    /** The days a series occurs on from `from` to `to`, in order; a single event its own day. */
    private fun dates(e: CalendarState.Event, from: LocalDate, to: LocalDate): List<LocalDate> {
        val r = e.repeat ?: return listOf(e.start.toLocalDate()).filter { !it.isAfter(to) && !e.end.toLocalDate().isBefore(from) }
        val first = e.start.toLocalDate()
        val out = mutableListOf<LocalDate>()
        var count = 0
        var period = 0L
        while (period < 2000) {
            val candidates = when (r.interval) {
                "daily" -> listOf(first.plusDays(period * r.every))
                "weekly" -> {
                    val weekStart = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusWeeks(period * r.every)
                    (0..6).filter { r.daysOfWeek.getOrElse(it) { false } || r.daysOfWeek.none { d -> d } && it == first.dayOfWeek.value % 7 }
                        .map { weekStart.plusDays(it.toLong()) }.filter { !it.isBefore(first) }
                }
                "monthly" -> {
                    val month = first.plusMonths(period * r.every)
                    if (r.byDayOfMonth) listOfNotNull(month.takeIf { it.dayOfMonth == first.dayOfMonth })
                    else {
                        val nth = (first.dayOfMonth - 1) / 7
                        val d = month.withDayOfMonth(1).with(TemporalAdjusters.firstInMonth(first.dayOfWeek)).plusWeeks(nth.toLong())
                        listOfNotNull(d.takeIf { it.month == month.month })
                    }
                }
                "yearly" -> listOf(first.plusYears(period * r.every))
                else -> listOf(first)
            }
            for (d in candidates) {
                if (r.endOn != null && d.isAfter(r.endOn)) return out
                if (r.times != null && count >= r.times) return out
                count++
                if (d.isAfter(to)) return out
                if (!d.isBefore(from) && d !in e.skipped) out.add(d)
            }
            if (r.interval !in setOf("daily", "weekly", "monthly", "yearly")) return out
            period++
        }
        return out
    }

    private fun instant(t: LocalDateTime, zone: ZoneId) = t.atZone(zone).toInstant().toString()

    private fun eventMap(o: Occurrence, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> {
        val e = o.event
        val team = store.team(e.teamId)
        val people = recipients(e).mapNotNull { store.user(it) }
        val answers = e.attendance[o.id] ?: emptyMap<String, String>()
        fun answer(userId: String) = answers[userId] ?: if (userId == e.creatorId) "yes" else "pending"
        val counts = people.groupingBy { answer(it.id) }.eachCount()
        val r = e.repeat
        return mapOf(
            "id" to o.id, "type" to e.type, "title" to e.title, "titlePrefix" to null,
            "startDate" to instant(o.start, e.zone), "endDate" to instant(o.end, e.zone),
            "allDay" to e.allDay, "noEndTime" to e.noEndTime, "timezone" to e.zone.id, "timezoneName" to e.zone.id,
            "color" to team?.calendarColor, "isEditable" to (e.creatorId == viewer.id || isAdmin(viewer, e.teamId)),
            "location" to e.location, "formattedLocation" to e.formattedLocation, "locationLat" to e.lat, "locationLng" to e.lng,
            "notes" to e.notes, "teamId" to e.teamId, "teamName" to team?.name, "teamType" to team?.type,
            "teamRoles" to e.teamRoles, "teamProfileImage" to emptyList<Any>(), "createdById" to e.creatorId,
            "allUsersCanViewAttendance" to e.allUsersCanViewAttendance, "isLargeTeam" to (team?.isLarge == true),
            "attending" to answer(viewer.id),
            "yesCount" to (counts["yes"] ?: 0), "noCount" to (counts["no"] ?: 0),
            "maybeCount" to (counts["maybe"] ?: 0), "pendingCount" to (counts["pending"] ?: 0),
            "members" to people.map { u ->
                mapOf("userId" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "email" to u.email,
                    "attending" to answer(u.id), "isActive" to true, "unsubscribed" to false, "badges" to store.badges(u.id))
            },
            "reminders" to listOfNotNull(e.reminder?.let { mapOf("type" to it.first, "interval" to it.second, "displayValue" to it.third) }),
            "uploads" to e.uploads.mapNotNull { store.uploads[it]?.let { up -> base.upload(up, baseUrl) } },
            "repeatInfo" to r?.let {
                mapOf("id" to e.id, "repeatInterval" to it.interval, "repeatIntervalEvery" to it.every,
                    "repeatOnDayOfWeek" to it.daysOfWeek, "repeatByDayOfMonth" to it.byDayOfMonth,
                    "repeatStartOn" to e.start.toLocalDate().format(repeatDay), "repeatEndOn" to it.endOn?.format(repeatDay),
                    "repeatTimes" to it.times, "origEventStartDate" to instant(e.start, e.zone), "origEventEndDate" to instant(e.end, e.zone))
            },
        )
    }

    /** Fills an event from an EventInput; fields the input leaves out keep their values. */
    @Suppress("UNCHECKED_CAST")
    private fun apply(e: CalendarState.Event, input: Map<String, Any?>, moveTo: LocalDate? = null) {
        fun s(k: String) = input[k]?.toString()
        s("type")?.let { e.type = it }
        s("title")?.let { e.title = it }
        s("teamId")?.let { e.teamId = it.ifEmpty { null } }
        s("timezone")?.let { e.zone = runCatching { ZoneId.of(it) }.getOrDefault(e.zone) }
        (input["allDay"] as Boolean?)?.let { e.allDay = it }
        (input["noEndTime"] as Boolean?)?.let { e.noEndTime = it }
        val length = Duration.between(e.start, e.end)
        s("startDate")?.let { d ->
            val time = if (e.allDay) LocalTime.MIDNIGHT else s("startTime")?.let { LocalTime.parse(it) } ?: e.start.toLocalTime()
            e.start = LocalDate.parse(d).atTime(time)
            e.end = e.start.plus(length)
        }
        when {
            e.noEndTime -> e.end = e.start
            e.allDay -> e.end = (s("endDate")?.let { LocalDate.parse(it) } ?: e.start.toLocalDate()).plusDays(1).atStartOfDay()
            s("endDate") != null -> e.end = LocalDate.parse(s("endDate")).atTime(s("endTime")?.let { LocalTime.parse(it) } ?: e.start.toLocalTime())
        }
        if (e.end.isBefore(e.start)) e.end = e.start
        moveTo?.let { val saved = Duration.between(e.start, e.end); e.start = it.atTime(e.start.toLocalTime()); e.end = e.start.plus(saved) }
        if (input.containsKey("location")) e.location = s("location")
        if (input.containsKey("formattedLocation")) e.formattedLocation = s("formattedLocation")
        if (input.containsKey("locationLat")) e.lat = (input["locationLat"] as Number?)?.toDouble()
        if (input.containsKey("locationLng")) e.lng = (input["locationLng"] as Number?)?.toDouble()
        if (input.containsKey("notes")) e.notes = s("notes")
        (input["teamRoles"] as List<Any?>?)?.let { e.teamRoles = it.mapNotNull { r -> r?.toString() } }
        (input["users"] as List<Any?>?)?.let { e.users = it.mapNotNull { u -> u?.toString() }.toSet() }
        (input["removeUsers"] as List<Any?>?)?.let { e.users = e.users - it.mapNotNull { u -> u?.toString() }.toSet() }
        if (input.containsKey("reminderType")) e.reminder = s("reminderType")?.let { Triple(it, s("reminderInterval"), s("reminderDisplayValue")?.toIntOrNull()) }
        (input["uploads"] as List<Any?>?)?.let { e.uploads = e.uploads + it.mapNotNull { u -> u?.toString() } }
        (input["allUsersCanViewAttendance"] as Boolean?)?.let { e.allUsersCanViewAttendance = it }
        if (input.containsKey("repeat")) e.repeat = (input["repeat"] as Map<String, Any?>?)?.let { r ->
            val interval = r["repeatInterval"]?.toString()
            if (interval.isNullOrEmpty()) null else CalendarState.Repeat(
                interval, (r["repeatIntervalEvery"] as Number?)?.toInt()?.coerceAtLeast(1) ?: 1,
                (r["repeatOnDayOfWeek"] as List<Any?>?)?.map { it == true } ?: emptyList(),
                r["repeatByDayOfMonth"] as Boolean? ?: true,
                r["repeatEndOn"]?.toString()?.let { LocalDate.parse(it, repeatDay) },
                (r["repeatTimes"] as Number?)?.toInt()?.takeIf { it > 0 }
            )
        }
    }

    private fun copy(e: CalendarState.Event, id: String) = CalendarState.Event(id, e.creatorId).also { c ->
        c.teamId = e.teamId; c.type = e.type; c.title = e.title; c.start = e.start; c.end = e.end; c.zone = e.zone
        c.allDay = e.allDay; c.noEndTime = e.noEndTime; c.location = e.location; c.formattedLocation = e.formattedLocation
        c.lat = e.lat; c.lng = e.lng; c.notes = e.notes; c.teamRoles = e.teamRoles; c.users = e.users; c.reminder = e.reminder
        c.uploads = e.uploads; c.allUsersCanViewAttendance = e.allUsersCanViewAttendance
    }

    private fun requireEditor(user: StandInStore.User, e: CalendarState.Event) {
        if (e.creatorId != user.id && !isAdmin(user, e.teamId)) throw ApiError("You can't edit this event")
    }

    private fun accessMap(a: CalendarState.Access, baseUrl: String): Map<String, Any?> {
        fun entry(e: CalendarState.Entry) = mapOf("teamId" to e.teamId, "includeEvents" to e.includeEvents, "includeGames" to e.includeGames,
            "includeReminders" to e.includeReminders, "includeAttachments" to e.includeAttachments,
            "includeTeamName" to e.includeTeamName, "deletedAt" to null)
        val url = "$baseUrl/ical/${a.token}.ics"
        return mapOf("id" to a.id, "accessToken" to a.token, "url" to url, "webcalUrl" to url.replace(Regex("^https?"), "webcal"),
            "deletedAt" to null, "personalAccess" to a.entries[null]?.let { entry(it) },
            "teamAccess" to a.entries.values.filter { it.teamId != null }.map { entry(it) })
    }

    private fun parseDate(s: String?): LocalDate? = s?.let { text ->
        runCatching { OffsetDateTime.parse(text).toLocalDate() }.recoverCatching { LocalDate.parse(text.take(10)) }.getOrNull()
    }

    val queries: Map<String, DataFetcher<*>> = mapOf(
        // The events the viewer sees whose title holds the search string, latest first, a page at a time
        // after the event whose id is given.
        "eventSearch" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val text = env.str("searchString").orEmpty()
            synchronized(store) {
                var found = cal.events.filter { canSee(user, it) && it.title.contains(text, ignoreCase = true) }
                    .sortedByDescending { it.start }
                env.str("startEventId")?.let { start -> found = found.dropWhile { it.id != start }.drop(1) }
                found.take(env.getArgument<Number?>("perPage")?.toInt() ?: 20)
                    .map { eventMap(Occurrence(it, it.start.toLocalDate()), user, call.baseUrl) }
            }
        },
        "events" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val teamIds = env.getArgument<List<Any?>?>("teamIds")?.mapNotNull { it?.toString() }
            val from = parseDate(env.str("startDate")) ?: LocalDate.now().withDayOfMonth(1)
            val to = parseDate(env.str("endDate")) ?: from.plusMonths(1)
            synchronized(store) {
                // "-1" among the team ids asks for the personal calendar.
                cal.events.filter { canSee(user, it) && (teamIds.isNullOrEmpty() || (it.teamId ?: "-1") in teamIds) }
                    .flatMap { e -> dates(e, from, to).map { Occurrence(e, it) } }
                    .sortedBy { it.start }
                    .map { eventMap(it, user, call.baseUrl) }
            }
        },
        "event" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            synchronized(store) {
                val o = occurrence(env.str("id"))
                if (!canSee(user, o.event)) throw ApiError("Event not found")
                eventMap(o, user, call.baseUrl)
            }
        },
        "calendarAccess" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val teamId = env.str("teamId")
            synchronized(store) {
                cal.accesses.filter { it.userId == user.id && (teamId == null || it.teamId == teamId) }.map { accessMap(it, call.baseUrl) }
            }
        },
    )

    @Suppress("UNCHECKED_CAST")
    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "eventCreate" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val input = env.getArgument<Map<String, Any?>>("event") ?: throw ApiError("Event is required")
            synchronized(store) {
                val e = CalendarState.Event(UUID.randomUUID().toString(), user.id)
                apply(e, input)
                if (e.title.isBlank()) throw ApiError("Title is required")
                if (e.teamId != null && store.team(e.teamId)?.members?.none { it.userId == user.id } != false) throw ApiError("Team not found")
                cal.events.add(e)
                (recipients(e) - user.id).forEach { store.addAlert(it, "eventCreate", user, e.alertFields(store)) }
                eventMap(Occurrence(e, e.start.toLocalDate()), user, call.baseUrl)
            }
        },
        "eventUpdate" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val input = env.getArgument<Map<String, Any?>>("event") ?: throw ApiError("Event is required")
            synchronized(store) {
                val o = occurrence(input["id"]?.toString())
                val e = o.event
                requireEditor(user, e)
                val scope = (input["repeatInfo"] as Map<String, Any?>?)?.get("repeatUpdateType")?.toString()
                    ?: (input["repeat"] as Map<String, Any?>?)?.get("repeatUpdateType")?.toString() ?: "all"
                val updated = when {
                    e.repeat == null || scope == "all" -> e.also { apply(it, input, if (e.repeat != null) e.start.toLocalDate() else null) }
                    scope == "instance" -> copy(e, UUID.randomUUID().toString()).also {
                        e.skipped.add(o.date)
                        it.start = o.start; it.end = o.end
                        apply(it, input - "repeat")
                        cal.events.add(it)
                    }
                    else -> copy(e, UUID.randomUUID().toString()).also {
                        it.repeat = e.repeat; it.start = o.start; it.end = o.end
                        // The part that follows holds only the occurrences the series had left (skipped ones counted).
                        val done = dates(e, e.start.toLocalDate(), o.date.minusDays(1)).size + e.skipped.count { d -> d.isBefore(o.date) }
                        e.repeat!!.endOn = o.date.minusDays(1)
                        apply(it, input)
                        it.repeat?.let { r -> if (r.times != null) it.repeat = CalendarState.Repeat(r.interval, r.every, r.daysOfWeek, r.byDayOfMonth, r.endOn, (r.times - done).coerceAtLeast(1)) }
                        cal.events.add(it)
                    }
                }
                eventMap(Occurrence(updated, if (updated === e && e.repeat != null) o.date else updated.start.toLocalDate()), user, call.baseUrl)
            }
        },
        "eventDelete" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val o = occurrence(env.str("id"))
                requireEditor(user, o.event)
                when (if (o.event.repeat == null) "all" else env.str("repeatUpdateType") ?: "all") {
                    "instance" -> o.event.skipped.add(o.date)
                    "following" -> o.event.repeat!!.endOn = o.date.minusDays(1)
                    else -> cal.events.remove(o.event)
                }
                "ok"
            }
        },
        "eventAttending" to DataFetcher { env ->
            val user = env.call().requireUser()
            val answer = env.str("attending") ?: throw ApiError("Attending is required")
            if (answer !in setOf("yes", "no", "maybe", "pending")) throw ApiError("Invalid attending value")
            synchronized(store) {
                val o = occurrence(env.str("repeatId")?.takeIf { it.contains('_') } ?: env.str("eventId"))
                val who = env.str("userId") ?: user.id
                if (who != user.id) requireEditor(user, o.event)
                if (who !in recipients(o.event)) throw ApiError("Not invited to this event")
                o.event.attendance.getOrPut(o.id) { mutableMapOf() }[who] = answer
                "ok"
            }
        },
        "calendarAccessCreate" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val teamId = env.str("teamId")
            synchronized(store) {
                val a = cal.accesses.firstOrNull { it.userId == user.id && it.teamId == teamId }
                    ?: CalendarState.Access(UUID.randomUUID().toString(), user.id, teamId, UUID.randomUUID().toString().replace("-", ""))
                        .also { cal.accesses.add(it) }
                accessMap(a, call.baseUrl)
            }
        },
        "calendarAccessUpdate" to DataFetcher { env ->
            val user = env.call().requireUser()
            val update = env.getArgument<Map<String, Any?>>("update") ?: throw ApiError("Update is required")
            synchronized(store) {
                val a = cal.accesses.firstOrNull { it.id == update["id"]?.toString() && it.userId == user.id } ?: throw ApiError("Calendar access not found")
                if (update["delete"] == true) cal.accesses.remove(a)
                val teamId = if (update["isPersonal"] == true) null else update["teamId"]?.toString() ?: a.teamId
                if (teamId != null && store.team(teamId)?.members?.none { it.userId == user.id } != false) throw ApiError("Team not found")
                val e = a.entry(teamId)
                (update["includeEvents"] as Boolean?)?.let { e.includeEvents = it }
                (update["includeGames"] as Boolean?)?.let { e.includeGames = it }
                (update["includeReminders"] as Boolean?)?.let { e.includeReminders = it }
                (update["includeAttachments"] as Boolean?)?.let { e.includeAttachments = it }
                (update["includeTeamName"] as Boolean?)?.let { e.includeTeamName = it }
                "ok"
            }
        },
        "calendarAccessDelete" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { cal.accesses.removeIf { it.id == env.str("id") && it.userId == user.id } }
            "ok"
        },
    )
}
