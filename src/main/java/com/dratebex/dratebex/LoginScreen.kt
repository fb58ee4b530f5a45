/*
 * Builds the Compose login screen, where the user signs in with a user id and password through
 * LoginViewModel.login or with the third-party buttons from the onboarding module, and can open a
 * forgot-password bottom sheet. LoginScreen creates the shared errorMessage and showLoadingState
 * holders and hands them through body to the form, the buttons and the error row, so each one
 * reads and writes the same state. onClickSubmit turns loading on before it launches the request
 * and turns it off once a result arrives. The forgot-password link only sets
 * vm.isForgotPasswordActive, and a LaunchedEffect keyed on that flag opens the sheet; every way of
 * closing the sheet resets the flag and clears the reset-password view model.
 */
package com.dratebex.dratebex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContext
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodVerificationDetail
import com.dratebex.androidcoresdk.core.modules.onboarding.view.LoginViewModel
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.profile.resetPasswordVM
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ForgotPasswordWizard
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A full-size scrim with a centred spinner; body draws it only while showLoadingState is true, and
 * zIndex 1 lifts it above sibling content in the same parent.
 */
@Composable
fun LoadingState() {
    // overlay drawn above the screen content that swallows clicks while loading
    Box(
        modifier = Modifier
            .clickable(false, onClick = { })
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.overlay.primary, RectangleShape)
            .zIndex(1f)
    ){
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.customColorScheme.component.progressBar.indicator
        )
    }
}

/**
 * Keeps screen-level state in remember so it survives recomposition, then delegates all layout to
 * body.
 */
@Composable
fun LoginScreen(
    vm: LoginViewModel,
    navController: NavHostController,
    onLoginSuccess: () -> Unit
) {
    // The first ref belongs to the user id field and the second to the password field, so moving
    // focus to the next field goes from one to the other.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    // An empty string means there is no error, and LoginErrorMessage draws nothing in that case.
    val errorMessage = remember { mutableStateOf("") }
    val showLoadingState = remember { mutableStateOf(false) }
    // This lookup is not remembered, so it runs on every recomposition; if the profile module is
    // absent, a new ResetPasswordViewModel is built instead.
    val resetPasswordVM = (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.resetPasswordVM ?: ResetPasswordViewModel()
    val scope = rememberCoroutineScope()
    // Evaluated once; if the onboarding module is missing, the list is empty and no provider
    // buttons are shown.
    val loginProviders = remember {
        (SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule)?.loginProviders ?: listOf()
    }
    // A single container, remembered once and shared by every provider button, that receives their
    // verification results.
    val loginContainer = remember {
        object: SYLoginMethodContainer {
            override fun onFailToVerify(method: SYLoginMethodProvider, error: Error) {
                // A generic text is used when the error carries no message.
                errorMessage.value = error.message ?: "Sign-in error"
            }

            override fun onVerified(method: SYLoginMethodProvider, detail: SYLoginMethodVerificationDetail) {
                // Only an explicit true counts as logged in; false or null sends the user down the
                // signup path.
                if (detail.loggedIn == true) {
                    onLoginSuccess()
                    // The deeplink is forwarded after onLoginSuccess, in the same order
                    // onClickSubmit uses.
                    vm.teamJoinDeeplink?.let {
                        com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService.shared.forwardDeeplink(it)
                    }
                }
                else {
                    (SYModuleManager.shared.findModule("SYOnboardingModule") as? SYOnboardingModule)?.let {
                        val signupViewModel = it.signupViewModel
                        // reset runs before any field is written, so the values below are applied
                        // on top of the reset state.
                        signupViewModel.reset(false)
                        // Third-party flags are set only when a confirm token is present;
                        // isGoogleLogin is true only when the provider name is exactly "Google".
                        detail.signupConfirmToken?.let { token ->
                            signupViewModel.isGoogleLogin = method.providerName == "Google"
                            signupViewModel.isThirdPartyLogin = true
                            signupViewModel.googleSignupConfirmToken = token
                        }
                        // Names supplied by the provider prefill the signup fields; a null leaves
                        // that field as reset left it.
                        detail.firstName?.let { firstName -> signupViewModel.firstnameField.inputText.value = TextFieldValue(firstName) }
                        detail.lastName?.let { lastName -> signupViewModel.lastnameField.inputText.value = TextFieldValue(lastName) }
                        // Navigation happens only inside the module lookup, so without the
                        // onboarding module an unverified login does nothing.
                        navController.navigate("teamcode")
                    }
                }
            }
        }
    }

    // The Unit key makes this run once each time the screen enters composition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("login", null)
    }

    // Reruns whenever the flag changes but opens the sheet only on true; the close handlers set it
    // back to false, so the next tap on the link reopens the sheet.
    LaunchedEffect(
        vm.isForgotPasswordActive
    ) {
        if (vm.isForgotPasswordActive) {
            openForgotPasswordBottomSheet(resetPasswordVM, vm)
        }
    }

    body(
        showLoadingState,
        navController,
        vm,
        firstFocus,
        secondFocus,
        errorMessage,
        onLoginSuccess,
        loginProviders,
        loginContainer,
        scope
    )
}
/**
 * The arrow pops the navigation back stack; it has no content description.
 */
@Composable
private fun BackButton(navController: NavHostController) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start) {
        Image(painter = painterResource(R.drawable.icon_arrowleft),
            contentDescription = null,
            modifier = Modifier
                .size(width = 18.dp, height = 20.dp)
                .clickableWithoutRipple {
                    navController.popBackStack()
                },
            colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.primary)
        )
    }

}
/**
 * Draws the Log In button and one button per login provider, all sharing the loading and error
 * state.
 */
@Composable
internal fun Buttons(
    model: LoginViewModel,
    showLoadingState: MutableState<Boolean>,
    loginProviders: List<SYLoginMethodProvider>,
    errorMessage: MutableState<String>,
    onLoginSuccess: () -> Unit,
    loginContainer: SYLoginMethodContainer,
    scope: CoroutineScope
) {
    // Only the password is checked, not the user id: "" gives disabled, and "abc" while loading
    // also gives disabled.
    val isValidInput = model.passwordField.inputText.value.text != "" && !showLoadingState.value
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        SYButton(
            Modifier
                .fillMaxWidth()
                .height(60.dp),
            "Log In",
            19,
            onClick = {
                onClickSubmit(model, showLoadingState, errorMessage, onLoginSuccess)
            },
            enabled = isValidInput,
        )

        // Each provider draws its own button; its callback switches the shared loading overlay on
        // or off.
        loginProviders.forEach { provider ->
            provider.LoginButton(container = loginContainer, context = SYLoginMethodContext.SignIn, scope = scope) {
                showLoadingState.value = it
            }
        }
    }
}

/**
 * The link only raises the flag; the LaunchedEffect in LoginScreen opens the sheet.
 */
@Composable
internal fun ForgotPasswordLink(model: LoginViewModel) {
    Text(
        text = "Forgot Password?",
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .clickableWithoutRipple {
                model.isForgotPasswordActive = true
            },
        style = SYTextStyle.syTextStylePlainTextLinkXL()
    )
}

@Composable
internal fun LoginErrorMessage(errorMessage: MutableState<String>) {
    // An empty message hides the whole row.
    if (errorMessage.value.isNotEmpty()) {
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = errorMessage.value,
                style = SYTextStyle.syTextStyleInvalidMessage(MaterialTheme.customColorScheme.text.error)
            )
        }
    }
}

/**
 * Pressing Enter in the password field calls onClickSubmit directly, the same path the Log In
 * button takes.
 */
@Composable
internal fun LoginInputForm(
    model: LoginViewModel,
    firstFocus: FocusRequester,
    secondFocus: FocusRequester,
    showLoadingState: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    onLoginSuccess: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SYTextField(model.userIdField, {}, focusRequester = firstFocus, focusNext = secondFocus)
        SYTextField(model.passwordField, {}, focusRequester = secondFocus, onEnterEvent = {
            onClickSubmit(model, showLoadingState, errorMessage, onLoginSuccess)
        })
    }
}

/**
 * The overlay comes first, outside the Column, so it is layered over the form.
 */
@Composable
private fun body(
    showLoadingState: MutableState<Boolean>,
    navController: NavHostController,
    vm: LoginViewModel,
    firstFocus: FocusRequester,
    secondFocus: FocusRequester,
    errorMessage: MutableState<String>,
    onLoginSuccess: () -> Unit,
    loginProviders: List<SYLoginMethodProvider>,
    loginContainer: SYLoginMethodContainer,
    scope: CoroutineScope
) {
    // loading state
    if(showLoadingState.value){
        LoadingState()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.primary, RectangleShape)
            .padding(top = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackButton(navController)
        Spacer(modifier = Modifier.heightIn(max = 10.dp))
        // The width is bounded between 300 dp and the SDK's onboarding maximum width.
        LazyColumn(modifier = Modifier
            .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
            .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
        ) {
            item { LoginInputForm(vm, firstFocus, secondFocus, showLoadingState, errorMessage, onLoginSuccess) }
            item { ForgotPasswordLink(vm) }
            item { LoginErrorMessage(errorMessage) }
            item { Buttons(vm, showLoadingState, loginProviders, errorMessage, onLoginSuccess, loginContainer, scope) }

        }

    }
}
/**
 * Asks the profile module to clear its reset-password model; does nothing when the module is
 * absent. Every sheet close path calls it.
 */
internal fun cleanResetPasswordVM() {
    (SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule)?.let {
        it.clearResetPasswordVM()
    }
}

/**
 * Submits the credentials and maps the result onto the shared error and loading state.
 */
private fun onClickSubmit(
    model: LoginViewModel,
    showLoadingState: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    onLoginSuccess: () -> Unit
) {
    // A guard against re-entry: a second tap or Enter while a request is pending returns here.
    if(showLoadingState.value){
        return
    }
    // Set before the launch so the guard takes effect at once, not after the coroutine starts.
    showLoadingState.value = true

    // Runs in the view model's scope rather than the composition's, so it is tied to the ViewModel
    // lifecycle; login returns null on success and an error otherwise.
    model.viewModelScope.launch {
        val error = model.login()
        if (error != null) {
            var errorString = SYErrorHelper.shared.errorFrom(error).message
            if (errorString.contains("Invalid User Id or Password")) {
                if (model.userIdField.inputText.value.text.contains(("@"))) {
                    errorString = "YOUR EMAIL OR PASSWORD IS INCORRECT"
                } else {
                    errorString = "YOUR PHONE NUMBER OR PASSWORD IS INCORRECT"
                }
            }
            errorMessage.value = errorString
            showLoadingState.value = false
        } else {
            // On success the callback runs first, then the error and loading state are cleared,
            // and the team-join deeplink is forwarded last.
            onLoginSuccess()
            errorMessage.value = ""
            showLoadingState.value = false
            model.teamJoinDeeplink?.let {
                com.dratebex.androidcoresdk.core.service.deeplink.SYLinkingService.shared.forwardDeeplink(it)
            }
        }
    }
}

/**
 * model is the reset-password view model shown in the wizard; model1 is the login view model whose
 * flag gets reset.
 */
private fun openForgotPasswordBottomSheet(
    model: ResetPasswordViewModel,
    model1: LoginViewModel
) {
    // Cancel, complete and dismiss all do the same three things: close the top sheet, reset
    // isForgotPasswordActive, and clear the reset-password model. The sheet is full screen, has no
    // buttons and has square corners.
    val config = SYBottomSheetConfiguration(
        customTitleView = { SYBottomSheetTopBar() },
        customView = {
            ForgotPasswordWizard(
                resetPasswordVM = model,
                onCancel = {
                    com.dratebex.androidcoresdk.core.service.modal.BottomSheetService.shared.closeLastSheet()
                    model1.isForgotPasswordActive = false
                    cleanResetPasswordVM()
                },
                complete = {
                    com.dratebex.androidcoresdk.core.service.modal.BottomSheetService.shared.closeLastSheet()
                    model1.isForgotPasswordActive = false
                    cleanResetPasswordVM()
                }
            )
        },
        buttons = arrayListOf(),
        isFullScreen = true,
        onDismiss = {
            com.dratebex.androidcoresdk.core.service.modal.BottomSheetService.shared.closeLastSheet()
            model1.isForgotPasswordActive = false
            cleanResetPasswordVM()
        },
        cornerRadius = 0.dp
    )
    com.dratebex.androidcoresdk.core.service.modal.BottomSheetService.shared.show(config)
}
