/*
 * Drives a password-reset flow shown in a bottom sheet, where the user resets either by email or
 * by phone number. Text field configurations hold the input. The suspend request methods read
 * those fields, call UserService, and keep a confirmation token that comes from an email deeplink
 * or from a verified SMS code. updatePassword sends the new password with that token; on success
 * it marks the task completed and calls cleanup, which clears the fields and routing. Flags backed
 * by Compose MutableState let composables recompose when validity, completion or routing changes.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.foundation.text.KeyboardOptions
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All request methods read the shared field configurations, so the UI must fill them before
 * calling those methods.
 */
class ResetPasswordViewModel: ViewModel() {

    /**
     * Reads and writes go through isEmailValidState, so composables reading this property
     * recompose when it changes.
     */
    var isEmailValid : Boolean
        get() = isEmailValidState.value
        set(value) {
            isEmailValidState.value = value
        }
    private val isEmailValidState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Set true only after a successful updatePassword; cleanup reads it to decide whether to clean
     * the stored reset-password memory.
     */
    private var taskCompleted : Boolean
        get() = taskCompletedState.value
        set(value) {
            taskCompletedState.value = value
        }
    private val taskCompletedState: MutableState<Boolean> = mutableStateOf(false)

    var emailIDField = SYTextFieldConfiguration("",
            placeholder = "Enter Email Address",
            fieldTitle = "EMAIL",
            style = SYTextFieldStyle.Normal,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            maxCharacters = 254)

    /**
     * Its raw inputText decides phone versus email mode in isResettingByEmail and updatePassword,
     * while formattedText is cleared separately in cleanup and resetSignupFields.
     */
    var phoneIDField = SYTextFieldConfiguration("",
            placeholder = "Enter Phone Number",
            fieldTitle = "PHONE NUMBER",
            style = SYTextFieldStyle.Phone,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            prefixInlineText = "+1",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            maxCharacters = 20)
    /**
     * After verifyPhoneNumber succeeds, this field's text becomes confirmToken.
     */
    var phoneVerifyField = SYTextFieldConfiguration("",
            placeholder = "Enter Verification Code",
            fieldTitle = "VERIFICATION CODE",
            style = SYTextFieldStyle.Normal,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            maxCharacters = 6)
    /**
     * Only this field's text is sent to resetPassword; no method here reads passwordVerifyField.
     */
    var passwordField = SYTextFieldConfiguration("",
            placeholder = "New Password",
            fieldTitle = "NEW PASSWORD",
            style = SYTextFieldStyle.SecureField,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
            maxCharacters = 128)
    var passwordVerifyField = SYTextFieldConfiguration("",
            placeholder = "Confirm new password",
            fieldTitle = "CONFIRM NEW PASSWORD",
            style = SYTextFieldStyle.SecureField,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            maxCharacters = 128)

    //Reset Password Verification type
    private var tokenTypeResetPassword = "resetPassword"

    //Confirmation
    var confirmToken = ""

    //Routing
    var gotoUpdatePasswordView : Boolean
        get() = gotoUpdatePasswordViewState.value
        set(value) {
            gotoUpdatePasswordViewState.value = value
        }
    /**
     * Set true by continueResetPasswordWith and back to false by cleanup.
     */
    private val gotoUpdatePasswordViewState: MutableState<Boolean> = mutableStateOf(false)

    //Functions
    fun cleanup() {
        // Cancel and dismiss paths reach here with taskCompleted false, so they skip cleaning
        // SYUserSettings' reset-password memory.
        if (taskCompleted) {
            SYUserSettings.shared.cleanupResetPasswordMemory()
        }

        //Clean up fields
        SYAnnotatedString.updateTextFieldValue(emailIDField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(phoneIDField.inputText, "")
        // The phone field keeps a formatted copy apart from its input, so both must be emptied.
        SYAnnotatedString.updateTextFieldValue(phoneIDField.formattedText, "")
        SYAnnotatedString.updateTextFieldValue(phoneVerifyField.inputText, "")
        confirmToken = ""
        SYAnnotatedString.updateTextFieldValue(passwordField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(passwordVerifyField.inputText, "")


        // Routing
        gotoUpdatePasswordView = false

        // Reset the completion flag after a short delay
        viewModelScope.launch {
            // The flag stays true for one second; a second cleanup within that window cleans the
            // memory again. If the ViewModel is cleared first, viewModelScope cancels this and the
            // flag stays true.
            delay(1000)
            taskCompleted = false
        }
    }

    fun continueResetPasswordWith(email: String, token: String) {
        // The email argument is not read; only the token is kept for updatePassword.
        confirmToken = token

        // update password
        gotoUpdatePasswordView = true
    }

    fun isPhoneNumberValid() : Boolean {
        // Valid only when the formatter's phoneNumber has exactly 10 characters; empty input or
        // any other length returns false.
        return SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text).phoneNumber.count() == 10

    }

    /**
     * Unlike cleanup, this leaves the code, password and token untouched and also resets the email
     * validation status and message.
     */
    fun resetSignupFields() {
        SYAnnotatedString.updateTextFieldValue(phoneIDField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(emailIDField.inputText, "")
        phoneIDField.formattedText.value = TextFieldValue()
        emailIDField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        emailIDField.statusMessage.value = StringBuilder("").toString()
    }

    fun parseDeeplink(session: Session) {
        // With no deeplink nothing is prefilled, but the deeplink is still nulled below.
        session.deeplink?.let { deeplink ->

            //Caso sea operación reset.html
            deeplink.operation?.let { operation ->
                if(operation.equals("reset.html")){

                    //Obtiene y prellena el email, y el token de confirmación.
                    SYUserSettings.shared.getLastResetPasswordEmail()?.let { resetPasswordEmail ->
                        SYAnnotatedString.updateTextFieldValue(emailIDField.inputText, resetPasswordEmail)
                        confirmToken = (deeplink.params["token"] as String?) ?: ""
                    }
                }
            }
        }

        //Elimina el deeplink de la sesión, este método debe de invocarse en cualquiera de los casos anteriores
        session.deeplink = null
    }

    fun isResettingByEmail() : Boolean {
        // Email mode is chosen purely by an empty phone input, the same test updatePassword uses
        // in reverse.
        return phoneIDField.inputText.value.annotatedString.text.isEmpty()
    }

    fun canContinueWithDeeplink(email: String) : Boolean {
        // Exact, case-sensitive match against the current email field text.
        return email == emailIDField.inputText.value.annotatedString.text
    }

    fun showResetPasswordView(onUpdatePassword: () -> (Unit)) {
        // Cancel, complete and dismiss each close the top sheet and then call cleanup; only
        // complete goes on to call onUpdatePassword.
        BottomSheetService.shared.show(SYBottomSheetConfiguration (
            customTitleView = `ComposableSingletons$ResetPasswordViewModelKt`.bottomSheetTopBar,
            customView = {
                ForgotPasswordWizard(
                    resetPasswordVM =  this,
                    onCancel = {
                        BottomSheetService.shared.closeLastSheet()
                        cleanup()
                    },
                    complete = {
                        BottomSheetService.shared.closeLastSheet()
                        cleanup()
                        onUpdatePassword()
                    })
            },
            buttons = arrayListOf(),
            onDismiss = {
                        BottomSheetService.shared.closeLastSheet()
                        cleanup()
                    }))
    }

    suspend fun sendResetPasswordRequestViaEmail() : Error? {

        // Any exception becomes an Error carrying its message, so callers get a single nullable
        // error result.
        try {
            //reset password with email
            val error = UserService.shared.requestResetPassword(
                email = emailIDField.inputText.value.annotatedString.text,
                phoneNumber = null
            )

            if (error === null) {
                // The email is stored only on success, so parseDeeplink can later prefill it when
                // the reset link opens.
                SYUserSettings.shared.setLastResetPasswordEmail(
                    emailIDField.inputText.value.annotatedString.text)
            }

            return error

        } catch (e: Exception) {
            return Error(e.message)
        }
    }

    suspend fun sendResetPasswordRequestViaPhone() : Error? {
        // This unlocks the code field before the request, whatever the request's outcome.
        phoneVerifyField.readOnly.value = false
        val number = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text).phoneNumber

        //Reset password with phone
        try {
            // The phone path stores nothing on success; the token only comes later from
            // verifyPhoneNumber.
            return UserService.shared.requestResetPassword(
                email = null,
                phoneNumber = number
            )

        } catch (e: Exception) {
            return Error(e.message)
        }
    }

    suspend fun sendVerificationPhoneAgain() : Error? {
        // Resending is the same request as the first send, so it also re-unlocks the code field.
        return sendResetPasswordRequestViaPhone()
    }

    /**
     * This method has no try/catch, so exceptions from verifyUserPhoneNumber reach the caller
     * instead of becoming an Error.
     */
    suspend fun verifyPhoneNumber() : Error? {
        val phoneNumber = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text).phoneNumber

        //Verify phone
        val error = UserService.shared.verifyUserPhoneNumber(
            verifyType = "sms",
            tokenType = tokenTypeResetPassword,
            verifyToken =  phoneVerifyField.inputText.value.annotatedString.text,
            phoneNumber = phoneNumber,
            phoneNumberCountryCode = "US"
        )
        // The entered SMS code doubles as the token later passed to resetPassword.
        if (error === null) {
            //Keep the verification code as confirmation token
           confirmToken = phoneVerifyField.inputText.value.annotatedString.text
        }

        return error
    }

    suspend fun updatePassword() : Error? {
        var phone =""
        var isResetingViaPhone = false
        // Any non-empty phone input selects phone mode; the email argument then goes as null, and
        // the reverse holds for email mode.
        if (phoneIDField.inputText.value.annotatedString.text.count() > 0) {
            phone = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text).phoneNumber
            isResetingViaPhone = true
        }

        //Reset password
        val error = UserService.shared.resetPassword(
            if (isResetingViaPhone) null else emailIDField.inputText.value.annotatedString.text,
            if (isResetingViaPhone) phone else null,
            "US",
            passwordField.inputText.value.annotatedString.text,
            confirmToken)

        if (error === null) {
            // This must be set before cleanup, so cleanup sees it and cleans the stored reset
            // memory.
            taskCompleted = true
            cleanup()
            Toast.makeText(SYApplication.shared.appContext, "Password Changed!", Toast.LENGTH_SHORT).show()
        }
        else {
            // On failure the fields and token are kept so the user can retry, and the helper's
            // message is shown.
            Toast.makeText(SYApplication.shared.appContext, SYErrorHelper.shared.errorFrom(error).message, Toast.LENGTH_SHORT).show()
        }

        // The error is returned in both cases, after the toast, so callers can decide on
        // navigation.
        return error
    }


}
