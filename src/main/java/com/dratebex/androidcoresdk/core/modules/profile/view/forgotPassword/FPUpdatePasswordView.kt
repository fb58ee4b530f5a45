/*
 * A Compose screen for the forgot-password flow where the user picks a new password, with most
 * field state held in the shared ResetPasswordViewModel. FPUpdatePasswordView prepares that state
 * once: it locks the email field, restores the email if the field is empty, and clears both
 * password fields. It also owns the screen-local state: password validity, email validity, the
 * last error and two focus requesters. Each edit in either password field runs verifyPassword,
 * which sets the statuses of both fields and passwordValid. isFormValid turns those flags into the
 * Save button's enabled state, and onClickSave runs the update, then either calls the success
 * callback or stores the error for display.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SYFixedBottomButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import kotlinx.coroutines.launch

/**
 * Forgot Password flow screen for setting a new password.
 *
 * @param vm  The shared `ResetPasswordViewModel` driving the forgot-password flow.
 * @param onUpdatePassword  Triggered after the password has been updated successfully.
 */
@Composable
fun FPUpdatePasswordView(
    vm: ResetPasswordViewModel,
    onUpdatePassword: () -> Unit
) {
    // Two requesters let the first password field move focus to the confirmation field when the
    // user goes to the next field.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    // Starts false and becomes true only inside verifyPassword, so Save stays disabled until the
    // user has typed a matching password.
    val passwordValid = remember { mutableStateOf(false) }
    // Computed once in the effect below; the email field is made read-only there, so nothing on
    // this screen changes it afterwards.
    val isEmailValid = remember { mutableStateOf(false) }
    // When non-null, the body adds an error row under the password fields; it is set by
    // onClickSave when the update returns an error.
    val theLastError = remember { mutableStateOf<Error?>(null) }

    // Keyed on Unit, so this setup runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        vm.emailIDField.readOnly.value = true
        vm.emailIDField.statusMessage.value = ""

        // The stored email is used only when the field is empty, so an email already carried in
        // the view model takes precedence.
        if (vm.emailIDField.inputText.value.annotatedString.text.isEmpty()) {
            val lastEmail = SYUserSettings.shared.getLastResetPasswordEmail()
            if (lastEmail != null) {
                SYAnnotatedString.updateTextFieldValue(
                    vm.emailIDField.inputText,
                    lastEmail
                )
            }
        }
        // Checked after the fallback above, so a restored email counts toward form validity on the
        // email path.
        isEmailValid.value = SYAnnotatedString.isValidEmail(
            vm.emailIDField.inputText.value.annotatedString.text
        )

        // Clear the password fields so the user starts from a clean state.
        SYAnnotatedString.updateTextFieldValue(vm.passwordField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(vm.passwordVerifyField.inputText, "")
    }

    FPUpdatePasswordViewBody(
        model = vm,
        passwordValid = passwordValid,
        isEmailValid = isEmailValid,
        onUpdatePassword = onUpdatePassword,
        theLastError = theLastError,
        firstFocus = firstFocus,
        secondFocus = secondFocus
    )
}

@Composable
private fun FPUpdatePasswordViewBody(
    model: ResetPasswordViewModel,
    passwordValid: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
    onUpdatePassword: () -> Unit,
    theLastError: MutableState<Error?>,
    firstFocus: FocusRequester,
    secondFocus: FocusRequester
) {
    val tableViewState = rememberLazyListState()

    val topModifier = Modifier
        .fillMaxSize()

    // The Scaffold's inner padding is ignored; the list's 100 dp bottom content padding is what
    // keeps the last rows from sitting under the bottom button.
    Scaffold(
        modifier = topModifier,
        bottomBar = {
            SYFixedBottomButton(
                "Save",
                isFormValid(model, passwordValid, isEmailValid),
                true
            ) { onClickSave(model, onUpdatePassword, theLastError) }
        },
        containerColor = MaterialTheme.customColorScheme.surface.primary
    ) { _ ->
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            state = tableViewState,
            contentPadding = PaddingValues(top = 0.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                FPUpdatePasswordViewTitle()
            }

            // The same isResettingByEmail check in isFormValid decides whether email validity also
            // gates Save, so the two should stay in step.
            if (model.isResettingByEmail()) {
                item {
                    FPUpdatePasswordViewEmailField(model = model)
                }
            }

            item {
                FPUpdatePasswordViewInstruction()
            }

            item {
                FPUpdatePasswordViewPasswordFields(
                    model = model,
                    firstFocus = firstFocus,
                    secondFocus = secondFocus,
                    passwordValid = passwordValid,
                    isEmailValid = isEmailValid,
                    onUpdatePassword = onUpdatePassword,
                    theLastError = theLastError,
                )
            }

            // Display the last error
            theLastError.value?.let { theLastError ->
                item {
                    // Maps the raw Error through SYErrorHelper to get the message text shown to
                    // the user.
                    val theError = SYErrorHelper.shared.errorFrom(theLastError)
                    Text(
                        text = theError.message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        color = MaterialTheme.customColorScheme.text.error,
                        style = SYTextStyle.syTextStyleInvalidMessage()
                    )
                }
            }
        }
    }
}

@Composable
private fun FPUpdatePasswordViewTitle() {
    val style = SYTextStyle.syTextStyleScreenHeadline()

    Text(
        text = "Create password",
        modifier = Modifier
            .padding(horizontal = 10.dp),
        color = MaterialTheme.customColorScheme.text.primary,
        style = style
    )
}

@Composable
private fun FPUpdatePasswordViewEmailField(
    model: ResetPasswordViewModel
) {
    // The change handler does nothing because the field was made read-only in the setup effect;
    // the field is display only.
    SYTextField(
        conf = model.emailIDField,
        onValueChange = { },
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun FPUpdatePasswordViewInstruction() {
    val style = SYTextStyle.syTextStyleBodyText()
    // The length stated here repeats minPasswordLength in verifyPassword, so a change to one needs
    // the same change to the other.
    Text(
        text = "Password must be at least 6 characters.",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        color = MaterialTheme.customColorScheme.text.secondary,
        style = style
    )
}

@Composable
private fun FPUpdatePasswordViewPasswordFields(
    model: ResetPasswordViewModel,
    firstFocus: FocusRequester,
    secondFocus: FocusRequester,
    passwordValid: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
    onUpdatePassword: () -> Unit,
    theLastError: MutableState<Error?>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both fields call verifyPassword, because an edit to either one can change whether the
        // pair matches.
        SYTextField(
            conf = model.passwordField,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { verifyPassword(model, passwordValid) },
            focusRequester = firstFocus,
            focusNext = secondFocus
        )

        SYTextField(
            conf = model.passwordVerifyField,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { verifyPassword(model, passwordValid) },
            focusRequester = secondFocus,
            onEnterEvent = {
                if (isFormValid(model, passwordValid, isEmailValid)) {
                    // Enter on the confirmation field saves only under the same condition that
                    // enables the Save button, so the keyboard cannot bypass it.
                    onClickSave(model, onUpdatePassword, theLastError)
                }
            }
        )
    }
}

private fun verifyPassword(
    model: ResetPasswordViewModel,
    passwordValid: MutableState<Boolean>
) {
    // Reset first so that every path that does not reach the matched branch leaves the form
    // invalid.
    passwordValid.value = false

    val password = model.passwordField.inputText.value.annotatedString.text
    val confirmation = model.passwordVerifyField.inputText.value.annotatedString.text

    // Minimum password length
    val minPasswordLength = 6

    // The length error is shown on the first field only after the user has started the
    // confirmation; for example, "abc" with an empty confirmation shows nothing, while "abc" with
    // "a" shows the error.
    if (confirmation.isNotEmpty() && password.length < minPasswordLength) {
        model.passwordField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
        model.passwordField.statusMessage.value = "PASSWORD MUST BE AT LEAST $minPasswordLength CHARACTERS"
    } else {
        model.passwordField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        model.passwordField.statusMessage.value = ""
    }
    // Three cases follow. With "secret1"/"secret1", the pair matches and is long enough, so the
    // form becomes valid. With "secret1"/"sec", the confirmation is a shorter prefix, so it is
    // treated as still being typed. With "secret1"/"secrex", the pair is flagged as not matching.
    if (confirmation.length >= minPasswordLength && password == confirmation) {
        // matched
        model.passwordVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        model.passwordVerifyField.statusMessage.value = ""
        passwordValid.value = true
        return
    } else if (password.startsWith(confirmation) && confirmation.length < password.length) {
        // do not display the error message
        model.passwordVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        // In the prefix case no message is shown, so the user is not warned while the confirmation
        // is still being typed character by character.
        model.passwordVerifyField.statusMessage.value = ""
    } else {
        // This case also covers a confirmation longer than the password, and a match shorter than
        // six characters, because neither earlier branch accepts those.
        model.passwordVerifyField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
        model.passwordVerifyField.statusMessage.value = "PASSWORD DO NOT MATCH"
    }
    passwordValid.value = false
}

private fun isFormValid(
    model: ResetPasswordViewModel,
    passwordValid: MutableState<Boolean>,
    isEmailValid: MutableState<Boolean>,
): Boolean {
    // Uses the same condition that decides whether the email row is shown in the body.
    return if (model.isResettingByEmail()) {
        // Email path: the passwords must be valid and the email must be valid for the
        // Save button to be enabled.
        passwordValid.value && isEmailValid.value
    } else {
        // Non-email path: only the password fields matter.
        passwordValid.value
    }
}

/**
 * Asks the view model to update the password. On success [onUpdatePassword] is called,
 * otherwise the returned error is stored so the UI can display it.
 */
private fun onClickSave(
    model: ResetPasswordViewModel,
    onUpdatePassword: () -> Unit,
    theLastError: MutableState<Error?>
) {
    // Launched in viewModelScope, so the request is tied to the view model's lifetime rather than
    // to this composable's.
    model.viewModelScope.launch {
        val r = model.updatePassword()
        // A null result means success; any non-null result is treated as the error to show.
        if (r == null) {
            onUpdatePassword()
            return@launch
        }
        // Setting the state recomposes the body, which adds the error row built from this value.
        theLastError.value = r
    }
}
