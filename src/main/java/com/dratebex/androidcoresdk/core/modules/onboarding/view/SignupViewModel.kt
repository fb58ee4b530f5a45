/*
 * Holds the state of the sign-up screens: one SYTextFieldConfiguration per form input,
 * Compose-observable flags, and tokens gathered from deep links. Screens edit the fields and then
 * call the suspend methods, which read the field text, turn it into UserService and TeamService
 * requests, and write results back into validation status, status messages and properties. A
 * typical path is parseDeeplink or findTeamBySignupCode to fill team data, then
 * sendEmailSignupRequest or sendPhoneRequest to create the user, then confirmUser, which starts
 * the session and finishes team joining and newsletter opt-in in a coroutine. saveTeamSignupData
 * and parseDeeplink save and restore form values through SYUserSettings, and reset clears state
 * between attempts.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log
import android.widget.Toast
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import kotlinx.coroutines.launch

/**
 * Methods read field text directly through inputText.value.annotatedString.text, so they see
 * whatever the screen last wrote; no separate copy of the form is kept.
 */
class SignupViewModel : ViewModel() {
    /**
     * Set to true for the length of findTeamBySignupCode and cleared in its finally block, so it
     * returns to false even when the lookup throws.
     */
    var fetchingInProgress by mutableStateOf(false)
    /**
     * True only after a successful code lookup whose team has teamType Team.TeamType.team; cleared
     * at the start of every lookup and by reset(true).
     */
    var isAccessCodeTeamType by mutableStateOf(false)

    /**
     * Its validation status and status message are written by findTeamBySignupCode: Validated with
     * the team name, or Invalidated with an error text.
     */
    var accessCodeField = SYTextFieldConfiguration(
        placeholder = "Enter team/group access code",
        fieldTitle = "ACCESS CODE",
        maxCharacters = 9,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            imeAction = ImeAction.Next
        )
    )

    /**
     * Read-only, so its text is set by code such as parseDeeplink; request methods lowercase it
     * and map "family" to "parent".
     */
    var teamMemberRoleField = SYTextFieldConfiguration(
        placeholder = "Choose Team Role",
        fieldTitle = "CHOOSE ROLE",
        style = SYTextFieldStyle.Normal,
        readOnly = true
    )

    /**
     * The two player-name fields feed setPlayerInfo, teamJoin and saveTeamSignupData; an empty one
     * is skipped, so either may be left blank.
     */
    var playerInfoField1 = SYTextFieldConfiguration(
        placeholder = "Enter player name",
        fieldTitle = "PLAYER NAME",
        maxCharacters = 35,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        )
    )
    var playerInfoField2 = SYTextFieldConfiguration(
        placeholder = "Enter player name",
        fieldTitle = "PLAYER NAME",
        maxCharacters = 35,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        )
    )

    /**
     * Most requests pass its text through SYPhoneNumberFormatter.getPhoneNumber first; confirmUser
     * instead sends the text as entered, together with country code "US".
     */
    var phoneIDField = SYTextFieldConfiguration(
        placeholder = "Enter Phone Number",
        fieldTitle = "PHONE NUMBER",
        maxCharacters = 20,
        style = SYTextFieldStyle.Phone,
        prefixInlineText = "+1",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        )
    )

    //Save un Formatted value
    var unFormattedPhoneId by mutableStateOf("")

    var emailIDField = SYTextFieldConfiguration(
        placeholder = "Sign up with Email",
        fieldTitle = "EMAIL",
        maxCharacters = 254,
        style = SYTextFieldStyle.Normal,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )
    )

    /**
     * Made editable each time a phone code is requested; its text is the confirmCode in
     * confirmPhoneVerificationToken and the phoneVerificationCode in confirmUser.
     */
    var phoneVerifyField = SYTextFieldConfiguration(
        placeholder = "Enter Verification Code",
        fieldTitle = "VERIFICATION CODE",
        maxCharacters = 6,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        )
    )

    /**
     * Its text is sent as the password in confirmUser and is also passed to setOptionalEmail when
     * an optional e-mail was entered.
     */
    var passwordField = SYTextFieldConfiguration(
        placeholder = "New Password",
        fieldTitle = "NEW PASSWORD",
        style = SYTextFieldStyle.SecureField,
        maxCharacters = 128,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )
    )

    var passwordVerifyField = SYTextFieldConfiguration(
        placeholder = "Confirm new password",
        fieldTitle = "CONFIRM NEW PASSWORD",
        style = SYTextFieldStyle.SecureField,
        maxCharacters = 128,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )
    )

    /**
     * A non-empty value triggers setOptionalEmail after confirmation and switches SMS tracking to
     * the "smsWithEmail…" method names.
     */
    var optionalEmailField = SYTextFieldConfiguration(
        placeholder = "Enter email (optional)",
        fieldTitle = "EMAIL (OPTIONAL)",
        maxCharacters = 254,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )
    )

    /**
     * Read-only; the birthday and gender texts are sent unchanged to confirmUser.
     */
    var birthdayField = SYTextFieldConfiguration(
        placeholder = "MM/DD/YYYY",
        fieldTitle = "BIRTHDAY",
        readOnly = true
    )
    var genderField = SYTextFieldConfiguration(
        placeholder = "Please select gender",
        fieldTitle = "GENDER",
        readOnly = true
    )

    var firstnameField = SYTextFieldConfiguration(
        placeholder = "Enter first name",
        fieldTitle = "FIRST NAME",
        maxCharacters = 50,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        )
    )

    var lastnameField = SYTextFieldConfiguration(
        placeholder = "Enter last name",
        fieldTitle = "LAST NAME",
        maxCharacters = 50,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done
        )
    )

    //SMS signup disabled
    var smsSignupDisabled by mutableStateOf(false)
    /**
     * Filled by parseDeeplink from the "code" parameter, or "signupCode" when "code" is absent;
     * only reset(true) clears it.
     */
    var teamSignupCode: String? = null
    /**
     * Only reset(true) clears it.
     */
    var teamJoinDeeplink: SYDeeplink? = null
    /**
     * When non-null, confirmUser takes the acceptTeamInvite branch instead of joining by team id;
     * parseDeeplink sets it from a join.html link, possibly to null.
     */
    var teamJoinToken: String? = null
    var signupNavController: NavController? = null
    /**
     * Set by findTeamBySignupCode; acceptTeamInvite fills it only while it is still null, and
     * confirmUser starts from its id as the team id.
     */
    var accessCodeTeam by mutableStateOf<Team?>(null)

    //Additional fields for email login support
    var signupToken by mutableStateOf("")
    /**
     * When true, the confirm flow calls setNewsletterOptIn(true) after the team step; when false,
     * no opt-in call is made.
     */
    var newsletterSignup by mutableStateOf(false)
    /**
     * Passed to confirmUser as isGoogleSignup. This is a plain property, so changing it does not
     * trigger recomposition.
     */
    var isGoogleLogin = false
    var isSignupConfirmWithTeamJoin by mutableStateOf(false)
    /**
     * Gates googleSignupConfirmToken as the confirm token: that token is used only when
     * signupToken is empty and this flag is true.
     */
    var isThirdPartyLogin = false
    /**
     * Also drives tracking: any non-empty value makes trackSignupConfirm report a Google sign-up,
     * whatever isThirdPartyLogin holds.
     */
    var googleSignupConfirmToken: String? = null
    /**
     * Set together with signupNavController by createSignupContainer.
     */
    var onLoginMethodSuccess: (() -> Unit)? = null

    /**
     * Stores the getPhoneNumber result in unFormattedPhoneId as a side effect, then accepts only a
     * result of exactly 10 characters, so a 9- or 11-character result returns false.
     */
    fun isPhoneNumberValid(): Boolean {
        val phoneIDFormatter = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text)
        unFormattedPhoneId = phoneIDFormatter.getPhoneNumber()
        return phoneIDFormatter.getPhoneNumber().count() == 10
    }

    /**
     * Collects the non-empty player names in field order and sends them for the team. With both
     * fields blank it returns null without calling TeamService, so a blank form counts as success.
     */
    private suspend fun setPlayerInfo(teamId: String): Error? {
        val playerNames = arrayListOf<String>()

        if (playerInfoField1.inputText.value.annotatedString.text.isNotEmpty()) {
            playerNames.add(playerInfoField1.inputText.value.annotatedString.text)
        }

        if (playerInfoField2.inputText.value.annotatedString.text.isNotEmpty()) {
            playerNames.add(playerInfoField2.inputText.value.annotatedString.text)
        }

        if (playerNames.isEmpty()) {
            return null
        }

        return TeamService.shared.setTeamPlayerInfo(teamId, playerNames)
    }

    /**
     * Updates accessCodeField in place. A found team gives Validated with the team name, or
     * "Unknown team" when the name is null. A null result gives Invalidated with "INVALID SIGNUP
     * CODE". An exception gives Invalidated with the message from SYErrorHelper.
     */
    suspend fun findTeamBySignupCode(code: String): Team? {
        var result: Team?

        fetchingInProgress = true
        // Cleared before the request so that a previous team's type does not linger while the new
        // code is checked.
        isAccessCodeTeamType = false

        try {
            result = TeamService.shared.getTeamBySignupCode(code)
            accessCodeTeam = result

            if (result != null) {
                accessCodeField.apply {
                    validationStatus.value = SYTextFieldValidationStatus.Validated
                    statusMessage.value = accessCodeTeam?.name?.value ?: "Unknown team"
                }
                isAccessCodeTeamType = accessCodeTeam?.teamType == Team.TeamType.team
            } else {
                accessCodeField.apply {
                    validationStatus.value = SYTextFieldValidationStatus.Invalidated
                    statusMessage.value = "INVALID SIGNUP CODE"
                }
            }

        } catch (ex: Exception) {
            accessCodeField.apply {
                validationStatus.value = SYTextFieldValidationStatus.Invalidated
                statusMessage.value = SYErrorHelper.shared.errorFrom(Error(ex)).message
            }
            print(ex.message)

        } finally {
            fetchingInProgress = false
        }

        return accessCodeTeam
    }

    /**
     * Creates the user by e-mail only, with phoneNumber null. The role is lowercased and "family"
     * becomes "parent", so "Family" becomes "parent" and "Coach" becomes "coach". An empty access
     * code becomes null; otherwise dashes are removed, so "AB-CD" becomes "ABCD". The userCreate
     * event is tracked only when createUser returns no error.
     */
    suspend fun sendEmailSignupRequest(): Error? {
        val teamRole = teamMemberRoleField.inputText.value.annotatedString.text.lowercase().let {
            if (it == "family") "parent" else it
        }
        val signupCode = accessCodeField.inputText.value.annotatedString.text
            .takeIf { it.isNotEmpty() }
            ?.replace("-", "")

        val email = emailIDField.inputText.value.annotatedString.text

        val error = UserService.shared.createUser(
            email = email,
            phoneNumber = null,
            signupCode = signupCode,
            teamRole = teamRole
        )

        if (error == null) {
            SYTrack.shared.trackEvent("userCreate", null)
        }

        return error
    }

    /**
     * Uses the same role and code handling as sendEmailSignupRequest, but sends the formatted
     * phone number with e-mail null. It first unlocks the verification-code field so the user can
     * type the code that is sent.
     */
    suspend fun sendPhoneRequest(): Error? {
        phoneVerifyField.apply {
            readOnly.value = false
        }

        val phoneIDFormatter = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text)
        val phone = phoneIDFormatter.getPhoneNumber()

        val role = teamMemberRoleField.inputText.value.annotatedString.text.
        lowercase().let {
            if (it == "family") "parent" else it
        }

        val signupCode = accessCodeField.inputText.value.annotatedString.text
            .takeIf { it.isNotEmpty() }
            ?.replace("-", "")

        val error = UserService.shared.createUser(
            email = null,
            phoneNumber = phone,
            signupCode = signupCode,
            teamRole = role
        )

        if (error == null) {
            SYTrack.shared.trackEvent("userCreate", null)
        }

        return error
    }

    /**
     * Resending by e-mail repeats the full create request, so a successful resend tracks
     * userCreate again.
     */
    suspend fun sendVerificationEmailAgain(): Error? {
        return sendEmailSignupRequest()
    }

    suspend fun sendVerificationPhoneAgain(): Error? {
        phoneVerifyField.apply {
            readOnly.value = false
        }

        val phoneIDFormatter = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text)
        val phone = phoneIDFormatter.getPhoneNumber()

        val role = teamMemberRoleField.inputText.value.annotatedString.text.
        lowercase().let {
            if (it == "family") "parent" else it
        }

        // Unlike sendPhoneRequest, no "userCreate" event is tracked.
        val error = UserService.shared.createUser(
            email = null,
            phoneNumber = phone,
            signupCode = accessCodeField.inputText.value.annotatedString.text.takeIf { it.isNotEmpty() }?.replace("-", ""),
            teamRole = role
        )
        return error
    }

    /**
     * Each call builds a new container that forwards every SYLoginMethodContainer member to a
     * SignupLoginMethodContainer. Its init stores navController and onLoginSuccess on this view
     * model, so the last container created decides which ones the view model holds.
     */
    fun createSignupContainer(navController: NavController, onLoginSuccess: () -> Unit): SYLoginMethodContainer {
        return object : SYLoginMethodContainer by SignupLoginMethodContainer(onLoginSuccess, navController, this@SignupViewModel) {
            init {
                signupNavController = navController
                onLoginMethodSuccess = onLoginSuccess
            }
        }
    }

    /**
     * Acts only on confirm.html, join.html or the join module; any other link leaves all state
     * unchanged. Fields are restored from SYUserSettings first, then deep-link parameters override
     * them.
     */
    fun parseDeeplink(deeplink: SYDeeplink) {
        if (deeplink.operation == "confirm.html" ||
            deeplink.operation == "join.html" ||
            deeplink.module == "join") {

            //Repopulate fields with last-known values from userSettings
            val settings = SYUserSettings.shared

            settings.getLastSignupTeamAccessCode()?.let {
                SYAnnotatedString.updateTextFieldValue(accessCodeField.inputText, it)
            }
            settings.getLastSignupTeamRole()?.let {
                SYAnnotatedString.updateTextFieldValue(teamMemberRoleField.inputText, it)
            }
            settings.getLastSignUpEmail()?.let {
                SYAnnotatedString.updateTextFieldValue(emailIDField.inputText, it)
            }

            // The comparison is exact and case-sensitive. It runs on the restored role before any
            // deep-link role is applied below, so player names come back only when the saved role
            // is literally "parent".
            if (teamMemberRoleField.inputText.value.annotatedString.text == "parent") {
                settings.getLastSignupPlayerName1()?.let {
                    SYAnnotatedString.updateTextFieldValue(playerInfoField1.inputText, it)
                }

                settings.getLastSignupPlayerName2()?.let {
                    SYAnnotatedString.updateTextFieldValue(playerInfoField2.inputText, it)
                }
            }

            //Check for team signup code
            val signupCode = deeplink.params["code"] as String? ?: deeplink.params["signupCode"] as String?
            if (signupCode != null) { this.teamSignupCode = signupCode }

            //Check for signup confirm with team join
            val nextStep = deeplink.params["nextStep"] as String?
            if (nextStep != null && nextStep == "teamJoin") {
                // A teamJoin next step without a role changes nothing. With a role, the role field
                // is overwritten and isSignupConfirmWithTeamJoin is set.
                val role = deeplink.params["role"] as String?
                role?.let {
                    isSignupConfirmWithTeamJoin = true
                    SYAnnotatedString.updateTextFieldValue(teamMemberRoleField.inputText, it)
                }
            }

            //Handle signup token
            if (deeplink.operation == "confirm.html") {
                // A confirm link without a token sets signupToken to "", which confirmUser and
                // trackSignupConfirm treat as having no token.
                val token = deeplink.params["token"] as String?
                this.signupToken = token ?: ""
            }

            //Handle team join token
            else if (deeplink.operation == "join.html") {
                // A join link without a token sets teamJoinToken to null, so confirmUser then
                // joins by team id. A join-module link with any other operation sets neither
                // token.
                this.teamJoinToken = deeplink.params["token"] as String?
            }
        }
    }

    /**
     * Writes only non-empty values, so an empty field leaves the previously saved value in place
     * for parseDeeplink to restore later. Saved data is cleared only through cleanSignupMemory in
     * reset(true).
     */
    fun saveTeamSignupData() {
        val userSettings = SYUserSettings.shared

        //Save last signup from user to userSettings
        if (accessCodeField.inputText.value.annotatedString.text.isNotEmpty()) {
            userSettings.setLastSignupTeamAccessCode(accessCodeField.inputText.value.annotatedString.text)
        }

        if (teamMemberRoleField.inputText.value.annotatedString.text.isNotEmpty()) {
            userSettings.setLastSignupTeamRole(teamMemberRoleField.inputText.value.annotatedString.text)
        }

        if (playerInfoField1.inputText.value.annotatedString.text.isNotEmpty()) {
            userSettings.setLastSignupPlayerName1(playerInfoField1.inputText.value.annotatedString.text)
        }

        if (playerInfoField2.inputText.value.annotatedString.text.isNotEmpty()) {
            userSettings.setLastSignupPlayerName2(playerInfoField2.inputText.value.annotatedString.text)
        }

        if (emailIDField.inputText.value.annotatedString.text.isNotEmpty()) {
            userSettings.setLastSignUpEmail(emailIDField.inputText.value.annotatedString.text)
        }
    }

    /**
     * Sends the formatted phone number with the code typed into phoneVerifyField, and returns the
     * service's error or null.
     */
    suspend fun confirmPhoneVerificationToken(): Error? {
        val phoneIDFormatter = SYPhoneNumberFormatter(phoneIDField.inputText.value.annotatedString.text)
        val phone = phoneIDFormatter.getPhoneNumber()

        return UserService.shared.confirmUserSignupPhoneNumber(
            phoneNumber = phone,
            confirmCode = phoneVerifyField.inputText.value.annotatedString.text
        )
    }

    /**
     * When signupCode is given, the code join runs first and its return value is not checked.
     * Non-empty player names are then sent for teamId. With no names, the teamJoin event is
     * tracked and null is returned. Any exception becomes an Error carrying its localized message.
     */
    suspend fun teamJoin(teamId: String, signupCode: String? = null, role: String? = null): Error? {
        try {
            signupCode?.let {
                TeamService.shared.joinTeamByCode(
                    signupCode = signupCode,
                    role = role
                )
            }

            val playerNames = arrayListOf<String>()

            if (playerInfoField1.inputText.value.annotatedString.text.isNotEmpty()) {
                playerNames.add(playerInfoField1.inputText.value.annotatedString.text)
            }
            if (playerInfoField2.inputText.value.annotatedString.text.isNotEmpty()) {
                playerNames.add(playerInfoField2.inputText.value.annotatedString.text)
            }

            if (playerNames.isEmpty()) {
                SYTrack.shared.trackEvent("teamJoin", mapOf("method" to "teamInvite"))
                return null
            } else {
                return TeamService.shared.setTeamPlayerInfo(teamId, playerNames)
            }

        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
    }

    /**
     * Picks one signupMethod value by precedence: a non-empty googleSignupConfirmToken means
     * Google; otherwise a non-empty signupToken means e-mail; otherwise SMS, with "WithEmail"
     * added when an optional e-mail was entered. A non-empty team code adds "WithTeamCode" and a
     * second teamJoin event whose method is the code as typed. For example, an e-mail token with
     * code "AB-CD" gives emailSignupWithTeamCode, then teamJoin "AB-CD".
     */
    internal fun trackSignupConfirm() {
        // Track SignupMethod
        val teamCode = accessCodeField.inputText.value.annotatedString.text
        var data: Map<String, String> = mutableMapOf()

        if (!googleSignupConfirmToken.isNullOrEmpty()) {
            if (teamCode.isNotEmpty()) {
                data = mutableMapOf("method" to "googleSignupWithTeamCode")
                SYTrack.shared.trackEvent("signupMethod", data)

                data = mutableMapOf("method" to teamCode)
                SYTrack.shared.trackEvent("teamJoin", data)
            }
            else {
                data = mutableMapOf("method" to "googleSignup")
                SYTrack.shared.trackEvent("signupMethod", data)
            }
        }
        else if (signupToken.isNotEmpty()) {
            if (teamCode.isNotEmpty()) {
                data = mutableMapOf("method" to "emailSignupWithTeamCode")
                SYTrack.shared.trackEvent("signupMethod", data)

                data = mutableMapOf("method" to teamCode)
                SYTrack.shared.trackEvent("teamJoin", data)
            }
            else {
                data = mutableMapOf("method" to "emailSignup")
                SYTrack.shared.trackEvent("signupMethod", data)
            }
        }
        else {
            if (teamCode.isNotEmpty()) {
                val eventType = if (optionalEmailField.inputText.value.annotatedString.text.isNotEmpty()) {
                    mutableMapOf("method" to "smsWithEmailSignupWithTeamCode")
                } else {
                    mutableMapOf("method" to "smsSignupWithTeamCode")
                }
                data = eventType
                SYTrack.shared.trackEvent("signupMethod", data)

                data = mutableMapOf("method" to teamCode)
                SYTrack.shared.trackEvent("teamJoin", data)
            }
            else {
                val eventType = if (optionalEmailField.inputText.value.annotatedString.text.isNotEmpty()) {
                    mutableMapOf("method" to "smsWithEmailSignup")
                } else {
                    mutableMapOf("method" to "smsSignup")
                }
                data = eventType
                SYTrack.shared.trackEvent("signupMethod", data)
            }
        }
    }

    /**
     * On every path the flow reports once through onComplete(success, error, teamId). Confirmation
     * and session failures report immediately; otherwise the team step reports later from a
     * coroutine.
     */
    suspend fun confirmUser(onComplete: (success: Boolean, error: Error?, teamId: String?) -> Unit) {
        // Accepts the invite by token; a null team reports failure with "Team Not Found".
        // Otherwise success is always true. A player-info error is passed as the error and
        // newsletter opt-in is skipped. Without that error, the opt-in result becomes the error
        // when opt-in was requested. Exceptions report failure with no team id.
        suspend fun acceptTeamInvite(onComplete: (success: Boolean, error: Error?, teamId: String?) -> Unit, model: SignupViewModel, teamJoinToken: String) {
            try {
                val team = TeamService.shared.acceptTeamInvite(teamJoinToken)

                val teamId = team?.id ?: run {
                    onComplete(false, Error("Team Not Found"), null)
                    return
                }

                // Keeps a team found earlier by code; the invite's team is stored only when none
                // was set.
                if (model.accessCodeTeam == null) {
                    model.accessCodeTeam = team
                }

                //Update players info if team signup requires it
                val error = model.setPlayerInfo(teamId = teamId)
                if (error == null) {
                    //No error with setTeamPlayerInfo, proceed with newsletter optIn
                    if (!model.newsletterSignup) {
                        //Proceed with success: newsletter opt in not checked
                        onComplete(true, null, teamId)
                    }
                    else {
                        val optIn = model.newsletterSignup
                        val error2 = UserService.shared.setNewsletterOptIn(optIn)
                        //Proceed with success, passing along the newsletter opt in result
                        onComplete(true, error2, teamId)
                    }
                } else {
                    //setTeamPlayerInfo returned an error, proceed without newsletter optIn
                    onComplete(true, error, teamId)
                }

            } catch (e: Exception) {
                onComplete(false, Error(e.message), null)
            }
        }

        // Given an id, it joins through teamJoin and reports success true in both branches,
        // carrying any join error only in the error argument. onComplete runs before the
        // newsletter opt-in, and the opt-in result is dropped.
        suspend fun teamJoinAfterConfirm(onComplete: (success: Boolean, error: Error?, teamID: String?) -> Unit, model: SignupViewModel, teamJoinToken: String? = null, signupCode: String? = null, role: String? = null) {
            // With no team id the flow still succeeds, and the newsletter opt-in is sent as below.
            if (teamJoinToken == null) {
                onComplete(true, null, null)
                if (model.newsletterSignup) UserService.shared.setNewsletterOptIn(model.newsletterSignup)
                return
            }

            val error = model.teamJoin(teamJoinToken, signupCode, role)
            if (error != null) {
                //failed team join
                onComplete(true, error, teamJoinToken)
            }
            else {
                // Succesful team join
                onComplete(true, null, teamJoinToken)
            }

            //Call newsletter optIn in background
            if (model.newsletterSignup) {
                val optIn = model.newsletterSignup
                UserService.shared.setNewsletterOptIn(optIn)
            }
        }

        //Get values from form
        var role = teamMemberRoleField.inputText.value.annotatedString.text.lowercase()
        // Same mapping as the create requests, plus an empty role becomes "other": "" gives
        // "other" and "FAMILY" gives "parent".
        if (role == "family") {
            role = "parent"
        } else if (role == "") {
            role = "other"
        }
        // Raw field text, not the formatter's output, is sent here along with country code "US".
        val phoneNumber = phoneIDField.inputText.value.annotatedString.text
        // Starts as the looked-up team's id. The function lambda passed to confirmUser overwrites
        // it with whatever value UserService hands that lambda, if it is called.
        var teamId = accessCodeTeam?.id
        // Unlike the create requests, an empty code stays an empty string instead of becoming
        // null.
        val signupCode = accessCodeField.inputText.value.annotatedString.text.replace("-", "")

        // If signupToken is "" and isThirdPartyLogin is true, googleSignupConfirmToken is used. If
        // signupToken is "" and the flag is false, the token is null.
        val token = if (signupToken.isNotEmpty()) signupToken else if (isThirdPartyLogin) googleSignupConfirmToken else null

        val error = UserService.shared.confirmUser(
            token,
            phoneNumber = phoneNumber,
            phoneNumberCountryCode = "US",
            phoneVerificationCode = phoneVerifyField.inputText.value.annotatedString.text,
            teamSignupCode = signupCode,
            teamRole = role,
            firstName = firstnameField.inputText.value.annotatedString.text,
            lastName = lastnameField.inputText.value.annotatedString.text,
            password = passwordField.inputText.value.annotatedString.text,
            birthday = birthdayField.inputText.value.annotatedString.text,
            gender = genderField.inputText.value.annotatedString.text,
            isGoogleSignup = isGoogleLogin,
            function = { teamId = it }
        )

        if (error != null) {
            //Send failure callback
            onComplete(false, error, null)
        }
        else {
            // The confirmed account is signed in by the server; its session starts here as after a login.
            SessionService.shared.startSession()?.let {
                // A non-null result from startSession is treated as an error: the failure is
                // reported and no background work is launched.
                onComplete(false, Error(it.localizedMessage ?: "error on start session"), null)
                return
            }
            //Confirm & join team in background, send success callback to allow app onboarding to commence
            viewModelScope.launch(Dispatchers.IO) {
                // This is copied into a local because a mutable property can't be smart-cast to
                // non-null. An invite token sends the flow to acceptTeamInvite instead of joining
                // by team id.
                // An optional e-mail given while signing up is set on the new account (a failure is
                // shown, the sign-up goes on); the confirmed sign-up is tracked.
                val optionalEmail = optionalEmailField.inputText.value.annotatedString.text
                if (optionalEmail.isNotEmpty()) {
                    UserService.shared.setOptionalEmail(optionalEmail, passwordField.inputText.value.annotatedString.text)?.let {
                        Log.e("AddEmail", it.localizedMessage ?: "Unknown")
                        val message = SYErrorHelper.shared.errorFrom(it).message
                        // Only the Toast is moved to the main thread. onComplete, called later in
                        // this coroutine, runs on the IO dispatcher.
                        withContext(Dispatchers.Main) { Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show() }
                    }
                }
                // Runs before any onComplete call on this path, so tracking sees the form values
                // as they were submitted.
                trackSignupConfirm()
                val joinToken = teamJoinToken
                if (joinToken != null) {
                    acceptTeamInvite(onComplete, this@SignupViewModel, joinToken)
                } else {
                    teamJoinAfterConfirm(onComplete, this@SignupViewModel, teamId, signupCode, role)
                }
            }
        }

    }

    /**
     * Clears only the phone and e-mail inputs, their status and messages, and the phone's
     * formatted text. Team, role, names, tokens and unFormattedPhoneId are kept.
     */
    fun resetSignupFields() {
        SYAnnotatedString.updateTextFieldValue(phoneIDField.inputText, "")
        SYAnnotatedString.updateTextFieldValue(emailIDField.inputText, "")
        phoneIDField.formattedText.value = TextFieldValue()
        phoneIDField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        emailIDField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        phoneIDField.statusMessage.value = ""
        emailIDField.statusMessage.value = ""
    }

    /**
     * Clears the signup form. With [includingSignupMemory], the saved signup data,
     * the team, phone and email inputs and the signup tokens are cleared as well.
     */
    fun reset(includingSignupMemory: Boolean) {
        // The memory part covers saved settings, the team lookup result, the team, role, player,
        // phone and e-mail inputs, and the deep-link tokens. Status messages are not cleared. The
        // code after this block runs on every reset.
        if (includingSignupMemory) {
            // Reset data in SYUserSettings
            SYUserSettings.shared.cleanSignupMemory()

            // Reset all TextField values
            accessCodeField.inputText.value = TextFieldValue("")
            accessCodeField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            isAccessCodeTeamType = false
            accessCodeTeam = null

            // Reset teamMemberRoleField
            teamMemberRoleField.inputText.value = TextFieldValue("")
            teamMemberRoleField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            // Reset playerInfoField1 and playerInfoField2
            playerInfoField1.inputText.value = TextFieldValue("")
            playerInfoField1.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            playerInfoField2.inputText.value = TextFieldValue("")
            playerInfoField2.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            // Reset emailIDField
            emailIDField.inputText.value = TextFieldValue("")
            emailIDField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            // Reset phoneIDField
            phoneIDField.inputText.value = TextFieldValue("")
            phoneIDField.formattedText.value = TextFieldValue("")
            phoneIDField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

            // Reset phoneVerifyField
            phoneVerifyField.inputText.value = TextFieldValue("")
            phoneVerifyField.formattedText.value = TextFieldValue("")
            phoneVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated


            // An empty signupToken makes confirmUser and trackSignupConfirm fall back to the
            // Google or SMS paths.
            signupToken = ""
            teamJoinToken = null
            teamSignupCode = null

            isSignupConfirmWithTeamJoin = false
            teamJoinDeeplink = null
        }

        // Reset passwordField (Common)
        passwordField.inputText.value = TextFieldValue("")
        passwordField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset passwordVerifyField
        passwordVerifyField.inputText.value = TextFieldValue("")
        passwordVerifyField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset firstnameField
        firstnameField.inputText.value = TextFieldValue("")
        firstnameField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset lastnameField
        lastnameField.inputText.value = TextFieldValue("")
        lastnameField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset birthdayField
        birthdayField.inputText.value = TextFieldValue("")
        birthdayField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset genderField
        genderField.inputText.value = TextFieldValue("")
        genderField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset optionalEmailField
        optionalEmailField.inputText.value = TextFieldValue("")
        optionalEmailField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        // Reset newsletterSignup
        newsletterSignup = false

        // Reset isGoogleLogin and isThirdPartyLogin
        isGoogleLogin = false
        // Neither form of reset touches smsSignupDisabled, unFormattedPhoneId, signupNavController
        // or onLoginMethodSuccess.
        isThirdPartyLogin = false

        //Reset google signup confirm token
        googleSignupConfirmToken = null
    }
}
