/*
 * Renders a sign-up screen where the user enters either an email address or a phone number,
 * optionally below third-party login buttons, and submits it to start account creation.
 * OBDSignupIDView owns the screen-local state (phone or email mode, validity flags, loading
 * overlay) and passes the same MutableState instances down to the body, the field, the Next button
 * and the mode toggle, which all read and write them. Submitting, from the Next button or the
 * keyboard enter event, launches a request in the view model's scope. On success it saves team
 * signup data and navigates to the email-check or phone-verify route; otherwise it marks the
 * active field invalid and shows the error text under it.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContext
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun OBDSignupIDView(
    vm: SignupViewModel,
    navController: NavHostController,
    loginProviders: List<SYLoginMethodProvider> = emptyList(),
    signupContainer: SYLoginMethodContainer? = null
) {
    // Starts false, so the screen always opens in email mode until the user toggles it.
    val signupWithPhone = remember { mutableStateOf(false) }
    val isPhoneNumberValid = remember { mutableStateOf(false) }
    val isEmailValid = remember { mutableStateOf(false) }
    val isSignupRequestSuccessful = remember { mutableStateOf(false) }
    // Only the provider login buttons' progress callback writes this flag; it controls the
    // full-screen overlay drawn at the end of this function.
    val showLoadingState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so this runs once each time the screen enters composition and not on
    // recomposition. It clears the view model's phoneVerifyField text, validation status and
    // status message.
    LaunchedEffect(key1 = Unit, block = {
        SYAnnotatedString.updateTextFieldValue(vm.phoneVerifyField.inputText, "")
        vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        vm.phoneVerifyField.statusMessage.value = ""
    })

    // Reruns whenever smsSignupDisabled changes between compositions, including the first one.
    // When it is true, the screen is forced back into email mode, because the toggle that could
    // leave phone mode is hidden in that case.
    LaunchedEffect(vm.smsSignupDisabled) {
        if (vm.smsSignupDisabled) {
            signupWithPhone.value = false
            vm.resetSignupFields()
        }
    }

    // Keyed on the mode, so a screen view is tracked on first composition (email) and again on
    // every switch between email and phone.
    LaunchedEffect(signupWithPhone.value) {
        val screenName = if (signupWithPhone.value) {
            "signupCreateAccountWithSMS"
        } else {
            "signupCreateAccountWithEmail"
        }
        SYTrack.shared.trackScreen(screenName, null)
    }

    OBDSignupIDViewBody(
        model = vm,
        signupWithPhone = signupWithPhone,
        navController = navController,
        isSignupRequestSuccessful = isSignupRequestSuccessful,
        isEmailValid = isEmailValid,
        container = signupContainer,
        providers = loginProviders,
        scope = scope,
        showLoadingState = showLoadingState,
        isPhoneNumberValid = isPhoneNumberValid
    )

    // Emitted after the body in the same parent, so the overlay and spinner are drawn on top of
    // the whole screen while a provider login is in progress.
    if (showLoadingState.value) {
        Box(
            modifier = Modifier.clickable(enabled = false) {}
                .fillMaxSize()
                .background(MaterialTheme.customColorScheme.overlay.primary)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.customColorScheme.component.progressBar.indicator
            )
        }
    }
}

@Composable
private fun OBDSignupIDViewBody(
    model: SignupViewModel,
    signupWithPhone: MutableState<Boolean>,
    navController: NavHostController,
    isSignupRequestSuccessful: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
    container: SYLoginMethodContainer?,
    providers: List<SYLoginMethodProvider>,
    scope: CoroutineScope,
    showLoadingState: MutableState<Boolean>,
    isPhoneNumberValid: MutableState<Boolean>,
) {
    // The Next button lives in the bottom bar, so it stays fixed while the list scrolls; the
    // scaffold's inner padding reports the bar's height.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            SYFixedBottomButton(
                content = {
                    NextButton(
                        model, signupWithPhone, navController, isSignupRequestSuccessful, isEmailValid
                    )
                }
            )
        },
        containerColor = MaterialTheme.customColorScheme.surface.primary
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The width is capped at the layout's onboarding maximum. The bottom content padding
            // equals the bottom bar's height, so the last item can scroll clear of the Next
            // button.
            LazyColumn(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                    .fillMaxHeight()
                    .padding(start = 20.dp, end = 20.dp),
                contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.Start
            ) {
                item { Title() }
                // Provider buttons appear only when there is both a container and at least one
                // provider. Each button reports its busy state through the trailing lambda, which
                // drives the loading overlay.
                if (container != null && providers.isNotEmpty()) {
                    items(providers) { provider ->
                        provider.LoginButton(container, SYLoginMethodContext.SignUp, scope) {
                            showLoadingState.value = it
                        }
                    }
                }
                item { OrDivider() }
                item { EmailOrPhoneNumberField(model, signupWithPhone, isPhoneNumberValid, navController, isSignupRequestSuccessful, isEmailValid) }
                // The email or phone toggle is omitted when SMS signup is disabled. This is why
                // the effect above must reset the mode itself.
                if (!model.smsSignupDisabled) {
                    item { SignupMethodButton(signupWithPhone, model) }
                }
            }
        }
    }
}

@Composable
internal fun EmailOrPhoneNumberField(
    model: SignupViewModel,
    signupWithPhone: MutableState<Boolean>,
    isPhoneNumberValid: MutableState<Boolean>,
    navController: NavHostController,
    isSignupRequestSuccessful: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>
) {
    if (signupWithPhone.value) {
        SYTextField(
            model.phoneIDField,
            onValueChange = {
                if (model.phoneIDField.inputText.value.text.isNotEmpty()) {
                    isPhoneNumberValid.value = model.isPhoneNumberValid()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onEnterEvent = {
                requestSignupWithPhone(model, navController, isSignupRequestSuccessful)
            }
        )
    } else {
        // In email mode, validity is recomputed from the current text on every change, so an empty
        // or malformed address sets isEmailValid to false.
        SYTextField(
            model.emailIDField,
            onValueChange = {
                isEmailValid.value = SYAnnotatedString.isValidEmail(model.emailIDField.inputText.value.text)
            },
            modifier = Modifier.fillMaxWidth(),
            onEnterEvent = {
                requestSignupWithEmail(model, navController, isSignupRequestSuccessful)
            }
        )
    }
}

@Composable
internal fun NextButton(
    model: SignupViewModel,
    signupWithPhone: MutableState<Boolean>,
    navController: NavHostController,
    isSignupRequestSuccessful: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
) {

    // The SMS disclosure text is shown above the button only in phone mode.
    if (signupWithPhone.value) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                "By continuing, an SMS will be sent to verify your number.",
                style = SYTextStyle.syTextStyleTimestamp().fixedScale(),
            )
            Text(
                "Message & data rates may apply.",
                style = SYTextStyle.syTextStyleTimestamp().fixedScale(),
            )
        }

    }
    // The action and the enabled rule are chosen together from the current mode, so the button
    // always submits the same kind of request it was validated for.
    val action: () -> Unit
    val enabled: Boolean
    if (signupWithPhone.value) {
        action = { requestSignupWithPhone(model, navController, isSignupRequestSuccessful) }
        // Enabled only when unFormattedPhoneId has exactly 10 characters. A length of 9 or 11
        // leaves the button disabled. This check does not use isPhoneNumberValid.
        enabled = model.unFormattedPhoneId.length == 10
    } else {
        action = { requestSignupWithEmail(model, navController, isSignupRequestSuccessful) }
        // In email mode, the button follows the flag that the email field's onValueChange keeps up
        // to date.
        enabled = isEmailValid.value
    }
    SYButton(
        Modifier.fillMaxWidth().height(60.dp),
        text = "Next",
        textSize = 19,
        onClick = { action() },
        enabled = enabled,
    )
}

@Composable
internal fun OrDivider() {
    // The two dividers share the remaining width equally through weight(1f), with 20 dp gaps
    // around the centred "Or" label.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.customColorScheme.component.textField.border
        )
        Text("Or", style = SYTextStyle.syTextStyleOnboardingText())
        Divider(
            modifier = Modifier.weight(1f),
            color = MaterialTheme.customColorScheme.component.textField.border
        )
    }
}

@Composable
internal fun SignupMethodButton(signupWithPhone: MutableState<Boolean>, model: SignupViewModel) {
    // The label names the mode the tap switches to. Flipping the flag recomposes the field, the
    // Next button and the disclosure text, and retriggers the screen-tracking effect.
    Text(
        if (signupWithPhone.value) { "Use email instead" } else { "Use phone number instead" },
        style = SYTextStyle.syTextStylePlainTextLinkXL(),
        modifier = Modifier.wrapContentSize(Alignment.Center)
            .padding(horizontal = 10.dp)
            .clickableWithoutRipple {
                signupWithPhone.value = !signupWithPhone.value
                model.resetSignupFields()
            }
    )
}

@Composable
private fun Title() {
    Text(
        "Sign up",
        style = SYTextStyle.syTextStyleScreenHeadline(),
        modifier = Modifier.padding(horizontal = 10.dp)
    )
}

/**
 * Launched in viewModelScope rather than the composition's scope, so the request is tied to the
 * view model's lifetime instead of this screen's composition.
 */
private fun requestSignupWithEmail(
    model: SignupViewModel,
    navController: NavHostController,
    isSignupRequestSuccessful: MutableState<Boolean>
) {
    model.viewModelScope.launch {
        val errorResponse = model.sendEmailSignupRequest()
        // A null errorResponse means success. Team signup data is saved before navigating to the
        // email-check route.
        if (errorResponse == null) {
            model.saveTeamSignupData()
            isSignupRequestSuccessful.value = true
            navController.navigate("email/check")
        } else {
            // On failure the email field is marked invalid, and the error's message is shown as
            // its status text.
            model.emailIDField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
            val message = SYErrorHelper.shared.errorFrom(errorResponse).message
            // Any message containing "already signed up" is replaced with a fixed in-use notice;
            // every other message is shown unchanged.
            val errorText = if (message.contains("already signed up")) {
                "THIS EMAIL IS ALREADY IN USE"
            } else message
            model.emailIDField.statusMessage.value = errorText
        }
    }
}

/**
 * Follows the same flow as the email request but uses sendPhoneRequest, the phone field and the
 * "phone/verify" route.
 */
private fun requestSignupWithPhone(
    model: SignupViewModel,
    navController: NavHostController,
    isSignupRequestSuccessful: MutableState<Boolean>
) {
    model.viewModelScope.launch {
        val errorResponse = model.sendPhoneRequest()
        if (errorResponse == null) {
            model.saveTeamSignupData()
            isSignupRequestSuccessful.value = true
            navController.navigate("phone/verify")
        } else {
            // On failure the phone field is marked invalid, and the mapped message is written to
            // that field rather than the email field.
            model.phoneIDField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
            val message = SYErrorHelper.shared.errorFrom(errorResponse).message
            val errorText = if (message.contains("already signed up")) {
                "THIS NUMBER IS ALREADY IN USE"
            } else message
            model.phoneIDField.statusMessage.value = errorText
        }
    }
}
