/*
 * Tests the team and group view models against the test backend's in-memory store: the team list
 * and its order, creating, joining by code or link, the team page, member roles and numbers,
 * invitations and alerts, post-alert opt-outs, large-team limits, settings and team files. Each
 * test creates users and teams directly in the store, signs one in through SessionService, calls a
 * view model, then reads the store or the view model's state. waitFor drives background work by
 * idling Robolectric's main looper until a condition holds, and call blocks on suspend functions.
 * The backend is created once for the class after ANDROID_ID is set, and every test reaches it
 * through the store getter.
 */
package com.dratebex.androidcoresdk.core.modules.team

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListViewModel
import com.dratebex.androidcoresdk.core.modules.sypost.PostingTargetValidator
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingType
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.TeamCreatingViewModel
import com.dratebex.androidcoresdk.core.modules.team.teamJoin.view.TeamJoinViewModel
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamFile.TeamFileViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamList.TeamListViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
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
import stubs.server.StandInStore
import stubs.server.alertState
import stubs.server.teamsState

/** Teams and groups: the view models the team screens call, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the current server's store from
     * TestBackend.
     */
    private val store get() = TestBackend.server.store

    /**
     * Polls the condition for up to 10 seconds. Each pass idles the Robolectric main looper, so
     * work posted to the main thread runs, then sleeps 5 ms so other threads can move. Once the
     * deadline passes, check throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun user(name: String): StandInStore.User =
        store.createUser("$name@example.com", null, null, null, null).also {
            it.confirmed = true
            it.firstName = name
            it.lastName = "Doe"
            store.setPassword(it, "secret1")
        }

    /**
     * Creates the user and logs in as them; the login must return no error.
     */
    private fun signIn(name: String): StandInStore.User =
        user(name).also { assertNull(call { SessionService.shared.login(userId = "$name@example.com", password = "secret1") }) }

    /**
     * Looks the team module up by name in the module manager; the cast fails if something else is
     * registered under that name.
     */
    private fun teamModule() = SYModuleManager.shared.findModule("SYTeamModule") as SYTeamModule

    /**
     * Sets a Compose text field's value through SYAnnotatedString, as typing in it would.
     */
    private fun type(field: androidx.compose.runtime.MutableState<TextFieldValue>, text: String) =
        SYAnnotatedString.updateTextFieldValue(field, text)

    @Test
    fun listsTeamsAndKeepsTheirOrder() {
        val me = signIn("ann")
        val a = store.createTeam("Alpha", "team", me)
        val b = store.createTeam("Bravo", "group", me)
        val vm = TeamListViewModel()
        assertNull(call { vm.fetchTeams() })
        assertEquals(listOf("Alpha", "Bravo"), vm.teams.value.map { it.name.value })

        // With two teams, moving index 0 to 1 swaps them, so the user's saved order becomes
        // [Bravo, Alpha]. A fresh view model then has to read that order back from the server.
        vm.reorderTeam(0, 1)
        waitFor { store.teamsState.sort[me.id] == listOf(b.id, a.id) }
        val again = TeamListViewModel()
        again.refreshTeams()
        waitFor { again.teams.value.map { it.id } == listOf(b.id, a.id) }
    }

    @Test
    fun createsATeamWithSportAndInitialSettings() {
        val me = signIn("bob")
        val vm = TeamCreatingViewModel(isTeamType = true)
        vm.onAppear()
        type(vm.teamNameField.inputText, "Hawks")
        // With only a name the form is invalid; choosing a sport fetched from the server makes it
        // valid.
        assertFalse(vm.isFormValid())
        vm.selectedSport = call { TeamService.shared.getSports() }.first { it.name == "Hockey" }
        assertTrue(vm.isFormValid())

        // createTeam returns the new team, and its id must find the team in the store.
        val team = call { vm.createTeam() }
        val stored = store.team(team?.id)!!
        assertEquals("Hawks" to "team", stored.name to stored.type)
        assertEquals(4, stored.sportId)
        // The creator is the only member and is an admin.
        assertTrue(stored.members.single().let { it.userId == me.id && it.isAdmin })

        // Only onlyAdminCanPost is ticked. The settings reach the server in the background, and
        // the other two fields checked come back as approval on and open chat off.
        vm.initialOnlyAdminCanPost.value = SYCheckboxStatus.Selected
        assertNull(vm.applyInitialTeamSettings())
        waitFor { stored.onlyAdminCanPost }
        assertTrue(stored.postsRequireApproval)
        assertFalse(stored.anyoneCanChat)
    }

    @Test
    fun joinsATeamByItsCodeWithTheChosenRole() {
        val me = signIn("cat")
        val t = store.createTeam("Owls", "team", user("coachy"))

        // The code is checked as soon as the view model is built; waitFor lets that lookup finish
        // before the field turns invalid with the server's message.
        val wrong = TeamJoinViewModel("ZZZZZZZZ")
        waitFor { wrong.accessCodeField.validationStatus.value == SYTextFieldValidationStatus.Invalidated }
        assertEquals("INVALID SIGNUP CODE", wrong.accessCodeField.statusMessage.value)

        // With a real code the team is fetched, and its name becomes the field's status message.
        val vm = TeamJoinViewModel(t.signupCode)
        waitFor { vm.team != null }
        assertEquals("Owls", vm.accessCodeField.statusMessage.value)
        // The role typed as Family is stored by the server as parent.
        type(vm.teamMemberRoleField.inputText, "Family")
        assertTrue(vm.isFormValid)
        assertNull(call { vm.joinTeam() })
        assertEquals("parent", t.members.single { it.userId == me.id }.role)
        // The team module hears of the join and lists the team.
        waitFor { teamModule().teamListViewModel.findTeam(t.id) != null }

        // An invitation link opened while signed in joins its team.
        val other = store.createTeam("Doves", "group", user("dove"))
        // The invitation token from the store is appended to a join link; deeplinkFrom has to
        // parse it and forwardDeeplink has to accept it, after which the team module lists the
        // team and the user is a member.
        val link = "https://www.teamhub.example/group/join.html?token=" + store.invite(other, "cat@example.com")
        assertTrue(SYLinkingService.shared.forwardDeeplink(SYLinkingService.shared.deeplinkFrom(link)!!))
        waitFor { teamModule().teamListViewModel.findTeam(other.id) != null }
        assertTrue(other.members.any { it.userId == me.id })
    }

    @Test
    fun teamPageShowsTheTeamAndTheSettingsCallToAction() {
        val me = signIn("dan")
        val t = store.createTeam("Lions", "team", me)
        val vm = TeamViewModel(t.id, ProfileOwnerTeam(t.id))
        assertNull(call { vm.getTeam() })
        assertEquals("Lions", vm.team?.name?.value)
        // After onAppear the team's admin is offered the new-team settings prompt; closing it is
        // recorded on the server for the (team, user) pair.
        call { vm.onAppear() }
        assertTrue(vm.showNewTeamSettingsCTA)
        vm.handleOnCloseNewTeamSettingsCTA()
        waitFor { (t.id to me.id) in store.teamsState.settingsClosed }
    }

    @Test
    fun adminChangesRolesNumbersAndRemovesMembers() {
        val me = signIn("eve")
        val t = store.createTeam("Bears", "team", me)
        val fay = user("fay")
        store.join(t, fay, "player")
        val vm = TeamViewModel(t.id, ProfileOwnerTeam(t.id))
        assertNull(call { vm.getTeam() })
        call { vm.onAppear() }
        // The MEMBERS tab lists the data source, which the page refreshes after each change.
        val shown = vm.teamMemberListDataSource!!
        val stored = t.members.single { it.userId == fay.id }

        // Opens the change-role sheet for the only player; the Family button is found in the last
        // bottom-sheet configuration and its action is invoked, as a tap would.
        vm.showChangeRoleView(shown.players.single())
        BottomSheetService.shared.configurations().last().buttons.single { it.menuLabel == "Family" }.action()
        // The server stores the role as parent, and after its refresh the data source lists the
        // member among parents.
        waitFor { stored.role == "parent" && shown.parents.isNotEmpty() }

        vm.setMemberPhotographer(shown.parents.single(), true)
        // The photographer role is kept on the server per member id and also shows on the member
        // in the data source.
        waitFor { "photographer" in store.teamsState.adminRoles[stored.id].orEmpty() && "photographer" in shown.parents.single().adminRoles }

        // The number is set on the view model's member state, then setJerseyNumber sends it; the
        // server keys numbers by (team id, user id).
        vm.team!!.findTeamMemberById(fay.id)!!.jerseyNumber.value = "7"
        assertNull(call { vm.setJerseyNumber() })
        assertEquals("7", store.teamsState.jerseyNumbers[t.id to fay.id])

        // confirmRemoveMember only raises an alert; invoking the alert's primary button is what
        // removes the member.
        vm.confirmRemoveMember(vm.team!!.findTeamMemberById(fay.id)!!)
        AlertViewService.shared.configuration.value!!.primaryButtonHandler!!.invoke()
        waitFor { t.members.none { it.userId == fay.id } }
    }

    @Test
    fun invitesMembersByEmail() {
        val me = signIn("gus")
        val t = store.createTeam("Foxes", "team", me)
        val known = user("hal")
        val vm = AddTeamMemberViewModel(call { TeamService.shared.getTeam(t.id) }!!)
        assertEquals(t.signupCode, call { TeamService.shared.getSignupCode(t.id) })
        // Two comma-separated addresses go into the players field: one belongs to an existing user
        // and one to no one. parseEmail reads them for the role player.
        type(vm.playersField.inputText, "hal@example.com, new@example.com")
        vm.parseEmail("player")
        // done starts as a non-null error, so waitFor cannot pass until the callback has run with
        // null.
        var done: Error? = Error("not called")
        vm.sendInviteViaEmail { done = it }
        waitFor { done == null }
        // Both addresses are invited, and only the existing user also gets an alert that carries
        // the team's id.
        assertEquals(setOf("hal@example.com", "new@example.com"), t.invites.values.toSet())
        assertEquals(t.id, store.alertState.alerts.single { it.userId == known.id }.fields["teamId"])
    }

    @Test
    fun acceptsAndDeclinesTeamInvitationsInAlerts() {
        val admin = signIn("lea")
        val a = store.createTeam("Ravens", "team", admin)
        val b = store.createTeam("Crows", "team", admin)
        val me = user("max")
        // The admin adds the same address to two teams through the positional lists, with the
        // address in the second list; each call returns the string success.
        assertEquals("success", call { TeamService.shared.setTeamAddMembers(a.id, arrayListOf(), arrayListOf("max@example.com"), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()) })
        assertEquals("success", call { TeamService.shared.setTeamAddMembers(b.id, arrayListOf(), arrayListOf("max@example.com"), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()) })

        // Logging in as the invited user makes the alert list that user's.
        assertNull(call { SessionService.shared.login(userId = "max@example.com", password = "secret1") })
        val vm = AlertListViewModel()
        assertNull(call { vm.fetchAlerts(true) })
        // Finds a team's invitation alert; single() fails if there is none or more than one.
        val invite = { team: StandInStore.Team -> vm.alerts.single { it.teamId == team.id } }
        // Action 0 on the first invitation makes the user a member. Action 1 on the second leaves
        // its team with no invites and without the user.
        assertNull(call { vm.handleAlertAction(invite(a), 0) })
        assertTrue(a.members.any { it.userId == me.id })
        assertNull(call { vm.handleAlertAction(invite(b), 1) })
        assertTrue(b.invites.isEmpty() && b.members.none { it.userId == me.id })
    }

    @Test
    fun optsOutOfATeamsPostAlerts() {
        // The user is created without a login, so the team can be made first and exist when the
        // session starts.
        val me = user("ned")
        val t = store.createTeam("Eagles", "team", me)
        assertNull(call { SessionService.shared.login(userId = "ned@example.com", password = "secret1") })
        val module = teamModule()
        // Session start refreshes the module's team list in the background (emptied, then refetched):
        // wait for that refresh to hold the team, not for a fetch of our own that it would then empty.
        waitFor { module.findTeam(t.id) != null && !module.teamListViewModel.fetchingInProgress }
        // Turns on the postAlerts opt-out for this team. Reading the settings back shows new-post
        // alerts off and new-comment alerts still on.
        assertNull(call { module.updateOptoutSetting("postAlerts", t.id, true) })
        val setting = call { module.fetchOptOutInfo() }!!.teamsSettings!!.single { it.team.id == t.id }
        assertFalse(setting.alertNewPosts.value)
        assertTrue(setting.alertNewComments.value)
    }

    @Test
    fun largeTeamsHaveNoTeamChatAndNoPolls() {
        // Plain Team objects that never reach the server, differing only in isLargeTeam.
        val big = Team("Big").apply { isLargeTeam = true; canTeamChat = true; isAdmin = true }
        val small = Team("Small").apply { isLargeTeam = false; canTeamChat = true; isAdmin = true }
        val determiner = teamModule().teamFeatureDeterminer
        assertFalse(determiner.canTeamChat(big))
        assertTrue(determiner.canTeamChat(small))
        // The last registered module that is a PostingTargetValidator is used; isTask for a poll
        // is false on the large team and true on the small one.
        val validator = SYModuleManager.shared.modules.last { it is PostingTargetValidator } as PostingTargetValidator
        assertFalse(validator.isTask(PostingType.Poll, big))
        assertTrue(validator.isTask(PostingType.Poll, small))
    }

    @Test
    fun settingsResetCodeConvertLeaveAndDelete() {
        val me = signIn("ivy")
        val t = store.createTeam("Wolves", "team", me)
        val vm = TeamSettingsViewModel(call { TeamService.shared.getTeam(t.id) })
        val old = t.signupCode
        // The new code is returned, held by the store and different from the old one.
        val code = call { vm.resetTeamSignupCode() }
        assertEquals(t.signupCode, code)
        assertTrue(code != old)

        // Converting changes the stored type to group.
        assertNull(call { vm.convertTeamToGroup() })
        assertEquals("group", t.type)

        val joe = user("joe")
        store.join(t, joe, "player")
        // As a plain member, deleteTeam returns an error while leaveTeam succeeds and removes the
        // member.
        assertNull(call { SessionService.shared.login(userId = "joe@example.com", password = "secret1") })
        assertNotNull(call { TeamSettingsViewModel(TeamService.shared.getTeam(t.id)).deleteTeam() })
        assertNull(call { TeamSettingsViewModel(TeamService.shared.getTeam(t.id)).leaveTeam() })
        assertTrue(t.members.none { it.userId == joe.id })

        // Back as the admin, deleteTeam succeeds and the store no longer finds the team.
        assertNull(call { SessionService.shared.login(userId = "ivy@example.com", password = "secret1") })
        assertNull(call { vm.deleteTeam() })
        assertNull(store.team(t.id))
    }

    @Test
    fun listsAndDeletesTeamFiles() {
        val me = signIn("kim")
        val t = store.createTeam("Sharks", "team", me)
        val up = store.createUpload(me, "plan.pdf", "application/pdf", 3, emptyList(), 1)
        // The upload is attached to the team by its id; the call must return no error.
        assertNull(call { TeamService.shared.addTeamFile(t.id, listOf(up.id)) })
        val vm = TeamFileViewModel(team = call { TeamService.shared.getTeam(t.id) })
        var done: Error? = Error("not called")
        // Once the files are fetched they show by file name; deleteFile runs in the background
        // until the server's file list is empty.
        vm.fetchFiles(true) { done = it }
        waitFor { done == null }
        assertEquals(listOf("plan.pdf"), vm.files.map { it.fileName })
        vm.deleteFile(vm.files.single())
        waitFor { store.teamsState.files.isEmpty() }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // ANDROID_ID is set before the backend is first read; reading TestBackend.server
            // creates it once for the class.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "team-test")
            TestBackend.server
        }
    }
}
