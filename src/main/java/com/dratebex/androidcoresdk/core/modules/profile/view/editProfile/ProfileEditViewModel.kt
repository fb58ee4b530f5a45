/*
 * Backs a profile-editing form with Compose state: form validity, a loading flag, the user's
 * timezone, and one text-field configuration per profile field. fetchUserDetail reads the current
 * user from UserService, fills every field and builds the birthday formatter. The change handlers
 * and the gender menu each end by calling checkFormValidity, which recomputes isFormValid.
 * updateUserDetail turns the field texts into a GraphQL UserInput and saves it. After a successful
 * save it refreshes the session's user and profile and the active features.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.editProfile

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf

import com.apollographql.apollo3.api.Optional

import android.widget.Toast

import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYPermissionAdapter
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYBirthdateFormatter
import com.dratebex.androidcoresdk.utils.capitalize
import com.dratebex.api.graphql.type.LocationInput
import com.dratebex.api.graphql.type.UserInput

import androidx.compose.runtime.MutableState

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

class ProfileEditViewModel : ViewModel() {
    /**
     * Kept in MutableState so Compose recomposes when it changes; only checkFormValidity assigns
     * it here.
     */
    var isFormValid: Boolean
        get() = isFormValidState.value
        set(value) {
            isFormValidState.value = value
        }

    /**
     * Set true when fetchUserDetail starts and reset to false on both its success and exception
     * paths.
     */
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    /**
     * Copied from the fetched user and sent back unchanged by updateUserDetail; no form field
     * edits it.
     */
    var timezone: String?
        get() = timezoneState.value
        set(value) {
            timezoneState.value = value
        }

    private val timezoneState: MutableState<String?> = mutableStateOf(null)
    private val isFormValidState: MutableState<Boolean> = mutableStateOf(false)
    private val fetchingInProgressState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Stays null until fetchUserDetail finds a birthday or onBirthdayTextChange first runs;
     * isBirthdayValid returns false while it is null.
     */
    var birthdayFormatter: SYBirthdateFormatter? = null
    
    // MARK: - Text Field Configuration

    var firstName: SYTextFieldConfiguration
    var lastName: SYTextFieldConfiguration
    var genderField: SYTextFieldConfiguration
    var birthdayField: SYTextFieldConfiguration
    var citytownField: SYTextFieldConfiguration
    var stateProvince: SYTextFieldConfiguration
    var zipPostalCode: SYTextFieldConfiguration
    var introField: SYTextFieldConfiguration

    /**
     * Every field starts empty and NotValidated; fetchUserDetail fills them later. maxCharacters
     * caps names at 50, city and state at 100, zip at 20 and intro at 500. Only firstName requests
     * first focus.
     */
    init {
        firstName = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "First name",
            placeholder = "FIRST NAME",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            becomesFirstResponder = true,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
            maxCharacters = 50,
        )
        lastName = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "Last name",
            placeholder = "LAST NAME",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
            maxCharacters = 50,
        )
        // Read-only, so in this file its value is set only by the buildGenderMenu buttons and by
        // fetchUserDetail.
        genderField = SYTextFieldConfiguration(
            value = "",
            fieldTitle = "Gender",
            placeholder = "GENDER",
            style = SYTextFieldStyle.Normal,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            readOnly = true
        )
        // Built with the plain constructor, with a numeric keyboard and no character cap;
        // onBirthdayTextChange rewrites its text through the formatter on each change.
        birthdayField = SYTextFieldConfiguration(
            value = "",
            fieldTitle = "MM/DD/YYYY",
            placeholder = "BIRTHDATE",
            style = SYTextFieldStyle.Normal,
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        )
        citytownField = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "Enter City/Town",
            placeholder = "CITY/TOWN",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
            maxCharacters = 100,
        )
        // Made read-only after construction through its readOnly state, so the value shown is the
        // one fetchUserDetail loaded.
        stateProvince = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "Enter State/Province",
            placeholder = "STATE/PROVINCE",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
            maxCharacters = 100,
        ).apply { readOnly.value = true }
        zipPostalCode = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "Enter Zip",
            placeholder = "ZIP/POSTAL CODE",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            maxCharacters = 20,
        )
        introField = SYTextFieldConfiguration.configurationForProfileEditing(
            value = "",
            fieldTitle = "Introduce yourself with a few words",
            placeholder = "INTRO",
            validationStatus = SYTextFieldValidationStatus.NotValidated,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
            maxCharacters = 500,
            singleLine = false,
        )
    }
    
    /**
     * Builds three buttons. Each writes its label into genderField, reruns checkFormValidity and
     * closes the topmost bottom sheet through BottomSheetService.
     */
    fun buildGenderMenu(): List<SYActionButton> {
        val buttons = mutableListOf<SYActionButton>()
        buttons.add(SYActionButton("Male", {
            SYAnnotatedString.updateTextFieldValue(genderField.inputText, "Male")
            checkFormValidity()
            BottomSheetService.shared.closeLastSheet()
        }))
        buttons.add(SYActionButton("Female", {
            SYAnnotatedString.updateTextFieldValue(genderField.inputText, "Female")
            checkFormValidity()
            BottomSheetService.shared.closeLastSheet()
        }))
        buttons.add(SYActionButton("Other", {
            SYAnnotatedString.updateTextFieldValue(genderField.inputText, "Other")
            checkFormValidity()
            BottomSheetService.shared.closeLastSheet()
        }))
        return buttons
    }

    fun checkFormValidity() {
        // Only the two names and the birthday decide validity; gender, location and intro are
        // ignored. A single space counts as a non-empty name. For example, "Ann", "Lee" and an
        // empty birthday give false.
        isFormValid = firstName.inputText.value.text.isNotEmpty() && lastName.inputText.value.text.isNotEmpty()
                && isBirthdayValid()
    }

    fun onFirstNameChange() {
        checkFormValidity()
    }

    fun onLastNameChange() {
        checkFormValidity()
    }
    
    /**
     * Uses the formatter built by fetchUserDetail, or creates an empty one when the fetched user
     * had no birthday.
     */
    fun onBirthdayTextChange(updatedFormattedString: String, shouldValidate: Boolean = false) {
        val formatter = birthdayFormatter ?: SYBirthdateFormatter("").also { birthdayFormatter = it }

        // Resetting the status on every change clears an earlier Invalidated mark while the user
        // is still typing.
        birthdayField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        // The field text is replaced by the formatter's formattedBirthdate, so the field shows the
        // formatter's output, not the raw keystrokes.
        formatter.parse(updatedFormattedString)

        SYAnnotatedString.updateTextFieldValue(birthdayField.inputText, formatter.formattedBirthdate)

        // shouldValidate defaults to false, so ordinary typing never shows Validated or
        // Invalidated; the caller must pass true to show a result.
        if (shouldValidate) {
            birthdayField.validationStatus.value = if (formatter.isValidBirthday()) SYTextFieldValidationStatus.Validated else SYTextFieldValidationStatus.Invalidated
        }

        // Runs even when shouldValidate is false, so isFormValid can change while the field status
        // still reads NotValidated.
        checkFormValidity()
    }

    fun isBirthdayValid(): Boolean {
        // The text check comes first, so an empty field is invalid whatever state the formatter is
        // in.
        if (birthdayField.inputText.value.text.isEmpty()) {
            return false
        }

        return birthdayFormatter?.isValidBirthday() ?: false
    }

    /**
     * Returns null on success or an Error describing the failure.
     */
    suspend fun updateUserDetail(): Error? {
        try {
            val firstName = firstName.inputText.value.text
            val lastName = lastName.inputText.value.text
            // Every optional value is wrapped as present, so empty texts are sent as empty
            // strings, not left out of the input.
            val aboutMe = Optional.Companion.present(introField.inputText.value.text)
            val city = Optional.Companion.present(citytownField.inputText.value.text)
            val stateProvince = Optional.Companion.present(stateProvince.inputText.value.text)
            val postalCode = Optional.Companion.present(zipPostalCode.inputText.value.text)
            // The fourth LocationInput argument is Absent, so that value is left out of the
            // request.
            val location = Optional.Companion.present(
                LocationInput(
                    city,
                    stateProvince,
                    postalCode,
                    Optional.Absent
                )
            )
            val gender = Optional.Companion.present(genderField.inputText.value.text)
            // Sends the birthday text as displayed, which is the formatter's formatted string.
            val birthday = Optional.Companion.present(birthdayField.inputText.value.text)
            // Optional.present of a null timezone sends an explicit null, not an omitted field.
            val timezone = Optional.Companion.present(timezone)
            val userInput = UserInput(
                firstName = firstName,
                lastName = lastName,
                about = aboutMe,
                location = location,
                gender = gender,
                birthday = birthday,
                timezone = timezone
            )
            val error = UserService.shared.setUserDetail(userInput)
            // On a service error it returns early: the session is not refreshed and no toast is
            // shown.
            if (error != null) {
                return error
            }
            // Each refreshed object updates the session only when the fetch returned non-null; a
            // null result is skipped without error.
            val user = UserService.shared.getUserDetail()
            user?.let { Session.shared.currentUser?.update(it) }
            val profile = UserService.shared.getProfile()
            profile?.let { Session.shared.currentUserProfile?.update(it) }
            SYPermissionAdapter.updateActiveFeatures()
            Toast.makeText(SYApplication.shared.appContext, "Your profile has been updated", Toast.LENGTH_SHORT).show()
            return null
        }
        catch (e: Exception) {
            return Error(e.message)
        }
    }

    /**
     * Returns null on success or when the service returns no user; returns an Error only when an
     * exception is thrown.
     */
    suspend fun fetchUserDetail(): Error? {
        fetchingInProgress = true

        try {
            // When no user is returned the fields keep their current values and the method still
            // returns null.
            UserService.shared.getUserDetail()?.run {
                // The this@ProfileEditViewModel label is needed because, inside run, firstName and
                // lastName refer to the fetched user's properties.
                SYAnnotatedString.updateTextFieldValue(this@ProfileEditViewModel.firstName.inputText, firstName ?: "")
                SYAnnotatedString.updateTextFieldValue(this@ProfileEditViewModel.lastName.inputText, lastName ?: "")
                // Gender passes through capitalize before it is written to the field.
                SYAnnotatedString.updateTextFieldValue(genderField.inputText, gender?.capitalize() ?: "")
                SYAnnotatedString.updateTextFieldValue(introField.inputText, aboutMe ?: "")
                // When the user has no birthday, the formatter and the birthday field keep
                // whatever values they held before.
                birthday?.also {
                    birthdayFormatter = SYBirthdateFormatter(it)
                    val annotatedString = birthdayFormatter?.formattedBirthdate ?: it
                    SYAnnotatedString.updateTextFieldValue(birthdayField.inputText, annotatedString)
                }
                SYAnnotatedString.updateTextFieldValue(citytownField.inputText, location?.city ?: "")
                SYAnnotatedString.updateTextFieldValue(stateProvince.inputText, location?.stateProvince ?: "")
                SYAnnotatedString.updateTextFieldValue(zipPostalCode.inputText, location?.postalCode ?: "")
                SYAnnotatedString.updateTextFieldValue(introField.inputText, aboutMe ?: "")

                // The right side is the fetched user's timezone; the left side stores it in
                // timezoneState through the setter.
                this@ProfileEditViewModel.timezone = this.timezone
            }

            // The flag is reset before returning, so a null-user result also clears the loading
            // state.
            fetchingInProgress = false
            return null
        } catch (e: Exception) {
            fetchingInProgress = false
            return Error(e.message)
        }
    }
}
