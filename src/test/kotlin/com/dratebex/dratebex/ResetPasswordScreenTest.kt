package com.dratebex.dratebex

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInStore

/** Forgot password through its screens: the reset is asked for by e-mail, the e-mailed link opens the new-password form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ResetPasswordScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun awaitText(text: String) = screen.awaitText(text)

    /** Taps the last node showing [text]: a bottom sheet's button lies above the screen under it. */
    private fun click(text: String) = screen.tap(text)

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /** Each test starts on the landing: the link tests end signed in, and the session outlives its activity. */
    @Before
    fun signedOut() {
        if (Session.shared.currentUser != null) assertNull(call { UserService.shared.logout() })
    }

    /** Starts the app and asks, through Log In and Forgot Password?, for [email]'s reset by e-mail, up to Check Your Email. */
    private fun askReset(email: String): ActivityScenario<MainActivity> {
        val activity = ActivityScenario.launch(MainActivity::class.java)
        click("Log In")
        click("Forgot Password?")
        screen.await("no reset form") { compose.onAllNodes(hasText("Use ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        if (compose.onAllNodes(hasText("Use email instead")).fetchSemanticsNodes().isNotEmpty()) click("Use email instead")
        awaitText("Use phone number instead")
        screen.await("no e-mail field") { runCatching { fields().onLast().performTextInput(email) }.isSuccess }
        click("Next")
        awaitText("Check Your Email")
        return activity
    }

    /** From Check Your Email, leaves the wizard by its bar: the close goes back one step, to the e-mail entry, whose back leaves it for the login form. */
    private fun leaveTheWizardByItsBar() {
        screen.tapSheetBar()
        screen.await("close went not back to the e-mail entry") { screen.showing("Use ") && !screen.showing("Check Your Email") }
        screen.tapSheetBar()
        screen.await("back left not the wizard") { !screen.showing("Use ") && screen.showing("Sign in with Google") }
    }

    /**
     * Check Your Email's Resend Email asks again: "Request has been sent!" shows, and its OK closes it. Then the wizard's bar
     * goes back a step and leaves.
     */
    @Test
    fun resendEmailThenTheWizardsBarGoesBackAStepAndLeaves() {
        store.createUser("ray@example.com", null, null, null, null).also { it.confirmed = true; store.setPassword(it, "oldpass1") }
        askReset("ray@example.com")
        click("Resend Email")
        awaitText("Request has been sent!")
        click("OK")
        screen.await("the alert stays") { !screen.showing("Request has been sent!") }
        leaveTheWizardByItsBar()
    }

    /** Opens the reset link that the stand-in e-mailed to [email] in the running app. */
    private fun openResetLink(activity: ActivityScenario<MainActivity>, email: String) {
        val token = store.lastCode(email, "resetPassword")!!
        activity.onActivity {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
                it, Intent(Intent.ACTION_VIEW, Uri.parse("https://teamhub.example/resetPassword/reset.html?token=$token")))
        }
        awaitText("Create password")
    }

    /** Types and saves a new password in the open "Create password" form, then logs [user] in with it. */
    private fun saveNewPasswordAndLogIn(user: StandInStore.User) {
        screen.await("no password fields") {
            val count = fields().fetchSemanticsNodes().size
            count >= 2 && runCatching { fields()[count - 2].performTextInput("newpass2"); fields()[count - 1].performTextInput("newpass2") }.isSuccess
        }
        click("Save")
        screen.await("password not changed") { store.passwordMatches(user, "newpass2") }
        assertTrue(!store.passwordMatches(user, "oldpass1"))

        awaitText("Log In")
        screen.await("sheet not closed") { compose.onAllNodes(hasText("Create password")).fetchSemanticsNodes().isEmpty() }
        // The login form keeps what an earlier test of this class typed there.
        fields()[0].performTextReplacement(user.email!!)
        fields()[1].performTextReplacement("newpass2")
        click("Log In")
        screen.await("not signed in") { Session.shared.currentUser != null }
        assertEquals(user.id, Session.shared.currentUser?.userId)
    }

    /**
     * The e-mailed link opened after the wizard was left shows its own new-password sheet. Its bar's close closes it, and the
     * same link opened again shows the sheet again, where a new password is saved.
     */
    @Test
    fun resetLinksOwnSheetClosesFromItsBarAndOpensAgain() {
        val kim = store.createUser("kim@example.com", null, null, null, null).also { it.confirmed = true; store.setPassword(it, "oldpass1") }
        val activity = askReset("kim@example.com")
        leaveTheWizardByItsBar()

        openResetLink(activity, "kim@example.com")
        screen.tapSheetBar()
        screen.await("the sheet stays") { !screen.showing("Create password") && screen.showing("Log In") }
        openResetLink(activity, "kim@example.com")
        saveNewPasswordAndLogIn(kim)
    }

    /** The link opened while the wizard waits on Check Your Email takes the wizard on to its new-password step. */
    @Test
    fun resetPasswordByEmailLinkThenLogIn() {
        val eve = store.createUser("eve@example.com", null, null, null, null).also {
            it.confirmed = true; it.firstName = "Eve"; it.lastName = "Reset"; store.setPassword(it, "oldpass1")
        }
        // The e-mailed link, tapped on the phone, opens the app's new-password form.
        openResetLink(askReset("eve@example.com"), "eve@example.com")
        saveNewPasswordAndLogIn(eve)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "reset-password-screen-test")
            TestBackend.server
        }
    }
}
