package com.dratebex.dratebex

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.provider.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.call
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView
import stubs.server.StandInCredentialManager
import stubs.server.contacts

/** The signed-out onboarding through its screens: join a team by its code while signing up by e-mail and confirming, with the
 * terms link on the way opening the in-app web view and Back returning to the form; sign up without a team for the newsletter
 * and set up the passkey offered, which signs in after a logout; sign up with Google; sign in with Apple. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun awaitText(text: String) = screen.awaitText(text)

    private fun click(text: String) = screen.tap(text)

    private fun type(field: Int, text: String) = screen.await("no text field $field") {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields.fetchSemanticsNodes().size > field && runCatching { fields[field].performTextInput(text) }.isSuccess
    }

    /** Opens [url] as a tapped link: the system hands it to the running activity. */
    private fun open(activity: ActivityScenario<MainActivity>, url: String) = activity.onActivity {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Taps the words [span] inside the text that starts with [text] (a link inside a sentence). */
    private fun clickSpan(text: String, span: String) {
        // Done in one go once the text shows, so a text laid out again in between is looked up again.
        screen.await("\"$text\" not shown") { screen.tapSpan(text, span) }
    }

    private fun webView(activity: ActivityScenario<MainActivity>): WebView? {
        var found: WebView? = null
        activity.onActivity {
            fun walk(v: View) {
                if (v is WebView) found = v
                if (v is ViewGroup) (0 until v.childCount).forEach { i -> walk(v.getChildAt(i)) }
            }
            walk(it.window.decorView)
        }
        return found
    }

    /** "About you": birthday through the date picker's typed input, gender from its sheet (once cancelled), the newsletter and terms boxes. */
    private fun fillAboutYou() {
        awaitText("About you")
        pickBirthday("05152000")
        click("Please select gender")
        screen.tapUntil("Cancel") { BottomSheetService.shared.configurations().isEmpty() } // the sheet leaves the stack
        click("Please select gender")
        click("Male")
        click("Sign me up for the drateBex newsletter to stay up to date.")
        // The terms box has no label of its own: it sits just left of the terms sentence.
        screen.await("no terms box") {
            runCatching {
                val terms = compose.onNode(hasText("I have read", substring = true)).fetchSemanticsNode().boundsInRoot
                compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(terms.left - 22.dp.toPx(), terms.top + 12.dp.toPx())) }
            }.isSuccess
        }
    }

    /** Types [digits] (MMDDYYYY) into the birthday's date picker through its text input mode, and presses OK. */
    private fun pickBirthday(digits: String) {
        click("MM/DD/YYYY")
        screen.tap(hasContentDescription("Switch to text input mode", substring = true), "text input mode")
        screen.await("no date field") { runCatching { compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(digits) }.isSuccess }
        click("OK")
    }

    /** From the e-mailed confirmation link through password, name and "About you" to the signed-in app. */
    private fun confirmByEmail(activity: ActivityScenario<MainActivity>, email: String, first: String, last: String, openTerms: Boolean = false) {
        awaitText("Check Your Email")
        open(activity, "https://teamhub.example/signup/confirm.html?token=" + store.lastCode(email))
        awaitText("Create password")
        type(0, "secret1")
        // A confirmation that doesn't match shows the app's message, scrolled into view; then the right one is typed.
        type(1, "secret2")
        awaitText("PASSWORD DO NOT MATCH")
        screen.await("no confirmation field") { runCatching { compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1") }.isSuccess }
        click("Save")
        awaitText("Your name")
        type(0, first)
        type(1, last)
        click("Next")
        fillAboutYou()

        if (openTerms) {
            // The terms link opens the in-app web view on the legal page; Back returns to the form.
            clickSpan("I have read", "Terms of Service")
            // The web view shows no text to wait on: frames are advanced by hand until it is there.
            screen.await("no web view") { compose.mainClock.advanceTimeByFrame(); webView(activity) != null }
            assertEquals("https://www.teamhub.example/legal/terms-of-use", shadowOf(webView(activity)).lastLoadedUrl)
            activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            awaitText("About you")
        }
        click("Finish")
        screen.await("not signed in") { Session.shared.currentUser != null }
        // The signed-in app never idles (endless progress indicators): frames are advanced by hand from here.
        compose.mainClock.autoAdvance = false
    }

    /** Each test ends signed out, as the next one starts on the landing. */
    @After
    fun logOut() {
        // The app tells its modules of a session's start just after it sets the user; a logout before that would leave the ended
        // session's passkey offer to come up in the next test.
        val passkeys = SYModuleManager.shared.modules.filterIsInstance<SYPasskeyModule>().single()
        if (Session.shared.currentUser != null) screen.await("the session's start not told") { passkeys.customScope.coroutineContext.job.children.any() || passkeys.hasBeenInvoked }
        call { UserService.shared.logout() }
        StandInCredentialManager.googleAccount = null
        StandInCredentialManager.approvePasskeys = false
    }

    @Test
    fun joinTeamByCodeWhileSigningUp() {
        // A phone with the system WebView installed (otherwise the app sends links to the browser); Robolectric forgets it after each test.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val team = store.createTeam("Hawks")
        val activity = ActivityScenario.launch(MainActivity::class.java)
        click("Create Account")
        type(0, team.signupCode)
        click("Choose Team Role")
        click("Player")
        click("Next")
        awaitText("Sign up")
        type(0, "gus@example.com")
        click("Next")
        confirmByEmail(activity, "gus@example.com", "Gus", "Hill", openTerms = true)
        val gus = store.users.single { it.email == "gus@example.com" }
        screen.await("not in the team") { team.members.any { it.userId == gus.id } }
        assertEquals("player", team.members.single { it.userId == gus.id }.role)
        // The join's success pop-up takes the new member to the team.
        click("Go to Team")
        screen.await("team not open") { NavigationService.shared.currentRoute()?.startsWith("team/") == true }
    }

    @Test
    fun signUpWithoutATeamForTheNewsletter() {
        val activity = ActivityScenario.launch(MainActivity::class.java)
        click("Create Account")
        click("No, I don't have a code")
        awaitText("Sign up")
        type(0, "ida@example.com")
        click("Next")
        confirmByEmail(activity, "ida@example.com", "Ida", "Moss")
        val ida = store.users.single { it.email == "ida@example.com" }
        screen.await("newsletter not opted in") { ida.newsletterOptIn }
        // The passkey offered after the sign-in is set up through the phone's passkey prompt, and the server keeps it.
        StandInCredentialManager.approvePasskeys = true
        click("Set Up Passkey")
        screen.await("no passkey registered") { store.contacts.passkeys.any { it.userId == ida.id } }

        // After a logout, the passkey signs Ida in from the login screen.
        screen.logOut()
        screen.tapUntil("Log In") { screen.showing("Sign in with Passkey") }
        click("Sign in with Passkey")
        screen.await("not signed in by the passkey") { Session.shared.currentUser?.userId == ida.id }
    }

    @Test
    fun signInWithApple() {
        // Apple's page, opened in the browser, sends the browser back to the app's link with a code that signs Ivy in.
        val ivy = store.createUser("ivy@example.com", null, null, null, null).also { it.confirmed = true; store.setPassword(it, "secret1") }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.tapUntil("Log In") { screen.showing("Sign in with Apple") }
        fun openApplesPage(): Intent {
            click("Sign in with Apple")
            var page: Intent? = null
            screen.await("no browser opened") { page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; page != null }
            return page!!
        }
        // The page closed without signing in: back in front, the app frees the form, whose button opens the page again.
        openApplesPage()
        activity.moveToState(Lifecycle.State.CREATED)
        activity.moveToState(Lifecycle.State.RESUMED)
        val page = openApplesPage()
        // Signed in, the page sends the browser to the app's link, which the app gets just before it is back in front.
        val answer = appleSignIn(page.data.toString(), "ivy@example.com")
        activity.onActivity {
            InstrumentationRegistry.getInstrumentation().run {
                callActivityOnPause(it)
                callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(answer)))
                callActivityOnResume(it)
            }
        }
        screen.await("not signed in with Apple") { Session.shared.currentUser?.userId == ivy.id }
    }

    /** The browser on Apple's page: it loads the page, sends the Apple ID, and is sent back to the app's link (returned). */
    private fun appleSignIn(url: String, appleId: String): String {
        fun connect(to: String) = (URL(to).openConnection() as HttpsURLConnection).apply {
            sslSocketFactory = TestBackend.server.applePage.sslContext.socketFactory
            instanceFollowRedirects = false
        }
        assertEquals(200, connect(url).responseCode)
        return connect(url.substringBefore("?")).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("state=${url.substringAfter("state=")}&appleId=$appleId".toByteArray()) }
            assertEquals(302, responseCode)
            getHeaderField("Location")
        }
    }

    @Test
    fun signUpWithGoogle() {
        // The Google account picked in the platform's chooser starts the sign-up, its names filled in from the ID token.
        StandInCredentialManager.googleAccount = StandInCredentialManager.GoogleAccount("hal@example.com", "Hal", "Reed")
        ActivityScenario.launch(MainActivity::class.java)
        click("Create Account")
        click("No, I don't have a code")
        click("Sign up with Google")
        awaitText("Create password")
        type(0, "secret1")
        type(1, "secret1")
        click("Save")
        awaitText("Your name")
        screen.await("names not filled in") { listOf("Hal", "Reed").all { compose.onAllNodes(hasSetTextAction() and hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
    }

    @Test
    fun signUpWithGoogleFromTheLoginScreen() {
        // A new Google account picked on the login screen signs up without a password: the name from its ID token, About you,
        // and the app opens signed in to the confirmed account.
        StandInCredentialManager.googleAccount = StandInCredentialManager.GoogleAccount("jo@example.com", "Jo", "Park")
        ActivityScenario.launch(MainActivity::class.java)
        screen.tapUntil("Log In") { screen.showing("Sign in with Google") }
        click("Sign in with Google")
        click("No, I don't have a code")
        awaitText("Your name")
        screen.await("names not filled in") { listOf("Jo", "Park").all { compose.onAllNodes(hasSetTextAction() and hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        click("Next")
        fillAboutYou()
        click("Finish")
        val jo = store.users.single { it.email == "jo@example.com" }
        screen.await("not signed in") { Session.shared.currentUser?.userId == jo.id }
        compose.mainClock.autoAdvance = false
        assertTrue(jo.confirmed)
    }

    @Test
    fun aBirthdayBefore1970IsTakenFromThePicker() {
        // A date before 1970 (negative millis) is taken like any other: the picker closes and the field shows it.
        StandInCredentialManager.googleAccount = StandInCredentialManager.GoogleAccount("lee@example.com", "Lee", "Hart")
        ActivityScenario.launch(MainActivity::class.java)
        screen.tapUntil("Log In") { screen.showing("Sign in with Google") }
        click("Sign in with Google")
        click("No, I don't have a code")
        awaitText("Your name")
        screen.await("names not filled in") { listOf("Lee", "Hart").all { compose.onAllNodes(hasSetTextAction() and hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        click("Next")
        awaitText("About you")
        pickBirthday("05151965")
        screen.await("birthday not taken") { !screen.showing("Date of Birth") && screen.showing("05/15/1965") }
    }

    @Test
    fun equalShortPasswordsShowOnlyTheLengthError() {
        // Equal entries shorter than six characters are told they are too short, not that they differ.
        StandInCredentialManager.googleAccount = StandInCredentialManager.GoogleAccount("max@example.com", "Max", "Berg")
        ActivityScenario.launch(MainActivity::class.java)
        click("Create Account")
        click("No, I don't have a code")
        click("Sign up with Google")
        awaitText("Create password")
        type(0, "abc")
        type(1, "abc")
        awaitText("PASSWORD MUST BE AT LEAST 6 CHARACTERS")
        assertTrue(!screen.showing("PASSWORD DO NOT MATCH"))
    }

    @Test
    fun signUpByPhoneWithTheOptionalEmail() {
        // A sign-up by phone number asks, after About you, for an e-mail address for the account's security and alerts.
        ActivityScenario.launch(MainActivity::class.java)
        click("Create Account")
        click("No, I don't have a code")
        click("Use phone number instead")
        type(0, "5550142233")
        click("Next")
        awaitText("Verify phone number")
        // The sixth digit sends the code.
        type(0, store.lastCode("5550142233")!!)
        awaitText("Create password")
        type(0, "secret1")
        type(1, "secret1")
        click("Save")
        awaitText("Your name")
        type(0, "Kai")
        type(1, "Lund")
        click("Next")
        fillAboutYou()
        click("Next")
        awaitText("Add your email?")
        type(0, "kai@example.com")
        click("Finish")
        screen.await("not signed in") { Session.shared.currentUser != null }
        compose.mainClock.autoAdvance = false
        val kai = store.userByPhone("5550142233")!!
        assertTrue(kai.confirmed)
        screen.await("e-mail not added") { synchronized(store) { kai.email == "kai@example.com" } }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "onboarding-screens-test")
            TestBackend.server
        }
    }
}
