/*
 * Shows the password-reset step where the user enters a six-digit code sent to their phone. The
 * public composable creates the screen state: a focus requester, the seconds left before resend, a
 * verified flag and one countdown timer. It passes that state to a body that lays out a title, the
 * code field, a resend line and a fixed Next button. When the field holds six characters, the code
 * is verified in the view model's scope, and the result sets the field status and the verified
 * flag. That flag enables Next and Enter, which navigate to "update" and drop "verify/phone" from
 * the back stack.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController


import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.blueColorVariant4
import com.dratebex.androidcoresdk.theme.textBrandPrimary
import com.dratebex.androidcoresdk.theme.textPrimary
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYCountdownTimer
import com.dratebex.androidcoresdk.utils.SYErrorHelper

import kotlinx.coroutines.launch

/**
 * Countdown length in seconds. It seeds the remembered seconds state and the timer, and it is
 * written back when a resend request starts.
 */
private const val RESEND_DURATION_SECONDS = 30

/**
 * The field's status lives in the view model, so it can already be Validated when this composable
 * first runs. In that case the verified flag is set at once. Otherwise the field requests focus.
 * LaunchedEffect(Unit) runs this only once per entry into composition.
 */
@Composable
fun FPPhoneVerifyView(vm: ResetPasswordViewModel, navController: NavController) {
    //- Create entities -//
    val focusRequester = remember { FocusRequester() }
    // Starts at the full duration, so the label reads "Resend in 0:30" before the first timer
    // callback arrives.
    val resendTimeLeft = remember { mutableStateOf(RESEND_DURATION_SECONDS) }
    val goToNextScreen = remember { mutableStateOf(false) }
    val isPhoneVerified = remember { mutableStateOf(false) }
    // remember keeps a single timer across recompositions, so the dispose handler stops the same
    // instance that was started.
    val timer = remember { SYCountdownTimer(RESEND_DURATION_SECONDS) }
    LaunchedEffect(Unit) {
        when (vm.phoneVerifyField.validationStatus.value) {
            SYTextFieldValidationStatus.Validated -> isPhoneVerified.value = true
            else -> { focusRequester.requestFocus() }
        }
    }
    //- Body -//
    FPPhoneVerifyViewBody(timer, resendTimeLeft, vm, focusRequester, isPhoneVerified, navController, goToNextScreen)
}

//- Body -//
@Composable
private fun FPPhoneVerifyViewBody(
    timer: SYCountdownTimer,
    resendTimeLeft: MutableState<Int>,
    vm: ResetPasswordViewModel,
    focusRequester: FocusRequester,
    isPhoneVerified: MutableState<Boolean>,
    navController: NavController,
    goToNextScreen: MutableState<Boolean>
) {
    // Starts the countdown once when the body enters composition, and the timer's callbacks feed
    // resendTimeLeft.
    LaunchedEffect(Unit) {
        FPPhoneVerifyViewStartTimer(timer, resendTimeLeft)
    }
    // The constant key means onDispose runs only when the body leaves composition, for example
    // after navigating to "update". Stopping the timer there ends callbacks that would otherwise
    // keep writing to state the screen no longer shows.
    DisposableEffect("") {
        onDispose {
            timer.stopTimer()
        }
    }
    // The Box overlays a bottom-aligned button column on the list, so Next stays at the bottom
    // however the list scrolls.
    Box(modifier = Modifier.fillMaxSize()) {
        // Width is held between 300dp and the shared onboarding maximum, and items are spaced 28dp
        // apart.
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxHeight(1f)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //- title -//
            item {
                FPPhoneVerifyViewTitle()
            }
            //- verification code -//
            item {
                // The field gets the timer so that a successful verification can stop the
                // countdown.
                FPPhoneVerifyViewVerificationField(vm, focusRequester, timer, isPhoneVerified, navController, goToNextScreen)
            }
            //- resend timer -//
            item {
                FPPhoneVerifyViewResendTimer(resendTimeLeft, vm, isPhoneVerified, timer)
            }
        }
        //- "next" button section -//
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Whether Next is usable follows isPhoneVerified, which is shared with the field and
            // the resend link.
            FPPhoneVerifyViewNextButton(isPhoneVerified, navController, goToNextScreen)
        }
    }
}

@Composable
private fun FPPhoneVerifyViewNextButton(
    isPhoneVerified: MutableState<Boolean>,
    navController: NavController,
    goToNextScreen: MutableState<Boolean>,
) {
    //- "next" button -//
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The verified flag is passed as the last argument, so the button's state tracks it on
        // every recomposition.
        SYButton(
            Modifier
                .fillMaxWidth(1f)
                .height(60.dp),
            "Next",
            19,
            {
                //- go to update password screen -//
                goToNextScreen.value = !goToNextScreen.value
                // Same navigation as the field's Enter handler, so both paths leave the back stack
                // in the same state.
                navController.navigate("update") {
                    // The inclusive pop removes the verify route itself, so Back from the update
                    // screen does not return to code entry.
                    popUpTo("verify/phone") { inclusive = true }
                }
            },
            isPhoneVerified.value,
        )
    }
}

@Composable
private fun FPPhoneVerifyViewResendTimer(
    resendTimeLeft: MutableState<Int>,
    vm: ResetPasswordViewModel,
    isPhoneVerified: MutableState<Boolean>,
    timer: SYCountdownTimer,
) {
    // Minutes are fixed at 0 and seconds are padded to two digits: 7 becomes "0:07" and 30 becomes
    // "0:30".
    val time = String.format("0:%02d", resendTimeLeft.value)
    // The link is shown only when exactly zero seconds remain; any other value shows the countdown
    // text.
    if (resendTimeLeft.value == 0) {
        //- "resend" link -//
        Text(
            text = "Didn't get a code? Resend",
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .padding(horizontal = 10.dp)
                .clickableWithoutRipple {
                    // Resetting before the request swaps the link back to countdown text at once,
                    // so it cannot be tapped again while the request runs.
                    resendTimeLeft.value = RESEND_DURATION_SECONDS
                    //- resend code, then restart timer -//
                    vm.viewModelScope.launch {
                        // A null result means the resend succeeded.
                        val error = vm.sendVerificationPhoneAgain()
                        if (error == null) {
                            // After a new code is sent, the old input, its status and the verified
                            // flag are all cleared before the countdown starts again.
                            SYAnnotatedString.updateTextFieldValue(vm.phoneVerifyField.inputText, "")
                            vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                            isPhoneVerified.value = false
                            FPPhoneVerifyViewStartTimer(timer, resendTimeLeft)
                        } else {
                            // On failure the seconds go back to 0, which brings back the link so
                            // the user can retry; the timer was not restarted.
                            resendTimeLeft.value = 0
                        }
                    }
                },
            color = MaterialTheme.textBrandPrimary,
            style = SYTextStyle.syTextStylePlainTextLink(),
        )
    } else {
        //- time count label -//
        Text(
            text = "Didn't get a code? Resend in $time",
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .padding(horizontal = 10.dp),
            style = SYTextStyle.syTextStyleSystemText(
                weight = FontWeight.Normal,
                color = MaterialTheme.blueColorVariant4,
            ),
        )
    }

}

/**
 * Static headline, with the same horizontal padding as the resend line.
 */
@Composable
private fun FPPhoneVerifyViewTitle() {
    Text(
        text = "Re-verify Phone",
        modifier = Modifier.padding(horizontal = 10.dp),
        color = MaterialTheme.textPrimary,
        style = SYTextStyle.syTextStyleScreenHeadline(),
    )
}

//- VERIFY PHONE CODE -//
@Composable
private fun FPPhoneVerifyViewVerificationField(
    vm: ResetPasswordViewModel,
    focusRequester: FocusRequester,
    timer: SYCountdownTimer,
    isPhoneVerified: MutableState<Boolean>,
    navController: NavController,
    goToNextScreen: MutableState<Boolean>,
) {
    // The handler reads the view model's text rather than a lambda argument. For example,
    // "1234567" is cut to "123456" and verified, while "12345" resets the status and disables
    // Next.
    SYTextField(
        conf = vm.phoneVerifyField,
        onValueChange = {
            val char = vm.phoneVerifyField.inputText.value.text
            when {
                // Longer input is cut to its first 6 characters, which are then verified.
                char.length > 6 -> {
                    //- trim to 6 digits -//
                    SYAnnotatedString.updateTextFieldValue(vm.phoneVerifyField.inputText, char.substring(0, 6))
                    FPPhoneVerifyViewConfirmPhoneVerificationToken(vm, timer, isPhoneVerified)
                }
                // Every change that leaves exactly six characters launches a new verification,
                // even if the same code was checked before.
                char.length == 6 -> {
                    //- char length = 6, verify phone number code -//
                    FPPhoneVerifyViewConfirmPhoneVerificationToken(vm, timer, isPhoneVerified)
                }
                else -> {
                    //- fewer than 6 digits, reset validation -//
                    vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                    // Editing a verified code back below six characters withdraws permission to
                    // continue.
                    isPhoneVerified.value = false
                }
            }
        },
        focusRequester = focusRequester,
        modifier = Modifier.fillMaxWidth(1f),
        onEnterEvent = {
            //- go to password screen -//
            if (isPhoneVerified.value) {
                // Enter continues only after verification; before that, Enter is ignored.
                goToNextScreen.value = !goToNextScreen.value
                navController.navigate("update") { popUpTo("verify/phone") { inclusive = true } }
            }
        }
    )
}

/**
 * Captures the code at launch, then verifies it in the view model's scope. The verification call
 * takes no argument, so it relies on the field's current contents.
 */
private fun FPPhoneVerifyViewConfirmPhoneVerificationToken(vm: ResetPasswordViewModel, timer: SYCountdownTimer, isPhoneVerified: MutableState<Boolean>) {
    val code = vm.phoneVerifyField.inputText.value.text
    vm.viewModelScope.launch {
        // A null result means the code was accepted; otherwise the error's message is shown.
        val verifyError = vm.verifyPhoneNumber()
        // A reply for a code the field no longer holds is ignored.
        if (vm.phoneVerifyField.inputText.value.text != code) return@launch
        // For example, if the user types "123456", then deletes a digit before the reply arrives,
        // the reply is dropped and the field keeps the NotValidated status set by the edit.
        if (verifyError == null) {
            //- success, verify phone -//
            timer.stopTimer()
            // Marking the field Validated is what the entry composable checks when the screen is
            // composed again.
            vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.Validated
            // Clears any message left by an earlier failed attempt.
            vm.phoneVerifyField.statusMessage.value = ""
            isPhoneVerified.value = true
        } else {
            //- failed, notify user -//
            vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
            // The raw error message is passed through the shared error helper, and the message it
            // returns is shown under the field.
            vm.phoneVerifyField.statusMessage.value = SYErrorHelper.shared.errorFrom(Error(verifyError.message)).message
            isPhoneVerified.value = false
        }
    }
}

//- start timer for resend code function -//
private fun FPPhoneVerifyViewStartTimer(timer: SYCountdownTimer, resendTimeLeft: MutableState<Int>) {
    //- start timer for resend a new code -//
    timer.startTimer {
        // Each value the timer passes in becomes the seconds shown; when it reaches 0, the resend
        // link replaces the countdown text.
        resendTimeLeft.value = it
    }
}
