package com.dratebex.androidcoresdk.core.modules.team

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import stubs.server.teamsState
import stubs.server.StandInStore
import stubs.server.CalendarState
import stubs.server.calendar
import stubs.server.contacts
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The team screens as signed-in users reach them: the team list, create, join by code, a team's page, members and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TeamScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun until(condition: () -> Boolean) = screen.await("timed out", done = condition)

    private fun shows(text: String) = screen.awaitText(text)

    private fun tap(text: String) = screen.tap(text)

    /** Runs [action] on the text field labelled [label] once it shows. */
    private fun field(label: String, action: (SemanticsNodeInteraction) -> Unit) =
        screen.on(hasSetTextAction() and hasText(label, substring = true), "field \"$label\"", action)

    private fun user(name: String) = store.createUser("$name@example.com", null, null, null, null).also {
        it.confirmed = true; it.firstName = name; it.lastName = "Doe"; store.setPassword(it, "secret1")
    }

    private fun launchAs(name: String): ActivityScenario<MainActivity> {
        // The passkey offer after a password login is the shell's (ShellScreensTest); marked as made, it stays out of these flows.
        if (Session.shared.currentUser != null) assertNull(call { UserService.shared.logout() })
        SYModuleManager.shared.modules.filterIsInstance<SYPasskeyModule>().forEach { it.hasBeenInvoked = true }
        assertNull(call { SessionService.shared.login(userId = "$name@example.com", password = "secret1") })
        compose.mainClock.autoAdvance = false
        val old = NavigationService.shared.navController
        val activity = ActivityScenario.launch(MainActivity::class.java)
        until { Session.shared.currentUser != null && NavigationService.shared.navController.let { it != null && it !== old } }
        return activity
    }

    /** Opens [route] once the signed-in graph holds it. */
    private fun open(activity: ActivityScenario<MainActivity>, route: String) = until {
        var ok = false
        activity.onActivity { ok = runCatching { NavigationService.shared.navController!!.navigate(route) }.isSuccess }
        ok
    }

    @Test
    fun teamListTeamPageAndSettings() {
        val me = store.createUser("ola@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Ola"; it.lastName = "Berg"; store.setPassword(it, "secret1")
        }
        val t = store.createTeam("Pumas", "team", me)
        store.calendar.events.add(CalendarState.Event(UUID.randomUUID().toString(), me.id).also {
            it.title = "Pumas practice"; it.teamId = t.id; it.zone = ZoneId.systemDefault()
            it.start = LocalDate.now().atTime(18, 0); it.end = LocalDate.now().atTime(19, 0)
        })
        assertNull(call { SessionService.shared.login(userId = "ola@example.com", password = "secret1") })
        val activity = ActivityScenario.launch(MainActivity::class.java)
        until { Session.shared.currentUser != null && NavigationService.shared.navController != null }

        tap("TEAMS")
        shows("Pumas")
        activity.onActivity { NavigationService.shared.navigateTo("team/${t.id}") }
        shows("MEMBERS")
        // The team's CALENDAR tab opens on this month, with the team's event.
        screen.tab("CALENDAR")
        shows("Pumas practice")
        activity.onActivity { NavigationService.shared.navigateTo("team/${t.id}/settings") }
        shows("Add Members")
        activity.close()
    }

    @Test
    fun createEditRegenerateCodeAndReorder() {
        val me = user("Ann")
        val pumas = store.createTeam("Pumas", "team", me)
        val activity = launchAs("Ann")
        tap("TEAMS")
        shows("Pumas")

        // The + menu's "Create Team", a name, a sport from its sheet, the initial settings, then skip inviting.
        screen.tap(hasContentDescription("Floating action button."))
        tap("Create Team")
        shows("Name your team")
        field("Team name") { it.performTextInput("Hawks") }
        tap("Select")
        tap("Hockey")
        tap("Next")
        tap("Create a Team")
        tap("Skip")
        val hawks = store.teams.single { it.name == "Hawks" }
        assertEquals("team" to 4, hawks.type to hawks.sportId)
        assertTrue(hawks.members.single().let { it.userId == me.id && it.isAdmin })
        shows("MEMBERS")

        // Team settings: edit the name, then regenerate the signup code.
        open(activity, "team/${hawks.id}/settings")
        tap("Edit Team Info")
        field("Hawks") { it.performTextClearance() }
        field("Team name") { it.performTextInput("Hawks United") }
        tap("Update")
        until { hawks.name == "Hawks United" }
        // The edit screen pops back to the settings list (its fade-out still takes taps until it is gone).
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        val oldCode = hawks.signupCode
        tap("Regenerate Team Signup Code")
        tap("Regenerate Code")
        until { hawks.signupCode != oldCode }

        // Back on the team list, drag the upper team's grip below the other; the new order is saved.
        open(activity, "teams")
        shows("Pumas")
        shows("Hawks United")
        repeat(30) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        val row = { id: String -> compose.onNode(hasClickAction() and hasText(store.team(id)!!.name)) }
        lateinit var order: List<String>
        until {
            runCatching {
                order = listOf(pumas.id, hawks.id).sortedBy { row(it).fetchSemanticsNode().boundsInRoot.top }
                row(order[0]).performTouchInput {
                    swipe(Offset(right - 32.dp.toPx(), centerY), Offset(right - 32.dp.toPx(), centerY + 200.dp.toPx()), 1500)
                }
            }.isSuccess
        }
        until { store.teamsState.sort[me.id] == order.reversed() }
        activity.close()
    }

    @Test
    fun joinByCodeChangeRoleAndLeave() {
        val admin = user("Eve")
        val bears = store.createTeam("Bears", "team", admin)
        val fay = user("Fay")
        var activity = launchAs("Fay")
        tap("TEAMS")
        tap("Join")
        shows("ACCESS CODE")
        field("Enter Team Code") { it.performTextInput(bears.signupCode) }
        shows("Bears")
        // Family asks for the player's info first; back from it keeps Family as the chosen role.
        tap("Choose Team Role")
        tap("Family")
        screen.tapUntil("Join") { screen.showing("Add another player") }
        until { !screen.showing("ACCESS CODE") }
        screen.tapSheetBar()
        until { !screen.showing("Player Info") && screen.showing("Family") }
        screen.tapUntil("Family") { screen.showing("Coach") }
        tap("Player")
        until { compose.onAllNodes(hasText("Join")).fetchSemanticsNodes().size > 1 }
        tap("Join")
        until { bears.members.any { it.userId == fay.id } }
        assertEquals("player", bears.members.single { it.userId == fay.id }.role)
        tap("Go to Team")
        shows("MEMBERS")
        activity.close()

        // The admin opens the MEMBERS tab and changes Fay's role from her row's menu.
        activity = launchAs("Eve")
        open(activity, "team/${bears.id}")
        tap("MEMBERS")
        shows("Fay")
        screen.tap(hasClickAction() and hasAnyAncestor(hasText("Fay", substring = true)), "the menu on Fay's row")
        tap("Change Team Role")
        tap("Family")
        until { bears.members.single { it.userId == fay.id }.role == "parent" }
        // The members' search leaves those whose name holds the text.
        field("Search members") { it.performTextInput("Fay") }
        until { !screen.showing("Eve Doe") }
        shows("Fay")
        activity.close()

        // Fay leaves the team from its settings.
        activity = launchAs("Fay")
        open(activity, "team/${bears.id}")
        shows("MEMBERS")
        open(activity, "team/${bears.id}/settings")
        tap("Leave Team")
        tap("Leave")
        until { bears.members.none { it.userId == fay.id } }
        activity.close()
    }

    /** A member's "Add Jersey Number" opens the sheet with its bar; numbers typed for two members are saved by the bar's Save, which closes the sheet. */
    @Test
    fun jerseyNumbersTypedForTwoMembersAreSavedFromTheSheetsBar() {
        val ned = user("Ned")
        val hornets = store.createTeam("Hornets", "team", ned)
        val (oz, pam) = listOf(user("Oz"), user("Pam")).onEach { store.join(hornets, it, "player") }
        val activity = launchAs("Ned")
        open(activity, "team/${hornets.id}")
        tap("MEMBERS")
        screen.tap(hasClickAction() and hasAnyAncestor(hasText("Oz", substring = true)), "the menu on Oz's row")
        tap("Add Jersey Number")
        shows("Add Jersey Numbers")
        /** Types [number] in the field level with [name] in the sheet (the window drawn last that shows the name). */
        fun jersey(name: String, number: String) = screen.await("no jersey field on $name's row") {
            fun SemanticsNode.window(): SemanticsNode = parent?.window() ?: this
            val label = compose.onAllNodes(hasText(name, substring = false)).fetchSemanticsNodes().lastOrNull()
            val field = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().firstOrNull {
                label != null && it.window().id == label.window().id && it.boundsInRoot.center.y in label.boundsInRoot.top..label.boundsInRoot.bottom
            }
            field != null && runCatching { compose.onNode(SemanticsMatcher("node ${field.id}") { it.id == field.id }).performTextInput(number) }.isSuccess
        }
        jersey("Oz Doe", "7")
        jersey("Pam Doe", "11")
        tap("Save")
        until { store.teamsState.jerseyNumbers.let { it[hornets.id to oz.id] == "7" && it[hornets.id to pam.id] == "11" } }
        screen.await("the jersey numbers sheet stays open") { !screen.showing("Add Jersey Numbers") }
        activity.close()
    }

    @Test
    fun cancelClosesTheSettingsAlerts() { // Cancel on regenerate, convert and leave changes nothing
        val jo = user("Jo")
        val wolves = store.createTeam("Wolves", "team", jo)
        store.join(wolves, user("Kit"), "coach").members.last().isAdmin = true // a second admin lets Jo leave
        val code = wolves.signupCode
        val activity = launchAs("Jo")
        open(activity, "team/${wolves.id}")
        shows("MEMBERS")
        tap("MEMBERS")
        shows("Kit Doe")
        open(activity, "team/${wolves.id}/settings")
        until { !screen.showing("Kit Doe") }
        for ((item, title) in listOf("Regenerate Team Signup Code" to "signup code?", "Convert Team to Group" to "to a Group?", "Leave Team" to "Leave team?")) {
            tap(item)
            screen.cancel(title)
        }
        assertEquals(listOf(code, "team", 2), listOf(wolves.signupCode, wolves.type, wolves.members.size))
        // The settings' back arrow returns to the team's page on the tab it was left on.
        val arrow = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        screen.tapTopBar("not back on the team's page", { it.first(arrow) }) { !screen.showing("Edit Team Info") }
        shows("Kit Doe")
        activity.close()
    }

    @Test
    fun removeAndLeaveCloseTheirAlerts() {
        val kim = user("Kim")
        val lions = store.createTeam("Lions", "team", kim)
        val (lee, max) = listOf(user("Lee"), user("Max")).onEach { store.join(lions, it, "player") }

        /** [who] picks [item] in [member]'s row menu on the MEMBERS tab and confirms; the member goes, and the alert [title] too. */
        fun rowMenu(who: String, member: StandInStore.User, item: String, confirm: String, title: String) {
            val activity = launchAs(who)
            open(activity, "team/${lions.id}")
            tap("MEMBERS")
            screen.tap(hasClickAction() and hasAnyAncestor(hasText(member.firstName!!, substring = true)), "the menu on ${member.firstName}'s row")
            tap(item)
            tap(confirm)
            until { lions.members.none { it.userId == member.id } }
            screen.await("\"$title\" stays") { !screen.showing(title) }
            activity.close()
        }
        rowMenu("Kim", lee, "Remove from Team", "Remove", "REMOVE FROM TEAM?")
        rowMenu("Max", max, "Leave Team", "Leave", "LEAVE TEAM?")
        // Lee and Max are gone, the admin stays.
        assertEquals(listOf(kim.id), lions.members.map { it.userId })
    }

    @Test
    fun largeTeamEventsInviteTheWholeTeam() {
        val coach = user("Gil")
        val giants = store.createTeam("Giants", "team", coach)
        repeat(StandInStore.Team.LARGE_TEAM) { store.join(giants, user("Extra$it"), "player") }
        val kickoff = CalendarState.Event(UUID.randomUUID().toString(), coach.id).also {
            it.title = "Giants kickoff"; it.teamId = giants.id; it.zone = ZoneId.systemDefault()
            it.start = LocalDate.now().atTime(12, 0); it.end = LocalDate.now().atTime(13, 0)
            store.calendar.events.add(it)
        }
        val activity = launchAs("Gil")
        screen.tab("TEAMS")
        shows("Giants")
        // A large team's event editor picks no recipients, and its event lists no attendance.
        open(activity, "pro/event/create?teamId=${giants.id}&type=event")
        screen.await("the editor's calendar not Giants") { screen.showing("TITLE") && screen.showing("Giants") && !screen.showing("Select a calendar") }
        assertTrue(!screen.showing("RECIPIENTS"))
        open(activity, "event/${kickoff.id}")
        shows("Giants kickoff")
        assertTrue(!screen.showing("ATTENDANCE"))
        activity.close()
    }

    @Test
    fun anAdminStartsATeamChatFromTheTeamPage() {
        val hal = user("Hal")
        val owls = store.createTeam("Owls", "team", hal)
        val ivy = user("Ivy").also { store.join(owls, it, "player") }
        val activity = launchAs("Hal")
        open(activity, "team/${owls.id}")
        shows("MEMBERS")
        // The chat button opens the member picker of this team; its back arrow closes the sheet, and Start creates the chat with its members and opens it.
        screen.tap(hasContentDescription("Floating action button."))
        shows("Ivy Doe")
        screen.tapBefore("New Team/Group Chat")
        until { !screen.showing("New Team/Group Chat") }
        screen.tap(hasContentDescription("Floating action button."))
        shows("Ivy Doe")
        // The sheet's bar is the last sheet's (its Start too) until the picker sets its own; Start is on once the members are picked.
        repeat(30) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        until { compose.onAllNodes(hasText("Start") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Start")
        val chats = TestBackend.server.chatResolvers.data.chats
        until { chats.any { it.teamId == owls.id } }
        val c = chats.single { it.teamId == owls.id }
        assertEquals("team" to setOf(hal.id, ivy.id), c.type to c.members.toSet())
        until { NavigationService.shared.navController?.currentBackStackEntry?.arguments?.getString("chatId") == c.id }
        until { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }
        activity.close()
    }

    /** A team's admin removes its cover from the banner on its page: the server drops the team's cover, not the admin's own. */
    @Test
    fun anAdminRemovesTheTeamsCover() {
        val uma = user("Uma")
        val kites = store.createTeam("Kites", "team", uma)
        kites.images["coverImage"] = store.createUpload(uma, "kites.jpg", "image/jpeg", null, emptyList(), 1).id
        store.contacts.images[uma.id to "coverImage"] = store.createUpload(uma, "uma.jpg", "image/jpeg", null, emptyList(), 1).id
        val activity = launchAs("Uma")
        tap("TEAMS")
        tap("Kites")
        until { SYCache.shared.getTeam(kites.id)?.coverImageUrl?.value != null }
        // The banner is the page's 250dp-high click area; it is tapped beside the avatar, above the page's panel.
        val banner = SemanticsMatcher("the banner") { it.config.contains(SemanticsActions.OnClick) && it.size.height == with(compose.density) { 250.dp.roundToPx() } }
        until { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(banner)[0].performTouchInput { click(percentOffset(0.15f, 0.4f)) }
        tap("Remove Cover Image")
        until { kites.images["coverImage"] == null }
        assertTrue(uma.id to "coverImage" in store.contacts.images)
        activity.close()
    }

    /** An address typed in PLAYERS and then cleared is not invited; the one left in COACHES is, by Review and Done. */
    @Test
    fun aClearedEmailFieldInvitesNoOne() {
        val rae = user("Rae")
        val otters = store.createTeam("Otters", "team", rae)
        val activity = launchAs("Rae")
        open(activity, "team/${otters.id}")
        shows("MEMBERS")
        open(activity, "team/${otters.id}/settings")
        tap("Add Members")
        tap("Add Members via Email")
        /** Runs [action] on the [i]th of the three fields: PLAYERS, COACHES, FAMILY. */
        fun email(i: Int, action: (SemanticsNodeInteraction) -> Unit) = screen.await("no email field $i") {
            val fields = compose.onAllNodes(hasSetTextAction())
            fields.fetchSemanticsNodes().size == 3 && runCatching { action(fields[i]) }.isSuccess
        }
        val amy = hasSetTextAction() and hasText("amy@example.com")
        email(0) { it.performTextInput("amy@example.com") }
        until { compose.onAllNodes(amy).fetchSemanticsNodes().isNotEmpty() }
        email(0) { it.performTextClearance() }
        until { compose.onAllNodes(amy).fetchSemanticsNodes().isEmpty() }
        email(1) { it.performTextInput("bob@example.com") }
        until { compose.onAllNodes(hasText("Review") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Review")
        shows("TOTAL: 1")
        tap("Done")
        until { otters.invites.isNotEmpty() }
        assertEquals(listOf("bob@example.com"), otters.invites.values.toList())
        activity.close()
    }

    /** The access code screen of a team deleted meanwhile shows the server's error, not the loading box. */
    @Test
    fun aFailedAccessCodeFetchShowsItsError() {
        val sal = user("Sal")
        val rams = store.createTeam("Rams", "team", sal)
        val activity = launchAs("Sal")
        open(activity, "team/${rams.id}")
        shows("MEMBERS")
        open(activity, "team/${rams.id}/settings")
        tap("Add Members")
        shows("Add Members via Team Access Code")
        store.teams.remove(rams)
        tap("Add Members via Team Access Code")
        shows("Team not found")
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "team-screens-test")
            TestBackend.server
        }
    }
}
