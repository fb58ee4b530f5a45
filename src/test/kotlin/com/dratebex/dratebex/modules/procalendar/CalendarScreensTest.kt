package com.dratebex.dratebex.modules.procalendar

import android.provider.Settings
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import com.dratebex.dratebex.MainActivity
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.CalendarState
import stubs.server.calendar
import stubs.server.billingState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.job
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The calendar tab, its print button, a team event made in its editor, an event's screen and its editor as the signed-in app shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CalendarScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun until(what: String, done: () -> Boolean) = screen.await(what, done = done)

    private fun awaitText(text: String) = screen.awaitText(text)

    private fun tap(text: String) = screen.tap(text)

    private val editable = hasSetTextAction() and SemanticsMatcher.expectValue(SemanticsProperties.IsEditable, true)

    /** Types [text] into the editor's first field (its title) once it shows. */
    private fun typeTitle(text: String) = screen.on(editable) { it.performTextInput(text) }

    /** Clicks the last clickable node showing [text] through its click action (popup buttons may sit outside the window). */
    private fun press(text: String) = until("no clickable \"$text\"") {
        val nodes = compose.onAllNodes(hasText(text) and hasClickAction())
        val count = nodes.fetchSemanticsNodes().size
        count > 0 && runCatching { nodes[count - 1].performSemanticsAction(SemanticsActions.OnClick) }.isSuccess
    }

    /** Signs in; the passkey offer, a sheet that comes 3 s into a session, is marked as made so it can't close a picker's sheet in its place. */
    private fun logIn(email: String) {
        SYModuleManager.shared.modules.filterIsInstance<SYPasskeyModule>().forEach { it.hasBeenInvoked = true }
        assertNull(call { SessionService.shared.login(userId = email, password = "secret1") })
    }

    private fun signIn(email: String, teamName: String, seed: (stubs.server.StandInStore.User, stubs.server.StandInStore.Team) -> Unit = { _, _ -> }): Pair<ActivityScenario<MainActivity>, stubs.server.StandInStore.Team> {
        val me = store.createUser(email, null, null, null, null).also {
            it.confirmed = true; it.firstName = "Rae"; it.lastName = "Cal"; store.setPassword(it, "secret1")
        }
        val team = store.createTeam(teamName, owner = me)
        seed(me, team)
        // Earlier tests end without logging out, which is what resets the calendar module's per-session lists.
        (SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule)?.reset()
        logIn(email)
        val activity = ActivityScenario.launch(MainActivity::class.java)
        until("not signed in") { Session.shared.currentUser != null }
        compose.mainClock.autoAdvance = false
        screen.tab("CALENDAR")
        awaitText(LocalDate.now().year.toString())
        return activity to team
    }

    @Test
    fun personalEditorPicksTheTeamCalendar() {
        val (activity, team) = signIn("cal-pick@example.com", "Falcons")
        // The empty month's card: its description below its title, in lines of words.
        awaitText("Manage Your Schedule")
        val bounds = { t: String -> compose.onAllNodes(hasText(t, substring = true)).fetchSemanticsNodes().first().boundsInRoot }
        val (title, text) = bounds("Manage Your Schedule") to bounds("Tap blue + button")
        assertTrue("$title $text", text.top >= title.bottom && text.width > text.height)
        // The calendar picker lists the team the user runs; picking it moves the new event there.
        activity.onActivity { NavigationService.shared.navigateTo("pro/event/create?type=event") }
        awaitText("Event does not repeat")
        tap("Select a calendar")
        awaitText("Personal Calendar")
        screen.tapBefore("Calendar") // the sheet's bar: its title and close
        until("the list still open") { BottomSheetService.shared.configurations().isEmpty() }
        tap("Select a calendar")
        awaitText("Personal Calendar")
        screen.tapUntil("Cancel") { BottomSheetService.shared.configurations().isEmpty() } // the list leaves the stack
        tap("Select a calendar")
        awaitText("Personal Calendar")
        press("Falcons")
        until("picker still open") { compose.onAllNodes(hasText("Search by name")).fetchSemanticsNodes().isEmpty() }
        typeTitle("Film Night")
        press("Save")
        until("Film Night not saved") { store.calendar.events.any { it.title == "Film Night" } }
        assertEquals(team.id, store.calendar.events.single { it.title == "Film Night" }.teamId)
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun repeatingEventThroughTheRepeatScreen() {
        val (activity, team) = signIn("cal-repeat@example.com", "Kites")
        activity.onActivity { NavigationService.shared.navigateTo("pro/event/create?teamId=${team.id}&type=event") }
        awaitText("Event does not repeat")
        typeTitle("Morning Run")
        // The repeat screen's "Repeats Daily" and its Save, then the editor's Save store a daily series.
        tap("Event does not repeat")
        tap("Repeats Daily")
        until("repeat sheet still open") { compose.onAllNodes(hasText("Repeats Weekly")).fetchSemanticsNodes().isEmpty() }
        until("repeat Save disabled") { compose.onAllNodes(hasText("Save") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        press("Save")
        until("still on the repeat screen") { compose.onAllNodes(hasText("Repeating Event")).fetchSemanticsNodes().isEmpty() }
        awaitText("Event repeats daily")
        press("Save")
        until("Morning Run not saved") { store.calendar.events.any { it.title == "Morning Run" } }
        assertEquals("daily", store.calendar.events.single { it.title == "Morning Run" }.repeat?.interval)
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun rsvpAndDeleteFromTheEventView() {
        lateinit var e: CalendarState.Event
        lateinit var myId: String
        val (activity, _) = signIn("cal-rsvp@example.com", "Ravens") { me, team ->
            myId = me.id
            store.join(team, store.createUser("kit-rsvp@example.com", null, null, null, null).also { it.firstName = "Kit"; it.lastName = "Zed" }, "player")
            e = CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = "Scrimmage"; it.teamId = team.id; it.zone = ZoneId.systemDefault()
                it.start = LocalDate.now().atTime(9, 0); it.end = LocalDate.now().atTime(10, 0)
                store.calendar.events.add(it)
            }
        }
        // The event's view from the month; "No" is stored as the user's answer.
        tap("Scrimmage")
        press("No")
        until("no answer stored") { e.attendance.values.any { it[myId] == "no" } }
        BottomSheetService.shared.closeAllSheets()
        // The event from its push, then from the e-mail's "attending" link: each attendance list names each attendee once.
        activity.onActivity { NavigationService.shared.navigateTo("event/${e.id}") }
        awaitText("Kit Zed")
        activity.onActivity {
            val link = "https://teamhub.example/calendar/setAttending.html?eid=${e.id}&a=1&id=$myId"
            SYLinkingService.shared.forwardDeeplink(SYLinkingService.shared.deeplinkFrom(link)!!) // as the main view passes it on
        }
        screen.await("no yes stored", tick = Duration.ofMillis(50)) { e.attendance.values.any { it[myId] == "yes" } }
        // The lists are emptied while the answer's refill fetches the team.
        val calendar = SYModuleManager.shared.findModule("SYCalendarModule") as SYCalendarModule
        until("attendees not listed again") { calendar.getEventVM(e.id).attendanceVM?.let { it.event.attending.value == "yes" && !it.fetchingInProgress } == true }
        repeat(60) { compose.mainClock.advanceTimeByFrame() }
        val count = { t: String -> compose.onAllNodes(hasText(t, substring = true)).fetchSemanticsNodes().size }
        assertEquals(count("ATTENDANCE"), count("Zed"))
        BottomSheetService.shared.closeAllSheets()
        // "Delete Event", then "Delete" in its confirmation, takes the event off the calendar.
        press("Delete Event")
        awaitText("DELETE EVENT?")
        press("Delete")
        until("Scrimmage not deleted") { store.calendar.events.none { it.id == e.id } }
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    /**
     * Signs in with team [teamName], whose daily series [title] runs three days from [day] at 9 to 10 AM; from the month, the
     * third occurrence's "Edit", the new title [newTitle], and Save, which asks which events of the series to change.
     */
    private fun editThirdOccurrence(email: String, teamName: String, day: LocalDate, title: String, newTitle: String): Pair<ActivityScenario<MainActivity>, CalendarState.Event> {
        lateinit var series: CalendarState.Event
        val (activity, _) = signIn(email, teamName) { me, team ->
            series = CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = title; it.teamId = team.id; it.zone = ZoneId.systemDefault()
                it.start = day.atTime(9, 0); it.end = day.atTime(10, 0)
                it.repeat = CalendarState.Repeat("daily", 1, emptyList(), true, null, 3)
                store.calendar.events.add(it)
            }
        }
        until("fewer than three occurrences shown") {
            val nodes = compose.onAllNodes(hasText(title))
            nodes.fetchSemanticsNodes().size > 2 && runCatching { nodes[2].performClick() }.isSuccess
        }
        press("Edit")
        screen.on(editable and hasText(title), "the editor's title") { it.performTextReplacement(newTitle) }
        press("Save")
        return activity to series
    }

    @Test
    fun editOneOccurrenceAndTheFollowing() {
        // The last occurrence from the month, "Edit", a new title, Save, then the sheet's default "All Following".
        // The three days stay in this month's view, also at a month's end.
        val day = LocalDate.now().let { if (it.plusDays(2).month != it.month) it.minusDays(2) else it }
        val (activity, series) = editThirdOccurrence("cal-series@example.com", "Larks", day, "Drills", "Drills (moved)")
        awaitText("All Following")
        press("Save")
        until("Drills (moved) not saved") { store.calendar.events.any { it.title == "Drills (moved)" } }
        val split = store.calendar.events.single { it.title == "Drills (moved)" }
        assertEquals("Drills", series.title)
        assertTrue(split.start.toLocalDate().isAfter(series.start.toLocalDate()))
        assertEquals(split.start.toLocalDate().minusDays(1), series.repeat?.endOn)
        assertEquals(1, split.repeat?.times) // the one occurrence the series had left
        screen.tab("CALENDAR")
        awaitText("Drills (moved)")
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun aFailedSeriesUpdateKeepsTheEditor() {
        val day = LocalDate.now().let { if (it.plusDays(2).month != it.month) it.minusDays(2) else it }
        val (activity, series) = editThirdOccurrence("cal-series-gone@example.com", "Rooks", day, "Sprints", "Sprints (moved)")
        awaitText("All Following")
        // The series is deleted elsewhere meanwhile: the update fails, and the editor stays with its edit.
        synchronized(store) { store.calendar.events.remove(series) }
        press("Save")
        until("the sheet still open") { BottomSheetService.shared.configurations().isEmpty() }
        runCatching { screen.await("the editor stays", ms = 3_000) { !screen.showing("Sprints (moved)") } }
        assertTrue(screen.showing("Sprints (moved)"))
        activity.close()
    }

    @Test
    fun editAllEventsFromTheThirdOccurrence() {
        // The three days, and the days a three-day length would reach, stay in this month's view.
        val day = LocalDate.now().let { if (it.plusDays(4).month != it.month) it.minusDays(4) else it }
        // The third occurrence's "Edit", a new title, Save, then "All Events" in the sheet: the series keeps its first day and each occurrence its hour.
        val (activity, series) = editThirdOccurrence("cal-series-all@example.com", "Terns", day, "Laps", "Laps (all)")
        awaitText("All Events")
        until("All Events not picked") {
            runCatching { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[2].performSemanticsAction(SemanticsActions.OnClick) }.isSuccess
        }
        press("Save")
        until("Laps (all) not saved") { synchronized(store) { series.title == "Laps (all)" } }
        assertEquals(day.atTime(9, 0) to day.atTime(10, 0), series.start to series.end)
        until("the editor still open") { !screen.showing("ADD RECIPIENTS") }
        screen.tab("CALENDAR")
        val month = (SYModuleManager.shared.findModule("ProCalendarModule") as ProCalendarModule).getCalendarVM().currentMonthEventListVM as EventListViewModel
        until("the month still loading") { month.customScope.coroutineContext.job.children.none() && screen.shown().let { s -> s.count { "@" in it } >= 3 && s.count { "Laps (all)" in it } >= 3 } }
        // Each day's card reads the occurrence's own hour (sorted: the tree may list the lazy list's cards out of their order).
        val date = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
        assertEquals((0L..2).map { "${day.plusDays(it).format(date)} @ 9:00 AM - 10:00 AM" }.sorted(), screen.shown().filter { "@" in it }.sorted())
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun editTeamEventKeepsItsRecipients() {
        lateinit var e: CalendarState.Event
        lateinit var ids: Set<String>
        val (activity, _) = signIn("cal-recipients@example.com", "Wrens") { me, team ->
            val coach = store.createUser("cy-recipients@example.com", null, null, null, null).also { it.firstName = "Cy"; it.lastName = "Coach" }
            val player = store.createUser("pia-recipients@example.com", null, null, null, null).also { it.firstName = "Pia"; it.lastName = "Play" }
            store.join(team, coach, "coach")
            store.join(team, player, "player")
            ids = setOf(me.id, coach.id, player.id)
            e = CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = "Practice"; it.teamId = team.id; it.zone = ZoneId.systemDefault()
                it.start = LocalDate.now().atTime(9, 0); it.end = LocalDate.now().atTime(10, 0)
                it.teamRoles = listOf("coaches", "players"); it.users = ids
                store.calendar.events.add(it)
            }
        }
        // The event's "Edit" opens the editor with its recipients: the team's 2 coaches and 1 player, each counted once.
        tap("Practice")
        press("Edit")
        screen.on(editable and hasText("Practice"), "the editor's title") { it.performTextReplacement("Practice (late)") }
        val count = { role: String ->
            compose.onAllNodes(hasText(role), useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.parent?.children
                ?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }?.map { it.text }?.firstOrNull { it.all(Char::isDigit) }
        }
        until("no recipients") { count("PLAYERS") != null }
        assertEquals(listOf("2", "1"), listOf(count("COACHES"), count("PLAYERS")))
        // The save (through "Notify all invitees of this change" and its Save) sends the same three recipients and roles.
        press("Save")
        awaitText("Notify all invitees of this change")
        press("Save")
        until("Practice (late) not saved") { e.title == "Practice (late)" }
        assertEquals(ids to listOf("coaches", "players"), e.users to e.teamRoles)
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun createTeamEventAndSeeItOnTheMonth() {
        val (activity, team) = signIn("cal-flow@example.com", "Otters")

        // A team event through the editor (STARTS shows the next full hour's day; an e-mail reminder), then on the calendar tab's month.
        activity.onActivity { NavigationService.shared.navigateTo("pro/event/create?teamId=${team.id}&type=event") }
        awaitText(LocalDateTime.now().plusHours(1).toLocalDate().format(DateTimeFormatter.ofPattern(EventEditViewModel.DATE_FORMAT)))
        typeTitle("Team Lunch")
        tap("None")
        press("Email")
        awaitText("1 hour before")
        // Its pickers open on 1 and hours; Done with no scroll keeps them.
        tap("1 hour before")
        awaitText("weeks")
        repeat(10) { compose.mainClock.advanceTimeByFrame() }
        press("Done")
        until("the pickers still open") { BottomSheetService.shared.configurations().isEmpty() }
        tap("Save")
        until("Team Lunch not saved") { store.calendar.events.any { it.title == "Team Lunch" } }
        val saved = store.calendar.events.single { it.title == "Team Lunch" }
        assertEquals(team.id to Triple("email", "hours", 1), saved.teamId to saved.reminder)
        screen.tab("CALENDAR")
        awaitText("Team Lunch")

        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun calendarTabAndEventView() {
        val (activity, team) = signIn("cal-screen@example.com", "Hawks") { me, team ->
            CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = "Practice"; it.teamId = team.id; it.zone = ZoneId.systemDefault(); it.location = "Field 3"
                it.start = LocalDate.now().atTime(10, 0); it.end = LocalDate.now().atTime(11, 0)
                store.calendar.events.add(it)
            }
        }
        awaitText("Practice")
        // Back on the tab from another, the month (reloaded by each of the tab's loads at once) holds the event once.
        screen.tab("TEAMS")
        screen.tab("CALENDAR")
        val month = (SYModuleManager.shared.findModule("ProCalendarModule") as ProCalendarModule).getCalendarVM().currentMonthEventListVM as EventListViewModel
        until("the month still loading") { month.customScope.coroutineContext.job.children.none() && screen.showing("Practice") }
        assertEquals(listOf("Practice"), month.eventCollections.flatMap { c -> c.eventVMs.map { it.event?.title } })
        assertEquals(1, compose.onAllNodes(hasText("Practice")).fetchSemanticsNodes().size)
        // Printing is a pro feature; on the free plan the print button opens the paywall instead.
        val sheets = BottomSheetService.shared.configurations().size
        screen.tap(hasContentDescription("Print Calendar"))
        assertEquals(sheets + 1, BottomSheetService.shared.configurations().size)
        BottomSheetService.shared.closeAllSheets()
        tap("Practice")
        awaitText("Field 3")
        BottomSheetService.shared.closeAllSheets()

        // The FAB's "Create Game" opens the editor; a title and Save put the game on the team's calendar.
        activity.onActivity { NavigationService.shared.navigateTo("pro/event/create?teamId=${team.id}&type=game") }
        awaitText("Save")
        awaitText("Hawks")
        typeTitle("Derby")
        tap("Save")
        until("Derby not saved") { store.calendar.events.any { it.title == "Derby" } }
        assertEquals(team.id, store.calendar.events.singleOrNull { it.title == "Derby" && it.type == "game" }?.teamId)
        activity.close()
    }

    /** Signs in with team [teamName], whose event Practice today has what [set] gives it, and waits for the month to list it (a card tapped while the month reloads may be gone). */
    private fun signInWithPractice(email: String, teamName: String, set: (CalendarState.Event) -> Unit) = signIn(email, teamName) { me, team ->
        CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
            it.title = "Practice"; it.teamId = team.id; it.zone = ZoneId.systemDefault()
            it.start = LocalDate.now().atTime(10, 0); it.end = LocalDate.now().atTime(11, 0)
            set(it); store.calendar.events.add(it)
        }
    }.first.also {
        val month = (SYModuleManager.shared.findModule("ProCalendarModule") as ProCalendarModule).getCalendarVM().currentMonthEventListVM as EventListViewModel
        until("the month still loading") { month.customScope.coroutineContext.job.children.none() && screen.showing("Practice") }
    }

    /** The next activity the app started (a view intent handed to the phone). */
    private fun started() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /** The search the next started activity asks Google Maps for, once the app has started one. */
    private fun mapSearch(what: String): String? {
        var map: Intent? = null
        until(what) { started()?.takeIf { it.data?.host == "maps.google.com" }?.also { map = it } != null }
        return map!!.data!!.lastPathSegment
    }

    @Test
    fun aLocationTapOpensTheMap() {
        val place = "Court #4, Elm Park"
        val activity = signInWithPractice("cal-map@example.com", "Pumas") { it.location = place }
        // The location on the month's card, then in the event's Event Detail sheet, opens Google Maps on the whole location ('#' included).
        tap(place)
        assertEquals(place, mapSearch("no map from the card"))
        tap("Practice")
        until("no sheet") { compose.onAllNodes(hasText(place)).fetchSemanticsNodes().size > 1 }
        tap(place)
        assertEquals(place, mapSearch("no map from the sheet"))
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun theEventSheetShowsNewDetailsAfterSigningInAgain() {
        lateinit var e: CalendarState.Event
        val activity = signInWithPractice("cal-again@example.com", "Jays") { e = it; it.location = "Field 1" }
        tap("Practice")
        until("no sheet") { compose.onAllNodes(hasText("Field 1")).fetchSemanticsNodes().size > 1 }
        BottomSheetService.shared.closeAllSheets()
        // Practice moves to Gym 2 meanwhile; signed in again (as after an expired session), its sheet from the month pulled again shows that.
        synchronized(store) { e.location = "Gym 2" }
        logIn("cal-again@example.com")
        pullDown("Practice")
        awaitText("Gym 2")
        tap("Practice")
        until("the sheet shows no Gym 2") { compose.onAllNodes(hasText("Gym 2")).fetchSemanticsNodes().size > 1 }
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun anEventLinkOpensTheEventSheetWithItsBar() {
        lateinit var e: CalendarState.Event
        signInWithPractice("cal-event-link@example.com", "Owls") { e = it }.close()
        // An event's link, tapped on the phone, opens the app on the event in a full-screen sheet whose bar shows its title; the bar's close closes it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://teamhub.example/calendar?eventId=${e.id}"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val activity = ActivityScenario.launch<MainActivity>(link)
        until("no event sheet") { BottomSheetService.shared.configurations().isNotEmpty() }
        // The bar's close: the button at the top beside its title (the event's view below repeats the title, with no button beside it).
        val close = hasClickAction() and hasAnySibling(hasText("Practice", substring = false))
        until("no close beside the sheet's title closed it") {
            compose.onAllNodes(close, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull { it.boundsInRoot.bottom in 0f..300f }
                ?.let { n -> runCatching { compose.onNode(SemanticsMatcher("the bar's close") { it.id == n.id }, true).performClick() } }
            BottomSheetService.shared.configurations().isEmpty()
        }
        activity.close()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tap handler finds the link through the text's layout, where legacy graphics map no point into it
    fun aDetailsLinkOpensFromTheEventDetailSheet() {
        val activity = signInWithPractice("cal-link@example.com", "Ibis") { it.notes = "http://example.com/roster" }
        // A link in the event's Details opens in the browser (its link is marked a moment after it shows).
        tap("Practice")
        var opened: Intent? = null
        until("the link not opened") {
            screen.tapSpan("example.com/roster", "example.com/roster", unmerged = true)
            opened = started(); opened != null
        }
        assertEquals(Intent.ACTION_VIEW to "http://example.com/roster", opened!!.action to opened!!.dataString)
        BottomSheetService.shared.closeAllSheets()
        activity.close()
    }

    @Test
    fun gamesOnlyFilterLeavesTheGames() {
        val (activity, _) = signIn("cal-games@example.com", "Bisons") { me, team ->
            store.billingState.proUsers.add(me.id) // only a test records a paid plan: the filter sheet is the pro plan's
            (SYModuleManager.shared.findModule("ProCalendarModule") as ProCalendarModule).updateCalendarViewMode(CalendarViewMode.SIMPLE)
            listOf("Scouting" to "event", "Cup Final" to "game").forEach { (title, type) ->
                CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                    it.title = title; it.type = type; it.teamId = team.id; it.zone = ZoneId.systemDefault()
                    it.start = LocalDate.now().atTime(9, 0); it.end = LocalDate.now().atTime(10, 0)
                    store.calendar.events.add(it)
                }
            }
        }
        awaitText("Scouting")
        // The filter sheet's "Games Only" leaves the games in the day's list; off again, the events come back.
        screen.tap(hasContentDescription("Pro"), last = false)
        screen.tap(isToggleable())
        until("Scouting still listed") { !screen.showing("Scouting") && screen.showing("Cup Final") }
        screen.tap(isToggleable())
        awaitText("Scouting")
        BottomSheetService.shared.closeAllSheets()
        // A game added meanwhile is listed, beside the others, after a pull on the list.
        val cup = store.calendar.events.single { it.title == "Cup Final" }
        store.calendar.events.add(CalendarState.Event(UUID.randomUUID().toString(), cup.creatorId).also {
            it.title = "Semi Final"; it.type = "game"; it.teamId = cup.teamId; it.zone = cup.zone; it.start = cup.start; it.end = cup.end
        })
        pullDown("Scouting")
        awaitText("Semi Final")
        assertTrue(screen.showing("Scouting") && screen.showing("Cup Final"))
        activity.close()
    }

    /** Pulls the list down from [text], a move a frame (the pull's indicator takes each move in a frame), far past the pull that reloads it. */
    private fun pullDown(text: String) {
        val node = compose.onAllNodes(hasText(text))[0]
        node.performTouchInput { down(Offset(centerX, top)) }
        repeat(10) {
            node.performTouchInput { moveBy(Offset(0f, 40.dp.toPx())) }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        node.performTouchInput { up() }
    }

    /**
     * Signs in as a user on the pro plan (recorded by the test, as only a test records a paid plan) with team [teamName], whose
     * event Practice runs 10 to 11 AM and all-day event Holiday on the 15th of this month (a day the month shows once); picks the month's DETAIL view
     * with the header's second view button, and taps the 15th, which opens the day's sheet (its "MONTH YEAR" heading).
     */
    private fun openDaySheet(email: String, teamName: String): Pair<ActivityScenario<MainActivity>, CalendarState.Event> {
        val day = LocalDate.now().withDayOfMonth(15)
        BottomSheetService.shared.closeAllSheets() // a failed test before may have left its sheets open
        // Earlier tests end without logging out, which is what clears the pro calendar's per-session state (a pro user's calendar selection).
        val module = SYModuleManager.shared.findModule("ProCalendarModule") as ProCalendarModule
        module.onSessionEnd(null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        lateinit var e: CalendarState.Event
        val (activity, _) = signIn(email, teamName) { me, team ->
            store.billingState.proUsers.add(me.id)
            e = CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = "Practice"; it.teamId = team.id; it.zone = ZoneId.systemDefault()
                it.start = day.atTime(10, 0); it.end = day.atTime(11, 0)
                store.calendar.events.add(it)
            }
            store.calendar.events.add(CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
                it.title = "Holiday"; it.teamId = team.id; it.zone = ZoneId.systemDefault(); it.allDay = true
                it.start = day.atStartOfDay(); it.end = day.plusDays(1).atStartOfDay()
            })
        }
        // The header's view buttons (icons without a label) sit in the row of the filter button's "Pro" badge: list, DETAIL, week, day.
        until("the DETAIL view not picked") {
            module.getCalendarViewMode() == CalendarViewMode.DETAIL || false.also {
                runCatching {
                    val pro = compose.onAllNodes(hasContentDescription("Pro")).fetchSemanticsNodes().first().boundsInRoot
                    val id = compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
                        .filter { it.boundsInRoot.center.y in pro.top..pro.bottom + pro.height * 2 }.sortedBy { it.boundsInRoot.left }[1].id
                    compose.onNode(SemanticsMatcher("view button $id") { it.id == id }).performClick()
                }
            }
        }
        val heading = "${day.month.name} ${day.year}"
        screen.await("no day sheet") { screen.showing(heading) || false.also { runCatching { compose.onAllNodes(hasText("15") and hasClickAction()).onLast().performClick() } } }
        return activity to e
    }

    @Test
    fun theDaySheetShowsItsBarAndItsCloseClosesIt() {
        val (activity, _) = openDaySheet("cal-day-bar@example.com", "Egrets")
        // The DETAIL month's day sheet draws its bar (in the sheet's window, beside its heading): the title "Calendar" and,
        // before it, the close, which closes the sheet.
        val heading = "${LocalDate.now().month.name} ${LocalDate.now().year}"
        until("no \"Calendar\" bar on the day sheet") { compose.onAllNodes(hasText("Calendar") and hasAnyAncestor(hasAnyDescendant(hasText(heading))), true).fetchSemanticsNodes().isNotEmpty() }
        // The sheet's header shows the all-day Holiday once.
        val holiday = { compose.onAllNodes(hasText("Holiday", substring = true) and hasAnyAncestor(hasAnyDescendant(hasText(heading))), true).fetchSemanticsNodes().size }
        until("no Holiday on the day sheet") { holiday() > 0 }
        repeat(10) { compose.mainClock.advanceTimeByFrame() }
        assertEquals(1, holiday())
        screen.tapBefore("Calendar")
        until("the day sheet still open") { BottomSheetService.shared.configurations().isEmpty() && !screen.showing(heading) }
        activity.close()
    }

    @Test
    fun editFromTheDaySheetsEventDetailLeavesNoSheetOverTheEditor() {
        val (activity, e) = openDaySheet("cal-day-edit@example.com", "Grebes")
        // The day sheet's Practice (the last one: the sheet's window comes after the month's) opens its Event Detail over the day sheet.
        until("no Event Detail over the day sheet") {
            BottomSheetService.shared.configurations().size == 2 && screen.showing("Edit") || false.also { runCatching { compose.onAllNodes(hasText("Practice") and hasClickAction()).onLast().performClick() } }
        }
        // Its Edit opens the editor with no sheet left over it; the editor takes a new title and its Save.
        press("Edit")
        screen.on(editable and hasText("Practice"), "the editor's title") { it.performTextReplacement("Practice (moved)") }
        until("a sheet stays over the editor") { BottomSheetService.shared.configurations().isEmpty() }
        press("Save")
        awaitText("Notify all invitees of this change")
        press("Save")
        until("Practice (moved) not saved") { e.title == "Practice (moved)" }
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "calendar-screens-test")
            TestBackend.server
        }
    }
}
