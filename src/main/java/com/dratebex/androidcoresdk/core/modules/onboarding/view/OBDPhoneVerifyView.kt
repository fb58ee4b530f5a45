/*
 * Runs the onboarding screen where the user enters the code sent by SMS to their phone. It shows a
 * title, a code field, a resend countdown and a Next button. The entry composable remembers the
 * shared state holders and one SYCountdownTimer, and passes them down to the body and its items.
 * When six characters are entered, confirmPhoneVerificationToken runs in the view model's scope;
 * on success the field is marked Validated, the timer is stopped and the app navigates to
 * "password". Resend clears the field and restarts the same timer, and the body stops that timer
 * when it leaves composition.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYCountdownTimer
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Composable
internal fun OBDPhoneVerifyView(vm: SignupViewModel, navController: NavController) {
  // Starts at the full duration, so the countdown text shows "0:30" before the timer's first
  // callback arrives.
  val resendTimeLeft = remember { mutableStateOf(RESEND_DURATION_SECONDS) }
  val goToNextScreen = remember { mutableStateOf(false) }
  val isPhoneVerified = remember { mutableStateOf(false) }
  // Remembered so recomposition keeps one timer instance; the body, the resend link and the
  // confirm call all start or stop this same object.
  val timer = remember { SYCountdownTimer(RESEND_DURATION_SECONDS) }

  LaunchedEffect(Unit) {
    // If the view model's field already holds Validated status, Next is enabled at once without
    // entering the code again.
    if (vm.phoneVerifyField.validationStatus.value == SYTextFieldValidationStatus.Validated) {
      isPhoneVerified.value = true
    }
    SYTrack.shared.trackScreen("smsVerificationCodeEntry", null)
  }

  OBDPhoneVerifyViewBody(timer, resendTimeLeft, isPhoneVerified, navController, goToNextScreen, vm)
}

/**
 * Used both as the timer's starting length and as the value the resend link resets the countdown
 * to.
 */
private const val RESEND_DURATION_SECONDS = 30

@Composable
private fun OBDPhoneVerifyViewBody(
  timer: SYCountdownTimer,
  resendTimeLeft: MutableState<Int>,
  isPhoneVerified: MutableState<Boolean>,
  navController: NavController,
  goToNextScreen: MutableState<Boolean>,
  model: SignupViewModel
) {
  // Keyed on Unit, so the timer starts once when the body enters composition; each tick writes the
  // remaining seconds into resendTimeLeft, which recomposes the resend text.
  LaunchedEffect(Unit) {
    timer.startTimer { resendTimeLeft.value = it }
  }
  // The constant key means onDispose runs only when the body leaves composition, so the timer
  // stops updating state for a screen that is gone.
  DisposableEffect("") {
    onDispose { timer.stopTimer() }
  }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    bottomBar = {
      SYFixedBottomButton(content = {
        OBDPhoneVerifyViewNextButton(isPhoneVerified, navController, goToNextScreen)
      })
    },
    containerColor = MaterialTheme.colorScheme.background,
  ) { innerPadding ->
    val contentWidth = Modifier
      .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
      .padding(start = 20.dp, end = 20.dp)
    // Only the bottom inset from the Scaffold is applied, which keeps the last item clear of the
    // fixed bottom button; the top padding is zero.
    LazyColumn(
      modifier = contentWidth,
      contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding()),
      verticalArrangement = Arrangement.spacedBy(28.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      item { OBDPhoneVerifyViewTitle() }
      item { OBDPhoneVerifyViewVerificationField(model, timer, isPhoneVerified, navController, goToNextScreen) }
      item { OBDPhoneVerifyViewResendTimer(resendTimeLeft, model, isPhoneVerified, timer) }
    }
  }
}

@Composable
private fun OBDPhoneVerifyViewNextButton(
  isPhoneVerified: MutableState<Boolean>,
  navController: NavController,
  goToNextScreen: MutableState<Boolean>
) {
  Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(28.dp), horizontalAlignment = Alignment.End) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(3.dp), horizontalAlignment = Alignment.CenterHorizontally) {
      Text(
        text = "By continuing, an SMS will be sent to verify your number.",
        style = SYTextStyle.syTextStyleDataRateGuide().fixedScale()
      )
      Text(
        text = "Message & data rates may apply.",
        style = SYTextStyle.syTextStyleDataRateGuide().fixedScale()
      )
    }
    // Enabled only while isPhoneVerified is true, and a tap takes the same navigation path that a
    // successful automatic confirmation takes.
    SYButton(
      modifier = Modifier
        .fillMaxWidth()
        .height(60.dp),
      text = "Next",
      textSize = 19,
      enabled = isPhoneVerified.value,
      onClick = { OBDPhoneVerifyViewOnNavigateNext(navController, goToNextScreen) },
    )
  }
}

@Composable
private fun OBDPhoneVerifyViewResendTimer(resendTimeLeft: MutableState<Int>, model: SignupViewModel, isPhoneVerified: MutableState<Boolean>, timer: SYCountdownTimer) {
  // Cancelled when this leaves composition, so a late reply doesn't restart the timer.
  val screenScope = rememberCoroutineScope()
  // Zero-pads the seconds, so 7 gives "0:07" and 30 gives "0:30"; the minutes stay at 0 because
  // the countdown never exceeds 30.
  val resendText =
    "0:%02d".format(resendTimeLeft.value)
  // The tappable link appears only once the countdown reaches 0; any other value shows plain
  // countdown text.
  if (resendTimeLeft.value == 0) {
    Text(
      "Didn't get a code? Resend",
      style = SYTextStyle.syTextStylePlainTextLink(),
      modifier = Modifier
        .wrapContentSize(Alignment.CenterEnd)
        .padding(horizontal = 10.dp)
        .clickableWithoutRipple {
          // Setting the countdown back to 30 before the request switches the branch to plain text
          // at once, so the link cannot be tapped again while the resend is in flight.
          resendTimeLeft.value = RESEND_DURATION_SECONDS
          // The request runs in viewModelScope and can finish after this screen is gone, which is
          // why the restart below checks screenScope.
          model.viewModelScope.launch {
            when (val error = model.sendVerificationPhoneAgain()) {
              null -> {
                // On success the old code and its status are cleared, so Next stays disabled until
                // the new code is confirmed.
                SYAnnotatedString.updateTextFieldValue(model.phoneVerifyField.inputText, "")
                model.phoneVerifyField.validationStatus.value =
                  SYTextFieldValidationStatus.NotValidated
                isPhoneVerified.value = false
                if (screenScope.isActive) {
                  timer.startTimer { resendTimeLeft.value = it }
                }
              }

              else -> {
                // Sending failed, so the resend link is offered again right away
                resendTimeLeft.value = 0
              }
            }
          }
        }
    )
  } else {
    Text(
      "Didn't get a code? Resend in $resendText",
      style = SYTextStyle.syTextStyleSystemText(
        weight = FontWeight.W400,
        color = syColor.syDarkbluegray
      ),
      modifier = Modifier
        .wrapContentSize(Alignment.CenterEnd)
        .padding(horizontal = 10.dp)
    )
  }
}

@Composable
private fun OBDPhoneVerifyViewTitle() {
  Text(
    "Verify phone number",
    style = SYTextStyle.syTextStyleScreenHeadline(),
    modifier = Modifier
      .padding(horizontal = 10.dp)
  )
}

@Composable
private fun OBDPhoneVerifyViewVerificationField(
  model: SignupViewModel,
  timer: SYCountdownTimer,
  isPhoneVerified: MutableState<Boolean>,
  navController: NavController,
  goToNextScreen: MutableState<Boolean>
) {
  // Each edit is cut to six characters, then it either triggers confirmation or drops any earlier
  // verified state.
  SYTextField(
    conf = model.phoneVerifyField,
    modifier = Modifier
      .fillMaxWidth(),
    onValueChange = {
      val inputText = model.phoneVerifyField.inputText
      // The verification code has six characters; longer input is cut back and then sent
      if (inputText.value.text.length > 6) {
        // For example, a paste of "12345678" becomes "123456", which then meets the length check
        // below and is sent for confirmation.
        SYAnnotatedString.updateTextFieldValue(
          inputText,
          inputText.value.text.substring(0, 6)
        )
      }
      if (inputText.value.text.length == 6) {
        // Confirmation runs asynchronously, so the field keeps its current status until the view
        // model replies.
        OBDPhoneVerifyViewConfirmPhoneVerificationToken(
          model,
          timer,
          isPhoneVerified,
          navController,
          goToNextScreen
        )
        // Returning here skips the reset below, so the status set by the confirmation result is
        // not overwritten.
        return@SYTextField
      }

      model.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
      isPhoneVerified.value = false
    }
  )
}

private fun OBDPhoneVerifyViewConfirmPhoneVerificationToken(
  model: SignupViewModel,
  timer: SYCountdownTimer,
  isPhoneVerified: MutableState<Boolean>,
  navController: NavController,
  goToNextScreen: MutableState<Boolean>
) {
  // A null result from confirmPhoneVerificationToken means success, and any non-null value is the
  // error that is shown.
  model.viewModelScope.launch {
    when (val error = model.confirmPhoneVerificationToken()) {
      null -> {
        // Stopped so no further countdown ticks or resend prompt follow a confirmed code.
        timer.stopTimer()
        model.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.Validated
        model.phoneVerifyField.statusMessage.value = ""
        isPhoneVerified.value = true
        // Navigation happens right away, without waiting for a tap on Next.
        OBDPhoneVerifyViewOnNavigateNext(navController, goToNextScreen)
      }

      else -> {
        model.phoneVerifyField.validationStatus.value =
          SYTextFieldValidationStatus.Invalidated
        model.phoneVerifyField.statusMessage.value =
          error.message ?: "Unknown error"
        isPhoneVerified.value = false
      }
    }
  }
}

private fun OBDPhoneVerifyViewOnNavigateNext(
  navController: NavController,
  goToNextScreen: MutableState<Boolean>
) {
  // The flag is flipped rather than set, so its value changes on every call.
  goToNextScreen.value = !goToNextScreen.value
  navController.navigate("password") {
    // Removes "phone/verify" from the back stack, so going back from the password screen does not
    // return to this screen.
    popUpTo("phone/verify") { inclusive = true }
  }
}
