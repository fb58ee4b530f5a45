/*
 * Renders the optional email step of signup: a title, an instruction, an email field, a "Finish"
 * bottom button, and an error line when confirmation fails. Each edit to the field runs
 * onVerifyEmail, which sets the field's validation status and message and the screen's
 * isEmailValid flag. Pressing Finish or Enter calls confirmUser only while the email is not
 * invalid and no request is running. confirmUser asks the view model to confirm the user, then
 * loads the profile before calling onDone. The three remembered states are created here and passed
 * to the helpers, which read and write them.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import kotlinx.coroutines.launch

@Composable
fun OBDAddEmailView(vm: SignupViewModel,
                    navController: NavController,
                    onDone: () -> Unit ) {
    // Holds the error from confirmation or profile loading; while it is non-null, an extra error
    // row is added to the list.
    val confirmError = remember { mutableStateOf<Error?>(null) }
    // Starts true, so Finish is enabled before anything is typed, matching the rule that an empty
    // field is not invalid.
    val isEmailValid = remember { mutableStateOf(true) }
    // Guards against a second confirmation while one is running: it disables the button and makes
    // the Enter handler do nothing.
    val isButtonClicked = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // The key Unit never changes, so the screen view is tracked once each time this composable
        // enters composition.
        SYTrack.shared.trackScreen("smsSignupEmailEntryScreen", null)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            SYFixedBottomButton(
                text = "Finish",
                enabled = isEmailValid.value && !isButtonClicked.value,
                onClick = {
                    if (isEmailValid.value && !isButtonClicked.value)
                        confirmUser(vm, isButtonClicked, confirmError, onDone)
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { Title() }
            item { Instruction() }
            item { EmailField(vm, confirmError, isEmailValid, isButtonClicked, onDone) }
            // The error row exists only while confirmError holds a value, so clearing it on the
            // next edit removes the row.
            confirmError.value?.let { error ->
                val errorInfo = SYErrorHelper.shared.errorFrom(error)
                // A non-zero code from SYErrorHelper selects its mapped message; code 0 falls back
                // to the Error's own message.
                var errorMessage = if (errorInfo.code != 0) errorInfo.message else error.message

                item {
                    Text(
                        text = "$errorMessage",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        style = SYTextStyle.syTextStyleInvalidMessage()
                    )
                }
            }
        }
    }


}

@Composable
private fun EmailField(
    model: SignupViewModel,
    confirmError: MutableState<Error?>,
    isEmailValid: MutableState<Boolean>,
    isButtonClicked: MutableState<Boolean>,
    onDone: () -> Unit) {
    // Every value change re-validates the text and clears any shown error; Enter applies the same
    // guard as the Finish button before confirming.
    SYTextField(
        conf = model.optionalEmailField,
        onValueChange = { onVerifyEmail(model, confirmError, isEmailValid)},
        modifier = Modifier.fillMaxWidth(),
        onEnterEvent = { if (isEmailValid.value && !isButtonClicked.value) confirmUser(model, isButtonClicked, confirmError, onDone) }
    )
}

@Composable
private fun Instruction() {
    val style = SYTextStyle.syTextStyleSystemText(
        15,
        FontWeight.Normal,
        syColor.syMineShaft
    )
    Text(
        text = "For account security and alerts?",
        modifier = Modifier
            .padding(horizontal = 10.dp),
        style = style
    )
}

@Composable
private fun Title() {
    val style = SYTextStyle.syTextStyleSizeSXL(syColor.syPunch)
    Text(
        text = "Add your email?",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        style = style
    )
}

/**
 * Sets the guard and shows a toast, then runs the view model's confirmUser in its scope. With no
 * error, a second coroutine fetches the profile. A null profile stores UserService's last error,
 * yet onDone still runs before the guard is cleared. With an error, only the guard is cleared, so
 * the user can retry.
 */
private fun confirmUser(
    model: SignupViewModel,
    isButtonClicked: MutableState<Boolean>,
    confirmError: MutableState<Error?>,
    onDone: () -> Unit) {
    isButtonClicked.value = true
    Toast.makeText(SYApplication.shared.appContext,"Please wait...", Toast.LENGTH_SHORT).show()

    model.viewModelScope.launch {
        model.confirmUser { isConfirmed, error, tokenDTO ->
            confirmError.value = error
            if (confirmError.value == null) {
                model.viewModelScope.launch {
                    val profile = UserService.shared.getProfile(null)
                    if (profile == null)
                        confirmError.value = UserService.shared.theLastError
                    onDone()
                    isButtonClicked.value = false
                }
            } else {
                // The guard is cleared once confirmUser reports back, which may be after it returns.
                isButtonClicked.value = false
            }
        }
    }
}

private fun onVerifyEmail(
    model: SignupViewModel,
    confirmError: MutableState<Error?>,
    isEmailValid: MutableState<Boolean>) {

    // Any edit drops the previous confirmation error so a stale message does not stay under the
    // new input.
    confirmError.value?.let {
        confirmError.value = null
    }
    val email = model.optionalEmailField.inputText.value.annotatedString.text

    // Empty text gives NotValidated, text that isValidEmail accepts gives Validated, and anything
    // else gives Invalidated.
    model.optionalEmailField.validationStatus.value =
        when {
            email.isEmpty() -> SYTextFieldValidationStatus.NotValidated
            SYAnnotatedString.isValidEmail(email) -> SYTextFieldValidationStatus.Validated
            else -> SYTextFieldValidationStatus.Invalidated
        }

    // Only the Invalidated status shows a message; the other statuses blank it.
    model.optionalEmailField.statusMessage.value =
        when (model.optionalEmailField.validationStatus.value) {
            SYTextFieldValidationStatus.Invalidated -> "PLEASE ENTER VALID EMAIL"
            else -> ""
        }
    // Only Invalidated disables submission, so an empty field can still be submitted with Finish.
    isEmailValid.value = model.optionalEmailField.validationStatus.value != SYTextFieldValidationStatus.Invalidated
}
