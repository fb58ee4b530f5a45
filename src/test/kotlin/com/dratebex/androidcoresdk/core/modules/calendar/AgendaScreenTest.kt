package com.dratebex.androidcoresdk.core.modules.calendar

import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.call
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.AgendaView
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarWearOS
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.service.session.SessionService
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.CalendarState
import stubs.server.calendar
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.UUID

/** The watch agenda, composed as its own program would (its own root, a NavHost), lists the coming events and opens one.
 *  The watch's month calendar (CalendarContainer's on a watch), composed so too, shows this month and its menu. */
@RunWith(RobolectricTestRunner::class)
class AgendaScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val screen = ScreenDriver(compose)
    private val store get() = TestBackend.server.store

    @Test
    fun agendaListsComingEventsAndOpensOne() {
        val me = store.createUser("agenda@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Ada"; it.lastName = "Gen"; store.setPassword(it, "secret1")
        }
        val tomorrow = LocalDate.now().plusDays(1)
        fun event(title: String, hour: Int) = CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
            it.title = title; it.zone = ZoneId.systemDefault()
            it.start = tomorrow.atTime(hour, 0); it.end = tomorrow.atTime(hour + 1, 0)
            store.calendar.events.add(it)
        }
        event("Laps", 7).repeat = CalendarState.Repeat("daily", 1, emptyList(), true, null, 2)
        val brunch = event("Owl Brunch", 9)
        assertNull(call { SessionService.shared.login(userId = "agenda@example.com", password = "secret1") })

        compose.mainClock.autoAdvance = false
        lateinit var nav: NavHostController
        // Not the rule's setContent: its wait for idle must not fall while the agenda's load lands (below).
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = "agenda") {
                    composable("agenda") { AgendaView(nav) }
                    composable("event/{eventId}") { androidx.wear.compose.material.Text("event ${it.arguments?.getString("eventId")}") }
                }
            }
        }
        // The agenda loads on an IO thread, which re-sorts the shown list after clearing its loading flag. A list change
        // that lands inside a wait for idle (no frame comes there while the test drives the clock) leaves the watch
        // list's auto-centering spacer waiting on a frame: Compose never idles. So frames only until the load is over.
        val agenda = (SYModuleManager.shared.findModule("SYCalendarModule") as SYCalendarModule).agendaVM
        var frames = 0
        screen.await("the agenda's load not over") {
            agenda.initialLaunch && !agenda.fetchInProgress && agenda.viewModelScope.coroutineContext.job.children.none() && frames++ >= 10
        }
        screen.awaitText("Laps")
        screen.awaitText("Owl Brunch")
        screen.tap("Owl Brunch")
        screen.awaitText("event ${brunch.id}")
        assertEquals("event/{eventId}", nav.currentDestination?.route)
    }

    @Test
    fun watchMonthCalendarShowsTheMonthAndItsMenu() {
        store.createUser("month@example.com", null, null, null, null).also { it.confirmed = true; store.setPassword(it, "secret1") }
        assertNull(call { SessionService.shared.login(userId = "month@example.com", password = "secret1") })
        val calendar = SYModuleManager.shared.findModule("SYCalendarModule") as SYCalendarModule
        val events = SYModuleManager.shared.findModule("SYCalendarUIModule") as CustomCalendarInterface

        compose.mainClock.autoAdvance = false
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = "calendar") {
                    composable("calendar") { CalendarWearOS(calendar.getCalendarState(null), events, nav) }
                    composable("event/create") { androidx.wear.compose.material.Text("new event") }
                }
            }
        }
        val month = YearMonth.now()
        screen.awaitText("${month.month.name} ${month.year}")
        // The menu opens from the page's "+" (an image without a text or a description).
        screen.tap(SemanticsMatcher("the + button") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        })
        screen.awaitText("Refresh")
        screen.tap("Create an event")
        screen.awaitText("new event")
        assertEquals("event/create", nav.currentDestination?.route)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "agenda-screen-test")
            TestBackend.server
        }
    }
}
