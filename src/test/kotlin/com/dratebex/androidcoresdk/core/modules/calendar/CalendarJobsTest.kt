/*
 * Exercises the calendar's behaviour without its screens: month lists and filters, RSVPs and
 * attendance, e-mail attendance links, edit and delete rights, series occurrences, the agenda,
 * calendar subscription, team calendars and push or alert destinations. Each test makes fresh
 * users with user(), seeds events straight into store.calendar.events with event(), signs in with
 * logIn and then drives a view model or service. View models load on their own scopes, so
 * awaitTrue pumps the main looper and advances its clock until a condition holds, and fails after
 * ten seconds. A repeating event's occurrences are addressed by ids that join the series id and
 * the day.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.AgendaViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionViewModel
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.modules.team.TeamCalendar
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CalendarState
import stubs.server.StandInStore
import stubs.server.calendar
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * The calendar's jobs (most of their screens are in CalendarScreensTest)
 * through the view models and services its screens call,
 * against the stand-in server; each test signs in a fresh user with a team of their own.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    /**
     * A getter, so the store is read only after the companion has brought the server up.
     */
    private val store get() = TestBackend.server.store
    /**
     * Fixed once per test instance; every seeded event uses this zone and, unless told otherwise,
     * today.
     */
    private val zone = ZoneId.systemDefault()
    private val today = LocalDate.now()

    /** Idles the main looper until [done] holds (view models work on their own scopes). */
    private fun awaitTrue(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // idleFor moves the paused main clock forward by 10 ms, so delayed posts also come
            // due, which a plain idle would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) // the main clock moves on, for delays
            Thread.sleep(5)
        }
        // Fails with the message timed out if done still doesn't hold after ten seconds, instead
        // of returning quietly.
        assertTrue("timed out", done())
    }

    private fun user(): StandInStore.User {
        // Eight characters of a random UUID give an e-mail that no earlier test used on the shared
        // server.
        val email = "${UUID.randomUUID().toString().take(8)}@example.com"
        return store.createUser(email, null, null, null, null).also {
            it.confirmed = true
            it.firstName = "Cal"
            it.lastName = "User"
            store.setPassword(it, "secret1")
        }
    }

    /**
     * A null result from login means the sign-in succeeded; otherwise the test stops here.
     */
    private fun logIn(u: StandInStore.User) = assertNull(call { SessionService.shared.login(userId = u.email!!, password = "secret1") })

    /**
     * Seeds a one-hour event from 10:00 to 11:00 on day in the system zone. A null teamId leaves
     * it off every team, which the filter test relies on.
     */
    private fun event(creator: StandInStore.User, title: String, teamId: String?, type: String = "event", day: LocalDate = today) =
        CalendarState.Event(UUID.randomUUID().toString(), creator.id).also {
            it.title = title; it.teamId = teamId; it.type = type; it.zone = zone
            it.start = day.atTime(10, 0); it.end = day.atTime(11, 0)
            store.calendar.events.add(it)
        }

    private fun weekly(e: CalendarState.Event) = e.also {
        // Turns e into a weekly series in place, starting on e's own day, and returns it for
        // chaining.
        it.repeat = CalendarState.Repeat("weekly", 1, emptyList(), true, null, 4)
    }

    /**
     * The day is formatted as yyyyMMdd, so a series id abc becomes abc_ followed by the eight
     * digits of the occurrence's day.
     */
    private fun occurrenceId(e: CalendarState.Event, day: LocalDate) = "${e.id}_${day.format(DateTimeFormatter.ofPattern("yyyyMMdd"))}"

    /**
     * Loads the view model and waits until fetching has ended with an event, so callers can read
     * vm.event right away.
     */
    private fun loaded(id: String) = EventViewModel(id).also { vm -> vm.loadEvent(); awaitTrue { !vm.fetchingInProgress && vm.event != null } }

    /** The month's events of the user's teams and own calendar; the team filter and games-only filter. */
    @Test
    fun calendarMonthShowsEventsAndFilters() {
        val me = user(); logIn(me)
        val team = store.createTeam("Hawks", owner = me)
        event(me, "Practice", team.id)
        event(me, "Final", team.id, type = "game")
        event(me, "Dentist", null)
        val vm = EventListViewModel(YearMonth.from(today))
        var done = false
        // refresh hands its error, or null, to the callback; done records that the callback ran,
        // so awaitTrue can wait for it.
        vm.refresh(false) { assertNull(it); done = true }
        awaitTrue { done }
        val titles = { cs: List<com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection> ->
            cs.flatMap { c -> c.eventVMs.map { it.event?.title } }.toSet()
        }
        assertEquals(setOf("Practice", "Final", "Dentist"), titles(vm.eventCollections))
        val first = today.withDayOfMonth(1)
        // Filtering from the month's first day with the team id, -1 and games only keeps only the
        // game. Filtering with -1 alone and games off keeps only Dentist, the event with no team.
        assertEquals(setOf("Final"), titles(vm.filteredCollection(first, listOf(team.id, "-1"), true)))
        assertEquals(setOf("Dentist"), titles(vm.filteredCollection(first, listOf("-1"), false)))
    }

    /** A member answers an event; an admin sets another member's answer from the attendance list. */
    @Test
    fun rsvpAndAttendance() {
        val coach = user(); val player = user()
        // The coach owns the team and the player joins it, so the player may answer and the coach,
        // as an admin, may set the player's answer.
        val team = store.createTeam("Lynx", owner = coach).also { store.join(it, player, "player") }
        val e = event(coach, "Game day", team.id, type = "game")
        logIn(player)
        val vm = loaded(e.id)
        // The answer is sent asynchronously. The store keeps answers under the event id and then
        // the user id, and the view model's no count should become 1.
        vm.updateEventAttending("no")
        awaitTrue { store.calendar.events.single { it.id == e.id }.attendance[e.id]?.get(player.id) == "no" }
        assertEquals(1, vm.event?.noCount?.value)

        logIn(coach)
        val coachVM = loaded(e.id)
        val attendance = coachVM.getEventAttendanceViewModel(coachVM.event!!)
        // The coach sets the player's answer to maybe; the test waits both for the store's record
        // and for the player to appear in the attendance view model's maybe list.
        attendance.requestToUpdateUserAttendance(userId = player.id, attending = "maybe")
        awaitTrue { e.attendance[e.id]?.get(player.id) == "maybe" }
        awaitTrue { attendance.membersAttendMaybe.any { it.userId == player.id } }
    }

    /** The e-mail's "not attending" link, opened by the user it was sent to, records the answer. */
    @Test
    fun attendanceLinkFromEmail() {
        val coach = user(); val player = user()
        val team = store.createTeam("Jays", owner = coach).also { store.join(it, player, "player") }
        val e = event(coach, "Meeting", team.id)
        logIn(player)
        val links = SYLinkingService.shared
        links.onMainViewReady()
        // The link carries the signed-in player's id, so it is accepted, and the test expects a=2
        // to record no for that player.
        assertTrue(links.handleDeepLink("sy://calendar/setAttending.html?eid=${e.id}&a=2&id=${player.id}"))
        awaitTrue { e.attendance[e.id]?.get(player.id) == "no" }
        // A link sent to someone else records nothing.
        assertFalse(links.handleDeepLink("sy://calendar/setAttending.html?eid=${e.id}&a=1&id=${coach.id}"))
    }

    /** An answer the server refuses (the user isn't invited) is taken back from the counts. */
    @Test
    fun refusedAnswerIsRevertedOnScreen() {
        val coach = user(); val outsider = user()
        val team = store.createTeam("Crows", owner = coach)
        // Limiting the event to the coach role means the outsider, though a member as a player,
        // isn't invited.
        val e = event(coach, "Board meeting", team.id).also { it.teamRoles = listOf("coach") }
        store.join(team, outsider, "player")
        logIn(outsider)
        val vm = loaded(e.id)
        val yes = vm.event?.yesCount?.value
        vm.updateEventAttending("yes")
        // The sleep lets both the on-screen count change and the server's refusal happen before
        // awaitTrue checks that the yes count is back to its starting value.
        Thread.sleep(300)
        awaitTrue { vm.event?.yesCount?.value == yes }
        // Nothing was stored for the refused answer.
        assertTrue(e.attendance.isEmpty())
    }

    /** A member who didn't make an event can neither delete nor change it. */
    @Test
    fun onlyCreatorOrAdminEditsOrDeletes() {
        val coach = user(); val player = user()
        val team = store.createTeam("Rams", owner = coach).also { store.join(it, player, "player") }
        val e = event(coach, "Tryouts", team.id)
        logIn(player)
        val vm = loaded(e.id)
        assertFalse(vm.canEdit())
        // A member who didn't create the event gets the refusal as an error message, and the event
        // stays in the store.
        assertEquals("You can't edit this event", call { vm.deleteEvent() }?.message)
        assertTrue(e in store.calendar.events)
    }

    /** Editing one occurrence of a series "and following" splits the series there. */
    @Test
    fun editRepeatingEventFollowing() {
        val me = user(); logIn(me)
        // A weekly series starting today; the occurrence edited below is the second one, a week
        // later.
        val series = weekly(event(me, "Training", null))
        val second = today.plusWeeks(1)
        val eventVM = loaded(occurrenceId(series, second))
        val vm = EventEditViewModel(eventVM, type = "event")
        vm.onAppear()
        // The edit view model is ready for input once its team member view model has been set.
        awaitTrue { vm.teamMemberVM != null }
        SYAnnotatedString.updateTextFieldValue(vm.titleField.inputText, "Training (new field)")
        // The save sheet's default choice: this and the following occurrences.
        vm.repeatEventUpdatingOption = vm.repeatSavingOptionVM.selectionOption()
        var updated: Event? = null
        // The callback gets the saved event or an error; updated being set is what awaitTrue waits
        // for.
        vm.updateEvent(false) { event, error -> assertNull(error); updated = event }
        awaitTrue { updated != null }
        // The original series must now end just before the edited occurrence: endOn plus one day
        // minus one week equals today, so endOn is the day before the second occurrence.
        assertEquals(today, series.repeat?.endOn?.plusDays(1)?.minusWeeks(1))
        // The split-off series carries the new title, starts on the edited day and keeps a repeat
        // rule, so it continues as a series of its own.
        val split = store.calendar.events.single { it.title == "Training (new field)" }
        assertEquals(second, split.start.toLocalDate())
        assertNotNull(split.repeat)
    }

    /** Deleting one occurrence of a series leaves the others. */
    @Test
    fun deleteOneOccurrence() {
        val me = user(); logIn(me)
        val series = weekly(event(me, "Run club", null))
        val second = today.plusWeeks(1)
        val vm = loaded(occurrenceId(series, second))
        // Deleting just this instance and notifying everyone records the day in the series'
        // skipped set and leaves the series itself in the store.
        assertNull(call { vm.deleteEvent("instance", notifyAll = true) })
        assertEquals(setOf(second), series.skipped)
        assertTrue(series in store.calendar.events)
    }

    /** The agenda lists the coming week's events in order. */
    @Test
    fun agendaListsComingWeek() {
        val me = user(); logIn(me)
        event(me, "Later", null, day = today.plusDays(3))
        event(me, "Soon", null, day = today.plusDays(1))
        // Events 1, 3 and 20 days ahead. Only the first two fall within the coming week, and they
        // must come back ordered by time even though they were seeded out of order.
        event(me, "Far off", null, day = today.plusDays(20))
        val vm = AgendaViewModel()
        vm.loadEvents()
        awaitTrue { !vm.fetchInProgress && vm.upcomingEvents.size == 2 }
        assertEquals(listOf("Soon", "Later"), vm.upcomingEvents.map { it.title })
    }

    /** From the account settings, the link is made on first open; turning one team's games off is kept for that team only. */
    @Test
    fun subscribeToCalendar() {
        val me = user(); logIn(me)
        val bees = store.createTeam("Bees", owner = me)
        store.createTeam("Ants", owner = me)
        val vm = CalendarSubscriptionViewModel()
        assertNull(call { vm.loadCalendarAccess() })
        // Loading makes the user's access record on the server on first open; the test waits for
        // one team entry for each of the two teams.
        awaitTrue { vm.teamAccess.size == 2 }
        val access = store.calendar.accesses.single { it.userId == me.id }
        // The subscription link offered uses the webcal scheme.
        assertTrue(vm.calAccess?.webcalUrl?.startsWith("webcal") == true)
        val model = vm.teamAccess.single { it.teamId == bees.id }
        model.includeGames.value = SYCheckboxStatus.NotSelected
        // Turning games off for Bees only sets includeGames to false in the Bees entry, while the
        // entry keyed by null keeps it true.
        assertNull(call { vm.updateCalendarAccess(model, bees.id) })
        assertFalse(access.entries[bees.id]!!.includeGames)
        assertTrue(access.entries[null]!!.includeGames)
    }

    /** A team page's calendar shows that team's events only. */
    @Test
    fun teamCalendarShowsOnlyItsTeam() {
        val me = user(); logIn(me)
        val team = store.createTeam("Wolves", owner = me)
        val other = store.createTeam("Bears", owner = me)
        event(me, "Wolves meet", team.id)
        event(me, "Bears meet", other.id)
        event(me, "Own errand", null)
        // The team page's list view model for this month; its refresh reports an error or null to
        // the callback.
        val vm = TeamCalendar(teamId = team.id).eventListVM(YearMonth.from(today), false)
        var done = false
        vm.refresh { assertNull(it); done = true }
        awaitTrue { done }
        // Of the three seeded events, only the one tagged with this team's id is listed.
        assertEquals(listOf("Wolves meet"), vm.eventCollections.flatMap { c -> c.eventVMs.map { it.event?.title } })
    }

    /** An event push and the alert an event's creation leaves both open that event. */
    @Test
    fun eventPushAndAlertOpenEvent() {
        val coach = user(); val player = user()
        val team = store.createTeam("Hornets", owner = coach).also { store.join(it, player, "player") }
        logIn(coach)
        // The coach creates the event through the edit view model, for the team fetched from
        // TeamService, with only a title typed in.
        val vm = EventEditViewModel(type = "event", team = call { TeamService.shared.getTeam(team.id) })
        vm.onAppear()
        awaitTrue { vm.teamMemberVM != null }
        SYAnnotatedString.updateTextFieldValue(vm.titleField.inputText, "Team photo")
        var created: Event? = null
        vm.createEvent { event, _ -> created = event }
        awaitTrue { created != null }

        logIn(player)
        // The bundle's data entry holds JSON whose own data object carries the fields; an
        // eventCreate for this event should lead to event/ followed by its id.
        val bundle = Bundle().apply { putString("data", """{"data":{"notificationType":"eventCreate","eventId":"${created!!.id}"}}""") }
        val payload = PushNotificationService.shared.createPayload(bundle)!!
        val push = SYModuleManager.shared.findModule("SYPushNotificationModule") as SYPushNotificationModule
        assertEquals("event/${created!!.id}", push.findDestination(payload))

        val alerts = call { com.dratebex.androidcoresdk.core.service.AlertService.shared.getAlerts(50, 1) }
        // The creation also left an eventCreate alert in the player's list, and the calendar
        // module routes that alert to the same event.
        val alert = alerts!!.single { it.type == "eventCreate" }
        val calendar = SYModuleManager.shared.findModule("SYCalendarModule") as SYCalendarModule
        assertEquals("event/${created!!.id}", calendar.destination(alert))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Sets a fixed ANDROID_ID for this class before the server is first reached, then
            // brings TestBackend.server up.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "calendar-test")
            TestBackend.server
        }
    }
}
