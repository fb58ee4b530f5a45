/*
 * Drives a change-phone-number flow: it loads the user's verified phone login, checks the password
 * by logging in again, requests an SMS code for the new number, and confirms that code. Three text
 * field configurations hold the input, and each suspend step reads them and writes its result back
 * into a field's validation status and message. Compose state backs error, loginMethod,
 * passwordVerified and the resend countdown, so the UI recomposes when they change. verifyPassword
 * needs getCurrentPhoneNumber to have set loginMethod first, and the resend countdown is restarted
 * on each resend.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.UserLoginMethod
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.User.UserServiceEventHandler
import com.dratebex.androidcoresdk.utils.SYCountdownTimer
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter

class ChangePhoneNumViewModel : ViewModel() {
    /**
     * The entered text is sent as the phone number by the request, resend and confirm steps, and
     * requestSMSVerification compares it with the formatted old number.
     */
    var newPhoneField: SYTextFieldConfiguration =
        SYTextFieldConfiguration(
            value = "",
            placeholder = "Enter New Phone Number",
            fieldTitle = "NEW PHONE NUMBER",
            style = SYTextFieldStyle.Phone,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            prefixInlineText = "+1",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            maxCharacters = 20
        )

    var passwordField: SYTextFieldConfiguration =
        SYTextFieldConfiguration(
            value = "",
            placeholder = "Enter your password",
            fieldTitle = "PASSWORD",
            style = SYTextFieldStyle.SecureField,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
            ),
            maxCharacters = 128
        )

    /**
     * Holds up to 6 characters; resend and confirm failures mark it Invalidated, and a successful
     * confirm marks it Validated.
     */
    var phoneVerificationTokenField : SYTextFieldConfiguration =
        SYTextFieldConfiguration(
            value = "",
            placeholder = "",
            fieldTitle = "VERIFICATION CODE",
            style = SYTextFieldStyle.Normal,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            maxCharacters = 6
        )

    /**
     * Each suspend step overwrites error with its own result, so it reflects only the most recent
     * call.
     */
    private val errorState: MutableState<Error?> = mutableStateOf(null)
    var error: Error?
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    private val loginMethodState: MutableState<UserLoginMethod?> = mutableStateOf(null)
    var loginMethod: UserLoginMethod?
        get() = loginMethodState.value
        set(value) {
            loginMethodState.value = value
        }

    private val passwordVerifiedState: MutableState<Boolean> = mutableStateOf(false)
    var passwordVerified: Boolean
        get() = passwordVerifiedState.value
        set(value) {
            passwordVerifiedState.value = value
        }

    val smsResendInterval: Int = 30
    var smsTimer: SYCountdownTimer? = null
    /**
     * Starts at the full interval, so the UI shows 30 before any timer has run.
     */
    private val resendSMSinSecondsState: MutableState<Int> = mutableStateOf(smsResendInterval)
    var resendSMSinSeconds: Int
        get() = resendSMSinSecondsState.value
        set(value) {
            resendSMSinSecondsState.value = value
        }

    suspend fun getCurrentPhoneNumber() : Error?{
        // Cleared first so that a failed lookup, or one with no verified phone login, leaves
        // loginMethod null.
        loginMethod = null
        val module = SYModuleManager.shared.findModule(SYProfileModule::class.java.simpleName)

        // Returns null, the same as success, when no SYProfileModule is registered; only the null
        // loginMethod tells the two apart.
        if( module == null || module !is SYProfileModule) return null

        error = module.getLoginMethod()

        if( error != null){
            return error
        }

        // Only entries with a phone number and verified exactly true are taken; if several
        // qualify, the last one in the list wins.
        module.loginMethods.forEach{ loginMethod ->
            if(loginMethod.phoneNumber != null){
                if(loginMethod.verified == true){
                    this.loginMethod = loginMethod
                }
            }
        }
        return null
    }

    fun startSMSResendTimer(){
        // Stops any earlier timer before replacing it, so the old one no longer writes to
        // resendSMSinSeconds.
        smsTimer?.stopTimer()
        smsTimer = SYCountdownTimer(smsResendInterval)
        smsTimer?.startTimer{
            resendSMSinSeconds = it
        }
    }

    override fun onCleared() {
        // Stops the timer so its callback does not keep updating state once the ViewModel is
        // cleared.
        smsTimer?.stopTimer()
        smsTimer = null
        super.onCleared()
    }

    suspend fun resendSMSVerificationCode() : Boolean {
        // The countdown restarts before the request, so it runs even if the resend fails.
        startSMSResendTimer()
        error = UserService.shared.resendUserVerificationToken(phoneNumber = newPhoneField.inputText.value.text)

        if( error != null ){
            phoneVerificationTokenField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
            phoneVerificationTokenField.statusMessage.value = SYErrorHelper.shared.errorFrom(error!!).message
        }
        // Returns true only when the service reported no error.
        return error == null
    }

    suspend fun confirmPhoneVerificationToken() : Error? {
        // The country code is fixed to "US", matching the "+1" prefix shown on newPhoneField.
        UserService.shared.verifyUserPhoneNumber(
            verifyType = "sms",
            verifyToken = phoneVerificationTokenField.inputText.value.text,
            phoneNumber = newPhoneField.inputText.value.text,
            phoneNumberCountryCode = "US",
            tokenType = "confirm"
        ).let{err ->
            error = err

            if( error != null ){
                phoneVerificationTokenField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                phoneVerificationTokenField.statusMessage.value = SYErrorHelper.shared.errorFrom(error!!).message
            }else{
                phoneVerificationTokenField.statusMessage.value = ""
                phoneVerificationTokenField.validationStatus.value = SYTextFieldValidationStatus.Validated

                // On success, every registered module that implements UserServiceEventHandler is
                // told that the phone number changed.
                SYModuleManager.shared.modules.forEach {
                    if(it is UserServiceEventHandler){
                        it.didUserChangePhoneNumber()
                    }
                }
            }
            return err
        }
    }

    // Checks the entered password by logging in again with the verified phone number
    suspend fun verifyPassword() : Boolean {
        // Without a verified phone login there is nothing to log in with, so this returns false
        // and leaves error and passwordVerified unchanged.
        val loginMethod = loginMethod ?: return false

        UserService.shared.login(
            phoneNumberCountryCode = loginMethod.phoneNumberCountryCode,
            phoneNumber = loginMethod.phoneNumber,
            null,
            password = passwordField.inputText.value.text
        ).let{ err ->
            error = err
            // Set true only on a successful login, and reset to false on any failure.
            passwordVerified = err == null
            return err == null
        }
    }

    suspend fun requestSMSVerification() : Error? {
        // If the raw entered text equals the old number as formatted by SYPhoneNumberFormatter, a
        // local Error is set and no request is sent. Otherwise the service is asked for a code and
        // receives the password as well.
        error = if(newPhoneField.inputText.value.text == SYPhoneNumberFormatter(
                phoneNumber = loginMethod?.phoneNumber,
                phoneNumberDialCode = loginMethod?.phoneNumberDialCode
            ).phoneNumber
        ){
            Error("You entered the old phone number")
        }else{
            UserService.shared.requestPhoneVerificationCode(
                phoneNumber = newPhoneField.inputText.value.text,
                password = passwordField.inputText.value.text,
            )
        }

        // A failure shows its message on the new phone field, and a success clears that message
        // and marks the field Validated.
        if( error != null ){
            newPhoneField.statusMessage.value = SYErrorHelper.shared.errorFrom(error!!).message
            newPhoneField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
        }else{
            newPhoneField.statusMessage.value = ""
            newPhoneField.validationStatus.value = SYTextFieldValidationStatus.Validated
        }
        return error
    }
}
