/*
 * Provides a Google sign-in button for the login method screen and runs the sign-in flow that a
 * click starts. A click fetches a Google credential. A registered user gets a session started and
 * is reported as logged in. A new user has the onboarding signup form pre-filled, first with the
 * name from the credential and then, once an OAuth access token is obtained (possibly after a
 * consent screen), with birthday and gender from the People API; the user is then reported as
 * verified but not logged in. pendingShowLoading holds the loading callback while a flow runs,
 * which blocks repeat clicks and lets cancelPending hide the spinner from outside.
 */
package com.dratebex.dratebex.modules.loginmethod

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.dratebex.androidcoresdk.component.SYButtonAlternate
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin.GooglePeopleAPIUtil
import com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin.GoogleSigninUtil
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContext
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodVerificationDetail
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SignupViewModel
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.dratebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleLoginMethodProvider : SYModule(), SYLoginMethodProvider {
	override val providerName: String = "Google"

	/**
	 * Non-null only between a click being accepted in onClickGoogle and one of that flow's
	 * completion branches, each of which calls showLoading(false) before resetting it to null.
	 */
	private var pendingShowLoading: ((Boolean) -> Unit)? = null

	@Composable
	override fun LoginButton(
		container: SYLoginMethodContainer,
		context: SYLoginMethodContext,
		coroutineScope: CoroutineScope,
		showLoading: (isLoading: Boolean) -> Unit
	) {
		val activityContext = LocalContext.current
		val googleSigninUtil = remember { GoogleSigninUtil(activityContext) }

		// Result handler for consent flow
		var googleConsentResultHandler by remember {
			// Assigned just before the consent screen is launched, so that the launcher callback
			// below can resume the request that is waiting; while it is null, a consent result is
			// dropped.
			mutableStateOf<((AuthorizationResult?, Error?) -> Unit)?>(null)
		}

		// Activity result launcher for consent flow
		val googleConsentLauncher = rememberLauncherForActivityResult(
			contract = ActivityResultContracts.StartIntentSenderForResult()
		) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// Only RESULT_OK is read as an authorization result. Any other result code is
				// passed on as an Error, so the waiting handler still runs and the flow can
				// finish.
				val authorizationResult = Identity.getAuthorizationClient(activityContext)
					.getAuthorizationResultFromIntent(result.data)
				googleConsentResultHandler?.invoke(authorizationResult, null)
			} else {
				googleConsentResultHandler?.invoke(null, Error("User canceled or failed"))
			}
		}

		// Pre-fills birthday and gender of the signup form from the Google People API
		fun fetchGoogleUserDetails(accessToken: String, signupViewModel: SignupViewModel) {
			val peopleAPIClient = GooglePeopleAPIUtil(accessToken)
			coroutineScope.launch(Dispatchers.Default) {
				// A null response ends the coroutine and leaves both form fields unchanged.
				val personalFields = peopleAPIClient.getPersonalFields("birthdays,genders") ?: return@launch
				personalFields.birthdays?.firstOrNull()?.date?.let { date ->
					if (date.month != null && date.day != null && date.year != null) {
						// Values are zero-padded to two digits, so month 3, day 7, year 1990
						// becomes "03/07/1990". The field is only written when all three parts are
						// present.
						val month = String.format("%02d", date.month)
						val day = String.format("%02d", date.day)
						signupViewModel.birthdayField.inputText.value =
							TextFieldValue("$month/$day/${date.year}", TextRange.Zero)
					}
				}
				// Takes the last gender entry. Only "male" and "female" are accepted, and they are
				// stored capitalised as "Male" and "Female"; any other value leaves the field as
				// it was.
				personalFields.genders?.lastOrNull()?.value?.let { gender ->
					if (gender == "male" || gender == "female") {
						signupViewModel.genderField.inputText.value =
							TextFieldValue(gender.replaceFirstChar { it.uppercaseChar() }, TextRange.Zero)
					}
				}
			}
		}

		fun requestAccessTokenAndContinue(
			signupViewModel: SignupViewModel,
			completion: (Error?) -> Unit
		) {
			// The callback has three outcomes, checked in order: an error is passed straight to
			// completion, an intent means consent is needed, and otherwise the access token is
			// used.
			googleSigninUtil.requestOAuthAccessToken { intent, accessToken, error ->
				if (error != null) {
					completion(error)
					return@requestOAuthAccessToken
				}

				if (intent != null) {
					// Consent is required: show the consent screen and continue from its result
					val request = IntentSenderRequest.Builder(intent.intentSender).build()
					// When consent succeeds, completion receives null whether or not the result
					// carries a token; without a token, only the pre-fill is skipped.
					googleConsentResultHandler = { authorizationResult, consentError ->
						if (consentError == null && authorizationResult != null) {
							authorizationResult.accessToken?.let { token ->
								fetchGoogleUserDetails(token, signupViewModel)
							}
						}
						completion(consentError)
					}
					googleConsentLauncher.launch(request)
					return@requestOAuthAccessToken
				}

				// completion runs as soon as the People API fetch is launched and does not wait
				// for it, so the birthday and gender fields may fill in after verification is
				// reported.
				accessToken?.let { token ->
					fetchGoogleUserDetails(token, signupViewModel)
					completion(null)
				} ?: completion(Error("No access token available"))
			}
		}

		fun onClickGoogle() {
			// A flow is already running, so a repeat click is ignored.
			if (pendingShowLoading != null) {
				return
			}
			showLoading(true)
			pendingShowLoading = showLoading
			googleSigninUtil.clearSession()
			coroutineScope.launch {
				try {
					val credential = googleSigninUtil.getGoogleCredential()
					if (googleSigninUtil.isRegisteredGoogleUser(credential)) {
						// The session is started on the IO dispatcher; the loading and container
						// callbacks are switched back to Main.
						coroutineScope.launch(Dispatchers.IO) {
							SessionService.shared.startSession()
							withContext(Dispatchers.Main) {
								showLoading(false)
								pendingShowLoading = null
								container.onVerified(
									this@GoogleLoginMethodProvider,
									SYLoginMethodVerificationDetail(userIdentifier = "google", loggedIn = true)
								)
							}
						}
						return@launch
					}

					// A non-null confirm token marks a new user. Null means the user is neither
					// registered nor new, which leads to the failure branch below.
					val confirmToken = googleSigninUtil.isNewGoogleUser(credential)
					confirmToken?.let { token ->
						val onboardingModule =
							SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule
						// Without the onboarding module, loading is cleared but the container is
						// neither verified nor failed.
						if (onboardingModule == null) {
							showLoading(false)
							pendingShowLoading = null
							return@launch
						}
						val signupViewModel = onboardingModule.signupViewModel
						signupViewModel.isGoogleLogin = true
						signupViewModel.googleSignupConfirmToken = token
						googleSigninUtil.getUserInfo("given_name")?.let { firstName ->
							signupViewModel.firstnameField.inputText.value = TextFieldValue(firstName)
						}
						googleSigninUtil.getUserInfo("family_name")?.let { lastName ->
							signupViewModel.lastnameField.inputText.value = TextFieldValue(lastName)
						}
						// The error argument is ignored, so a cancelled consent screen or a
						// missing token still reaches onVerified; only the People API pre-fill is
						// lost.
						requestAccessTokenAndContinue(signupViewModel) { _ ->
							showLoading(false)
							pendingShowLoading = null
							container.onVerified(
								this@GoogleLoginMethodProvider,
								SYLoginMethodVerificationDetail(
									userIdentifier = "google",
									firstName = googleSigninUtil.getUserInfo("given_name"),
									lastName = googleSigninUtil.getUserInfo("family_name"),
									signupConfirmToken = token,
									loggedIn = false
								)
							)
						}
					} ?: run {
						showLoading(false)
						pendingShowLoading = null
						container.onFailToVerify(this@GoogleLoginMethodProvider, Error("Sign-in with Google error"))
					}
				} catch (e: GetCredentialException) {
					// Only GetCredentialException is caught here. The toast uses the application
					// context rather than the composable's context.
					Toast.makeText(
						SYApplication.shared.appContext,
						e.localizedMessage ?: "Unknown error",
						Toast.LENGTH_SHORT
					).show()
					Log.e(TAG, e.localizedMessage ?: "Unknown error")
					showLoading(false)
					pendingShowLoading = null
				}
			}
		}

		// Exhaustive over the two login contexts, so adding a context requires a new label here.
		val buttonText = when (context) {
			SYLoginMethodContext.SignIn -> "Sign in with Google"
			SYLoginMethodContext.SignUp -> "Sign up with Google"
		}

		SYButtonAlternate(
			modifier = Modifier
				.fillMaxWidth()
				.height(58.dp),
			onClick = { onClickGoogle() },
			enabled = true
		) {
			Row(
				verticalAlignment = Alignment.CenterVertically
			) {
				Image(
					painter = painterResource(id = R.drawable.login_method_google),
					contentDescription = null,
					modifier = Modifier.size(18.dp)
				)
				Spacer(modifier = Modifier.width(8.dp))
				Text(
					text = buttonText,
					color = Color.Black.copy(alpha = 0.54f),
					fontSize = 16.sp,
					fontWeight = FontWeight.Medium
				)
			}
		}

	}

	/**
	 * Hides the spinner and allows new clicks. It does nothing if no flow is pending.
	 */
	override fun cancelPending() {
		pendingShowLoading?.invoke(false)
		pendingShowLoading = null
	}

	companion object {
		private const val TAG = "GoogleSignIn"
	}

}
