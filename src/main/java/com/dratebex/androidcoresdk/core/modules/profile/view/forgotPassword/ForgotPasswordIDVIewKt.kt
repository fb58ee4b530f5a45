/*
 * Shows a forgot-password screen where the user asks for a reset code by phone number or by email,
 * and a text link switches between the two. The entry composable holds three pieces of Compose
 * state: the chosen method, phone validity and email validity. It passes them down, with a setter
 * for each, to the body and its children. The Next button and the keyboard enter action both call
 * the same two request helpers. These start work in the view model's scope and then either go to a
 * verify route or write an error into the active field.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Holds the screen's state and its one-time setup, then hands the state and its setters to the
 * body. Children change the state only through those setter lambdas.
 */
@Composable
fun ForgotPasswordIDView(
    vm: ResetPasswordViewModel,
    navController: NavHostController
) {
    // Starts as true, so the phone field shows first. remember keeps the value across
    // recompositions while this composable stays in the composition.
    var resetWithPhone by remember {
        mutableStateOf(true)
    }
    // Both validity flags start as false, so Next stays disabled until a field's onValueChange
    // sets its flag.
    var isPhoneNumberValid by remember {
        mutableStateOf(false)
    }
    var isEmailValid by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so this runs once each time the screen enters composition. It makes the email
    // field editable again and clears the status, message and text of phoneVerifyField, so a code
    // from an earlier attempt is gone.
    LaunchedEffect(Unit) {
        vm.emailIDField.readOnly.value = false
        vm.phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        vm.phoneVerifyField.statusMessage.value = ""
        SYAnnotatedString.updateTextFieldValue(
            vm.phoneVerifyField.inputText,
            ""
        )
    }
    // Keyed on resetWithPhone, so this runs at first composition and again after each toggle. Each
    // run reports the screen name for the method now shown.
    LaunchedEffect(resetWithPhone) {
        if (resetWithPhone) {
            SYTrack.shared.trackScreen("resetSmsPassword", null)
        } else {
            SYTrack.shared.trackScreen("resetEmailPassword", null)
        }
    }
    ForgotPasswordIDViewBody(
        model = vm,
        resetWithPhone = resetWithPhone,
        setResetWithPhone = { newValue ->
            resetWithPhone = newValue
        },
        navController = navController,
        isPhoneNumberValid = isPhoneNumberValid,
        setPhoneNumberValid = { newValue ->
            isPhoneNumberValid = newValue
        },
        isEmailValid = isEmailValid,
        setEmailValid = { newValue ->
            isEmailValid = newValue
        }
    )
}

/**
 * Lays out the scrolling content and the Next button inside one Box. The button column is declared
 * after the list and aligned to BottomCenter, so it is drawn over the bottom of the Box.
 */
@Composable
private fun ForgotPasswordIDViewBody(
    model: ResetPasswordViewModel,
    resetWithPhone: Boolean,
    setResetWithPhone: (Boolean) -> Unit,
    navController: NavHostController,
    isPhoneNumberValid: Boolean,
    setPhoneNumberValid: (Boolean) -> Unit,
    isEmailValid: Boolean,
    setEmailValid: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The width is held between 300dp and the onboarding maximum from Variables. Items are
        // spaced 28dp apart.
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxHeight()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.Start
        ) {
            item {
                Text(text = "Forgot Password?")
            }
            item {
                emailOrPhoneNumberField(
                    model = model,
                    resetWithPhone = resetWithPhone,
                    isPhoneNumberValid = isPhoneNumberValid,
                    setPhoneNumberValid = setPhoneNumberValid,
                    navController = navController,
                    isEmailValid = isEmailValid,
                    setEmailValid = setEmailValid
                )
            }
            item {
                resetPasswordMethodButton(
                    resetWithPhone = resetWithPhone,
                    setResetWithPhone = setResetWithPhone,
                    model = model
                )
            }
            item {
                // The SMS and data-rate notice appears only in phone mode. In email mode this item
                // is empty.
                if (resetWithPhone){
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "By continuing, an SMS will be sent to verify your number.",
                            style = SYTextStyle.syTextStyleDataRateGuide().fixedScale()
                        )

                        Text(
                            text = "Message & data rates may apply.",
                            style = SYTextStyle.syTextStyleDataRateGuide().fixedScale()
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(20.dp)
        ) {

            ForgotPasswordIDViewNextButton(
                resetWithPhone = resetWithPhone,
                model = model,
                navController = navController,
                isPhoneNumberValid = isPhoneNumberValid,
                isEmailValid = isEmailValid
            )
        }
    }

}

/**
 * Picks one request and one enabled flag from the current method, so Next always matches the
 * visible field.
 */
@Composable
private fun ForgotPasswordIDViewNextButton(
    resetWithPhone: Boolean,
    model: ResetPasswordViewModel,
    navController: NavHostController,
    isPhoneNumberValid: Boolean,
    isEmailValid: Boolean
) {
    // action and isEnable are assigned in the same branch. For example, in email mode a true phone
    // flag does not enable the button; only isEmailValid counts.
    val action: () -> Unit
    val isEnable: Boolean
    if (resetWithPhone) {
        action = {
            requestResetPasswordWithPhone(
                model = model,
                navController = navController
            )
        }
        isEnable = isPhoneNumberValid
    } else {
        action = {
            requestResetPasswordWithEmail(
                model = model,
                navController = navController
            )
        }
        isEnable = isEmailValid
    }
    Column {
        SYButton(
            Modifier
                .fillMaxWidth()
                .height(60.dp),
            "Next",
            19,
            { action() },
            isEnable
        )
    }
}

/**
 * Shows either the phone field or the email field. On each edit it recomputes the matching
 * validity flag, and it lets the enter key send the request.
 */
@Composable
private fun emailOrPhoneNumberField(
    model: ResetPasswordViewModel,
    resetWithPhone: Boolean,
    isPhoneNumberValid: Boolean,
    setPhoneNumberValid: (Boolean) -> Unit,
    navController: NavHostController,
    isEmailValid: Boolean,
    setEmailValid: (Boolean) -> Unit
) {
    if (resetWithPhone) {
        SYTextField(
            conf = model.phoneIDField,
            onValueChange = {
                if (model.phoneIDField.inputText.value.text.length < 10) {
                    // While the text is shorter than 10 characters, the phone field's status and
                    // message are reset. This clears an Invalidated state left by a failed
                    // request. At 10 or more characters the earlier status stays.
                    model.phoneIDField.validationStatus.value =
                        SYTextFieldValidationStatus.NotValidated
                    model.phoneIDField.statusMessage.value = ""
                }
                if (model.phoneIDField.inputText.value.text.isNotEmpty()){
                    // Non-empty text is checked by model.isPhoneNumberValid(). Empty text sets the
                    // flag to false without calling the model.
                    setPhoneNumberValid(model.isPhoneNumberValid())
                } else {
                    setPhoneNumberValid(false)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onEnterEvent = {
                if (isPhoneNumberValid) {
                    // Enter sends the request only when the flag, as captured at the last
                    // recomposition, is true.
                    requestResetPasswordWithPhone(
                        model = model,
                        navController = navController
                    )
                }
            }
        )
    } else {
        // Email validity is recomputed from the full text with SYAnnotatedString.isValidEmail on
        // every change. This branch does not reset the field's status or message.
        SYTextField(
            conf = model.emailIDField,
            onValueChange = {
                setEmailValid(SYAnnotatedString.isValidEmail(model.emailIDField.inputText.value.text))
            },
            modifier = Modifier.fillMaxWidth(),
            onEnterEvent = {
                if (isEmailValid){
                    requestResetPasswordWithEmail(
                        model = model,
                        navController = navController
                    )
                }
            }
        )
    }
}

/**
 * The link text names the method the user would switch to.
 */
@Composable
private fun resetPasswordMethodButton(
    resetWithPhone: Boolean,
    setResetWithPhone: (Boolean) -> Unit,
    model: ResetPasswordViewModel
) {
    val title: String
    if (resetWithPhone) {
        title = "Use email instead"
    } else {
        title = "Use phone number instead"
    }
    // A click flips resetWithPhone, which also reruns the tracking effect, and calls
    // model.resetSignupFields().
    Text(
        text = title,
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(horizontal = 10.dp)
            .clickableWithoutRipple(
                onClick = {
                    setResetWithPhone(!resetWithPhone)
                    model.resetSignupFields()
                }),
        style = SYTextStyle.syTextStylePlainTextLinkXL()
    )
}

/**
 * This is a plain function, not a composable. The work is launched in viewModelScope, so it
 * follows the view model's lifetime rather than this screen's composition. The suspend call
 * returns null on success and an error value otherwise.
 */
private fun requestResetPasswordWithEmail(
    model: ResetPasswordViewModel,
    navController: NavHostController,
) {
    model.viewModelScope.launch {
        val error = model.sendResetPasswordRequestViaEmail()
        if (error == null) {
            navController.navigate(
                "verify/email"
            )
        } else {
            // On failure the email field is marked Invalidated. Its message comes from mapping the
            // returned error through SYErrorHelper.
            model.emailIDField.validationStatus.value = (SYTextFieldValidationStatus.Invalidated)
            model.emailIDField.statusMessage.value =
                SYErrorHelper.shared.errorFrom(error).message
        }
    }
}

/**
 * Same flow as the email helper, but on success it navigates to "verify/phone".
 */
private fun requestResetPasswordWithPhone(
    model: ResetPasswordViewModel,
    navController: NavHostController,
) {
    model.viewModelScope.launch {
        val error = model.sendResetPasswordRequestViaPhone()
        if (error == null) {
            navController.navigate(
                "verify/phone"
            )
        } else {
            // On failure the phone field is marked Invalidated and always shows the same fixed
            // message, whatever error came back. Typing again until the text is shorter than 10
            // characters clears it.
            model.phoneIDField.validationStatus.value = (SYTextFieldValidationStatus.Invalidated)
            model.phoneIDField.statusMessage.value =
                "PLEASE ENTER VALID PHONE NUMBER"
        }
    }
}
