/*
 * Drives the SDK's alert list, unread badge, notification opt-outs and push handling under
 * Robolectric, with a real sign-in against TestBackend's server store. Before each test, signIn
 * makes two fresh confirmed users and logs in as me, so every test starts in me's session with bob
 * as the other party. The companion's @BeforeClass sets the device's ANDROID_ID and brings
 * TestBackend.server up once for the class. Tests seed the store directly (addAlert, createTeam,
 * invite), run view-model or service calls through call, then check both view-model state and the
 * store's records. Push tests hand RemoteMessages to FCMService and use waitFor to pump the main
 * looper until the asynchronous work lands.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist

import com.dratebex.androidcoresdk.core.service.User.UserService
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.modules.alertlist.view.AlertListViewModel
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.NotificationSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.AlertService
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMService
import com.dratebex.androidcoresdk.core.service.pushnotification.PushNotificationService
import com.dratebex.androidcoresdk.core.service.ApplicationService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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

/**
 * Alerts, their badge and notification settings; push: token registration, a push in front and
 * behind, and the screen a tapped push opens; signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * These are getters, so the store, the application and the push module are looked up each time
     * a test uses them, after the companion has brought the server up.
     */
    private val store get() = TestBackend.server.store
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A missing module, or one of another type, makes this cast throw and fails the test.
     */
    private val push get() = SYModuleManager.shared.findModule("SYPushNotificationModule") as SYPushNotificationModule
    /**
     * Both are set anew by signIn before every test, so no test reads them uninitialized.
     */
    private lateinit var me: StandInStore.User
    private lateinit var bob: StandInStore.User

    private fun user(email: String) = store.createUser(email, null, null, null, null).also {
        it.confirmed = true
        it.firstName = email.substringBefore('@')
        it.lastName = "Test"
        store.setPassword(it, "secret1")
    }

    /**
     * Polls condition for up to five seconds and runs the main looper's queued tasks between
     * checks so posted work can finish. It returns quietly on timeout, which leaves the assertion
     * that follows to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A push as the push service hands it over: its "data" entry wraps the app's fields. */
    private fun message(title: String, body: String, vararg data: Pair<String, String>) = RemoteMessage.Builder("app@push")
        .setData(mapOf("title" to title, "body" to body, "data" to """{"data":${org.json.JSONObject(data.toMap())}}"""))
        .build()

    @Before
    fun signIn() {
        // The nanoTime suffix gives each test new e-mails, so they don't clash with users that
        // earlier tests made on the same server.
        me = user("me${System.nanoTime()}@example.com")
        bob = user("bob${System.nanoTime()}@example.com")
        // A null result from login means the sign-in succeeded; the same pattern asserts success
        // for other calls below.
        assertNull(call { SessionService.shared.login(userId = me.email, password = "secret1") })
    }

    @Test
    fun alertListShowsMarksReadAndAcceptsFriendRequest() {
        // addAlert returns null when the alert is refused, as the opt-out tests show, hence the
        // !!.
        val alert = store.addAlert(me.id, "like", bob, mapOf("message" to "liked your post"))!!
        // Switches to bob's session so that the friend request goes from bob to me, then signs
        // back in as me so the list loads my alerts.
        call { SessionService.shared.login(userId = bob.email, password = "secret1") }
        // Bob asks me to be his contact.
        call { com.dratebex.androidcoresdk.core.service.FriendService.shared.friendCreate(me.id) }
        assertNull(call { SessionService.shared.login(userId = me.email, password = "secret1") })

        val model = AlertListViewModel()
        call { model.onViewAppear() }
        // The list holds exactly the seeded alert, while the friend request appears separately in
        // friendRequests with bob as its creator.
        assertEquals(listOf(alert.id), model.alerts.map { it.id })
        assertEquals(bob.id, model.friendRequests.single().createdById)

        // Mark-all-read has to reach the store, where it sets viewedAt on the alert's record.
        call { model.onMarkAllReadTouchUp() }
        assertNotNull(alert.viewedAt)

        // The test expects action index 0 on a friend request to accept it, which the store
        // records as the status accepted on the latest request to me.
        call { model.handleFriendRequestAction(model.friendRequests.single(), 0) }
        assertEquals("accepted", store.contacts.requests.last { it.toId == me.id }.status)

        // "Hide read" is kept for the next time the list opens.
        model.hideRead.value = SYCheckboxStatus.Selected
        // The save must report success, and a brand-new view model that loads the option must read
        // Selected, so the value outlives the instance.
        assertTrue(model.saveHideReadOption())
        assertEquals(SYCheckboxStatus.Selected, AlertListViewModel().also { it.loadHideReadOption() }.hideRead.value)
    }

    @Test
    fun teamInviteIsAcceptedFromTheList() {
        // bob owns the team and invites me by e-mail, which should show up in my list as an alert
        // carrying a teamConfirmToken.
        val team = store.createTeam("Hawks", owner = bob)
        store.invite(team, me.email!!)
        val model = AlertListViewModel()
        call { model.onViewAppear() }
        val invite = model.alerts.single { it.teamConfirmToken != null }
        // Action index 0 on the invite accepts it: me becomes a member and the invite alert leaves
        // the list.
        assertNull(call { model.handleAlertAction(invite, 0) })
        assertTrue(team.members.any { it.userId == me.id })
        assertTrue(model.alerts.none { it.teamConfirmToken != null })
    }

    @Test
    fun unreadBadgeCountsAlertsAndRequests() {
        store.addAlert(me.id, "like", bob)
        store.addAlert(me.id, "comment", bob)
        // Two seeded alerts give a count of 2. rememberLastAsOfDate stores the time of this check,
        // so the next call counts only alerts since then and gets 0.
        assertEquals(2, call { AlertService.shared.updateUnreadAlerts(rememberLastAsOfDate = true) })
        // Counted since the last check: nothing new.
        assertEquals(0, call { AlertService.shared.updateUnreadAlerts() })
    }

    @Test
    fun optingOutOfAllAlertsSilencesNewOnes() {
        // Alerts are on by default after loading. Opting out of all of them sets the alerts
        // opt-out for me in the store, after which addAlert refuses new alerts and returns null.
        val model = NotificationSettingsViewModel()
        call { model.loadOptoutSettings() }
        assertTrue(model.alertSwitch.value)
        call { model.optOutAllAlerts(true) }
        assertEquals(true, store.alertState.optOuts[me.id]?.get("alerts"))
        assertNull(store.addAlert(me.id, "like", bob))
    }

    @Test
    fun teamNotificationsAreSilencedPerTeam() {
        // me joins bob's team as a player. The team list is fetched before the settings load, so
        // teamsSettings holds an entry for this team.
        val team = store.createTeam("Hawks", owner = bob).also { store.join(it, me, "player") }
        val teams = SYModuleManager.shared.findModule("SYTeamModule") as SYTeamModule
        call { teams.teamListViewModel.fetchTeams(refresh = true) }
        val model = NotificationSettingsViewModel()
        call { model.loadOptoutSettings() }
        call { model.optOutAllTeamNotifications(true, model.teamsSettings.single { it.team.id == team.id }) }
        // With that team silenced, an alert tagged with its teamId is refused, while an alert
        // without a teamId still goes through.
        assertNull(store.addAlert(me.id, "post", bob, mapOf("teamId" to team.id)))
        assertNotNull(store.addAlert(me.id, "post", bob))
    }

    @Test
    fun newPushTokenReachesTheServer() {
        // Token registration runs asynchronously, so waitFor holds until the push module reports
        // the new token. Each new token replaces the earlier one on the server: after token-b, the
        // server holds only token-b.
        FCMService().onNewToken("token-a")
        waitFor { push.getCurrentToken() == "token-a" }
        assertEquals(setOf("token-a"), me.deviceTokens)
        FCMService().onNewToken("token-b")
        waitFor { push.getCurrentToken() == "token-b" }
        assertEquals(setOf("token-b"), me.deviceTokens)
        // Logging out takes the device's token off the server.
        assertNull(call { UserService.shared.logout() })
        assertTrue(me.deviceTokens.isEmpty())
    }

    @Test
    fun eventPushInFrontRefreshesTheAlerts() {
        // With the app marked as in front, an eventCreate push makes the alert list module reload,
        // and its list then holds the alert that was seeded before the push.
        ApplicationService.shared.isInBackground = false
        val alerts = SYModuleManager.shared.findModule("SYAlertListModule") as SYAlertListModule
        val alert = store.addAlert(me.id, "eventCreate", null, mapOf("eventId" to "e1", "message" to "New game"))!!
        FCMService().onMessageReceived(message("Hawks", "New game", "eventId" to "e1", "notificationType" to "eventCreate", "type" to "notification"))
        waitFor { alerts.viewModel.alerts.isNotEmpty() }
        assertEquals(listOf(alert.id), alerts.viewModel.alerts.map { it.id })
    }

    @Test
    fun chatPushesBehindAreGroupedInOneSystemNotification() {
        // Posting needs POST_NOTIFICATIONS granted. With the app behind, two chat pushes with the
        // same chatToken merge into one notification whose big text joins the bodies with CRLF, so
        // Hi and Ready? give Hi\r\nReady?.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ApplicationService.shared.isInBackground = true
        FCMService().onMessageReceived(message("Ann", "Hi", "type" to "chat", "chatToken" to "c1"))
        FCMService().onMessageReceived(message("Ann", "Ready?", "type" to "chat", "chatToken" to "c1"))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Hi\r\nReady?", posted.single().extras.getCharSequence("android.bigText").toString())
        // A push after a merge gets a notification of its own and replaces none of the others.
        FCMService().onMessageReceived(message("Hawks", "Game at 5", "type" to "notification"))
        FCMService().onMessageReceived(message("Ann", "On my way", "type" to "chat", "chatToken" to "c1"))
        FCMService().onMessageReceived(message("Hawks", "Game moved to 6", "type" to "notification"))
        // Read afresh after the later pushes, so the count covers every notification posted in
        // this test, the merged chat notification included.
        val all = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(3, all.size)
    }

    @Test
    fun tappedPushOpensItsScreenOrWaitsForSignIn() {
        // createPayload reads the JSON wrapped in the bundle's data entry; while signed in, a
        // friend notification leads to the alerts destination.
        val friend = PushNotificationService.shared.createPayload(android.os.Bundle().apply {
            putString("data", """{"data":{"type":"notification","notificationType":"friend"}}""")
        })!!
        assertEquals("alerts", push.findDestination(friend))

        // With no current user, no destination is given and the very same payload instance is held
        // as delayed, to be acted on after sign-in.
        Session.shared.currentUser = null
        assertNull(push.findDestination(friend))
        assertSame(friend, push.hasDelayedPushPayload())
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Sets a fixed ANDROID_ID before the server is first reached; reading
            // TestBackend.server is how the class brings the server up before any test runs.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "notifications-test")
            TestBackend.server
        }
    }
}
