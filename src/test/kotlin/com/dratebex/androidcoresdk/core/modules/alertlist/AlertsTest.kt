package com.dratebex.androidcoresdk.core.modules.alertlist

import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListViewModel
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.AlertService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInStore
import stubs.server.addAlert
import stubs.server.alertState
import stubs.server.contacts

/** Alerts, their badge, and notification settings (jobs J1-J3), signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val store get() = TestBackend.server.store
    private lateinit var me: StandInStore.User
    private lateinit var bob: StandInStore.User

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    private fun user(email: String) = store.createUser(email, null, null, null, null).also {
        it.confirmed = true
        it.firstName = email.substringBefore('@')
        it.lastName = "Test"
        store.setPassword(it, "secret1")
    }

    @Before
    fun signIn() {
        me = user("me${System.nanoTime()}@example.com")
        bob = user("bob${System.nanoTime()}@example.com")
        assertNull(call { SessionService.shared.login(userId = me.email, password = "secret1") })
    }

    @Test
    fun alertListShowsMarksReadAndAcceptsFriendRequest() {
        val alert = store.addAlert(me.id, "like", bob, mapOf("message" to "liked your post"))!!
        call { SessionService.shared.login(userId = bob.email, password = "secret1") }
        // Bob asks me to be his contact.
        call { com.dratebex.androidcoresdk.core.service.FriendService.shared.friendCreate(me.id) }
        assertNull(call { SessionService.shared.login(userId = me.email, password = "secret1") })

        val model = AlertListViewModel()
        call { model.onViewAppear() }
        assertEquals(listOf(alert.id), model.alerts.map { it.id })
        assertEquals(bob.id, model.friendRequests.single().createdById)

        call { model.onMarkAllReadTouchUp() }
        assertNotNull(alert.viewedAt)

        call { model.handleFriendRequestAction(model.friendRequests.single(), 0) }
        assertEquals("accepted", store.contacts.requests.last { it.toId == me.id }.status)
    }

    @Test
    fun teamInviteIsAcceptedFromTheList() {
        val team = store.createTeam("Hawks", owner = bob)
        store.invite(team, me.email!!)
        val model = AlertListViewModel()
        call { model.onViewAppear() }
        val invite = model.alerts.single { it.teamConfirmToken != null }
        assertNull(call { model.handleAlertAction(invite, 0) })
        assertTrue(team.members.any { it.userId == me.id })
        assertTrue(model.alerts.none { it.teamConfirmToken != null })
    }

    @Test
    fun unreadBadgeCountsAlertsAndRequests() {
        store.addAlert(me.id, "like", bob)
        store.addAlert(me.id, "comment", bob)
        assertEquals(2, call { AlertService.shared.updateUnreadAlerts(rememberLastAsOfDate = true) })
        // Counted since the last check: nothing new.
        assertEquals(0, call { AlertService.shared.updateUnreadAlerts() })
    }

    @Test
    fun optingOutOfAllAlertsSilencesNewOnes() {
        val model = NotificationSettingsViewModel()
        call { model.loadOptoutSettings() }
        assertTrue(model.alertSwitch.value)
        call { model.optOutAllAlerts(true) }
        assertEquals(true, store.alertState.optOuts[me.id]?.get("alerts"))
        assertNull(store.addAlert(me.id, "like", bob))
    }

    @Test
    fun teamNotificationsAreSilencedPerTeam() {
        val team = store.createTeam("Hawks", owner = bob).also { store.join(it, me, "player") }
        val teams = SYModuleManager.shared.findModule("SYTeamModule") as SYTeamModule
        call { teams.teamListViewModel.fetchTeams(refresh = true) }
        val model = NotificationSettingsViewModel()
        call { model.loadOptoutSettings() }
        call { model.optOutAllTeamNotifications(true, model.teamsSettings.single { it.team.id == team.id }) }
        assertNull(store.addAlert(me.id, "post", bob, mapOf("teamId" to team.id)))
        assertNotNull(store.addAlert(me.id, "post", bob))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "alerts-test")
            TestBackend.server
        }
    }
}
