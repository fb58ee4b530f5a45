/*
 * Adds Apple as a login option: a Compose button asks the user service for a web sign-in address
 * and opens it in a browser, and the answer returns later as a deeplink carrying a code. The
 * provider keeps the waiting container and loading callback in its own fields between those two
 * moments, so only one sign-in can be pending and canHandle accepts the link only while one is.
 * handleAppleRedirect trades the code for a confirmation and reports either a started session or a
 * signup token, then clears the pending state whatever the outcome. At app start a remote flag
 * decides whether the signup result hides the password screen, and coming back to the foreground
 * without a matching link cancels the pending sign-in.
 */
package com.dratebex.dratebex.modules.loginmethod

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContext
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodVerificationDetail
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.dratebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements provider, deeplink handler and application delegate on one object, so the state set
 * by the button is the same state the deeplink and foreground callbacks read.
 */
class AppleLoginMethodProvider : SYModule(),
    SYLoginMethodProvider,
    SYDeepLinkHandler,
    SYApplicationDelegate {

    override val providerName = "Apple"

    @Composable
    override fun LoginButton(
        container: SYLoginMethodContainer,
        context: SYLoginMethodContext,
        coroutineScope: CoroutineScope,
        showLoading: (Boolean) -> Unit
    ) {
        // Captured because inside the launch block below the receiver is the CoroutineScope, so
        // the provider's fields are reached through this name.
        val provider = this

        // Opens Apple's web sign-in page; the result comes back through the deeplink handler
        fun onClickApple(
            showLoading: (Boolean) -> Unit,
            container: SYLoginMethodContainer,
            coroutineScope: CoroutineScope,
            context: Context
        ) {
            // A second tap while a sign-in is pending does nothing; the state is cleared only on
            // failure, by cancelPending, or when the redirect finishes.
            if (provider.pendingContainer != null) return
            showLoading(true)
            // Stored before the address is even fetched, so the returning deeplink passes
            // canHandle's pending check.
            provider.pendingContainer = container
            provider.pendingShowLoading = showLoading
            coroutineScope.launch {
                try {
                    val authUrl = withContext(Dispatchers.IO) {
                        UserService.shared.getAppleWebSignupAuthUrl()
                    }
                    if (authUrl != null) {
                        val parsed = Uri.parse(authUrl)
                        // Only https is accepted; an address with any other scheme fails like a
                        // missing one, clearing the pending state so the button works again.
                        if (parsed.scheme != "https") {
                            Log.e(TAG, "Apple auth URL has unexpected scheme: ${parsed.scheme}")
                            showLoading(false)
                            provider.pendingContainer = null
                            provider.pendingShowLoading = null
                            container.onFailToVerify(provider, Error("Invalid Apple sign-in URL"))
                        } else {
                            // The pending state is deliberately left set here, since the result
                            // arrives later through handle rather than from this call.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
                            context.startActivity(intent)
                        }
                    } else {
                        showLoading(false)
                        provider.pendingContainer = null
                        provider.pendingShowLoading = null
                        container.onFailToVerify(provider, Error("Could not get Apple sign-in URL"))
                    }
                } catch (ex: Exception) {
                    // Covers both the fetch and startActivity; the failure is passed on with the
                    // exception's message, which may be null.
                    Log.e(TAG, ex.localizedMessage ?: "Unknown error")
                    showLoading(false)
                    provider.pendingContainer = null
                    provider.pendingShowLoading = null
                    container.onFailToVerify(provider, Error(ex.localizedMessage))
                }
            }
        }

        // Read during composition because a CompositionLocal cannot be read inside the onClick
        // lambda.
        val activityContext = LocalContext.current

        // With no else branch this when must cover every SYLoginMethodContext value, so a new
        // value fails to compile until it gets a title.
        val title = when (context) {
            SYLoginMethodContext.SignIn -> "Sign in with Apple"
            SYLoginMethodContext.SignUp -> "Sign up with Apple"
        }

        SYButton(
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_apple),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        title,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(58.dp),
            onClick = {
                onClickApple(showLoading, container, coroutineScope, activityContext)
            },
            backgroundColor = Color.Black
        )
    }

    companion object {
        private const val TAG = "AppleSignIn"
        /**
         * Key of the remote flag read in onApplicationStart; its value is stored inverted in
         * shouldHidePasswordScreen.
         */
        private const val FEATURE_APPLE_AUTH_REQUIRE_PASSWORD = "apple_auth_require_password"
    }

    /**
     * Non-null means a sign-in is waiting for Apple's answer; set only together with
     * pendingShowLoading.
     */
    private var pendingContainer: SYLoginMethodContainer? = null
    private var pendingShowLoading: ((Boolean) -> Unit)? = null
    /**
     * Starts false, so the password screen is shown until the remote flag has been read.
     */
    private var shouldHidePasswordScreen = false

    /**
     * A link with module "signup" and operation "apple.html" is accepted only while a sign-in is
     * pending; the same link with nothing pending is refused.
     */
    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplink.module == "signup"
                && deeplink.operation == "apple.html"
                && pendingContainer != null
    }

    /**
     * Hides the spinner before dropping the callback; when nothing is pending it changes nothing.
     */
    override fun cancelPending() {
        pendingShowLoading?.invoke(false)
        pendingContainer = null
        pendingShowLoading = null
    }

    override fun handle(deeplink: SYDeeplink): Boolean {
        // A missing or null code returns false without touching the pending state, so the sign-in
        // stays open until cancelled.
        val code = deeplink.params["code"] as String? ?: run {
            Log.e(TAG, "handle: no 'code' param in deeplink, aborting")
            return false
        }
        handleAppleRedirect(code)
        return true
    }

    /**
     * Does nothing unless a sign-in is pending, so a direct call with no button tap is ignored.
     */
    fun handleAppleRedirect(code: String) {
        val container = pendingContainer ?: run {
            Log.e(TAG, "handleAppleRedirect: pendingContainer is null, ignoring")
            return
        }
        val showLoading = pendingShowLoading ?: run {
            Log.e(TAG, "handleAppleRedirect: pendingShowLoading is null, ignoring")
            return
        }

        // A fresh scope not tied to the button's coroutine scope, so the exchange runs even if the
        // screen that started it is gone; UI callbacks then run on Main.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                val confirmation = withContext(Dispatchers.IO) {
                    UserService.shared.continueWithApple(code)
                }
                if (confirmation != null) {
                    // loggedIn is compared with true, so both false and null take the signup
                    // branch.
                    if (confirmation.loggedIn == true) {
                        // The session is started before onVerified, so the container is told of a
                        // login only once the session has begun.
                        withContext(Dispatchers.IO) {
                            SessionService.shared.startSession()
                        }
                        showLoading(false)
                        container.onVerified(
                            this@AppleLoginMethodProvider,
                            SYLoginMethodVerificationDetail(
                                userIdentifier = "apple",
                                loggedIn = true
                            )
                        )
                    } else {
                        // Passes the confirm token for the signup step and the password-screen
                        // setting as it stands at this moment.
                        showLoading(false)
                        container.onVerified(
                            this@AppleLoginMethodProvider,
                            SYLoginMethodVerificationDetail(
                                userIdentifier = "apple",
                                shouldHidePasswordScreen = shouldHidePasswordScreen,
                                signupConfirmToken = confirmation.confirmToken,
                                loggedIn = false
                            )
                        )
                    }
                } else {
                    Log.e(TAG, "continueWithApple returned null")
                    showLoading(false)
                    container.onFailToVerify(this@AppleLoginMethodProvider, Error("Apple sign-in failed"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in handleAppleRedirect: ${e.localizedMessage}", e)
                showLoading(false)
                container.onFailToVerify(this@AppleLoginMethodProvider, Error(e.localizedMessage))
            } finally {
                // Runs on every path, including exceptions, so a new tap is allowed and
                // onAppBecomeActive no longer finds this link in the session.
                pendingContainer = null
                pendingShowLoading = null
                Session.shared.deeplink = null
            }
        }
    }

    override fun onApplicationStart() {
        // Runs in the background so app start isn't held up; a sign-in started before it finishes
        // uses the previous setting.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                val isOpen = UserService.shared.getRemoteConfigInfoOpen(
                    FEATURE_APPLE_AUTH_REQUIRE_PASSWORD
                )
                // A null answer keeps the current setting; an open flag (true) gives false, so the
                // password screen is shown.
                if (isOpen != null) {
                    shouldHidePasswordScreen = !isOpen
                }
            } catch (_: Exception) {
                // Keep the current setting when the remote config can't be read
            }
        }
    }

    // Back in front from Apple's page: its answer comes first, as a link this provider handles; without one, the page was
    // closed and the sign-in is given up.
    override fun onAppBecomeActive() {
        // With no deeplink, let yields null, which is not true, so the pending sign-in is
        // cancelled; with a link that canHandle accepts, it is left for handle.
        if (Session.shared.deeplink?.let { canHandle(it) } != true) cancelPending()
    }

    /**
     * Session lifecycle events need no action from this provider.
     */
    override fun onSessionStart() {}
    override fun onSessionResume() {}
    override fun onSessionEnd(logoutToken: String?) {}
}
