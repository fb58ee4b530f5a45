/*
 * Holds the settings and live Compose state for one text field. Constructor arguments are copied
 * either into plain properties or into mutableStateOf holders, which recompose their readers when
 * they change. The companion factories preset common combinations and leave the remaining options
 * at the constructor defaults.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign

import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter

import java.time.LocalDateTime

/**
 * Most parameters are not properties themselves, so each is exposed only through the property
 * declared for it below. The default date is taken from LocalDateTime.now() when each instance is
 * constructed.
 */
class SYTextFieldConfiguration(
    value: String = "",
    placeholder: String = "",
    placeholderStyle: TextStyle = SYTextStyle.syTextStyleInputPlaceholder(),
    val colors: TextFieldColors? = null,
    textStyle: TextStyle = SYTextStyle.syTextStyleTextField(),
    textAlign: TextAlign = TextAlign.Start,
    becomesFirstResponder: Boolean = false,
    firstResponderDelay: Long = 0L,
    resetFirstResponderOnDispose: Boolean = false,
    fieldTitle: String? = null,
    style: SYTextFieldStyle = SYTextFieldStyle.Normal,
    validationStatus: SYTextFieldValidationStatus = SYTextFieldValidationStatus.NotValidated,
    statusMessage: String = "",
    readOnly: Boolean = false,
    hideBorder: Boolean = false,
    dateFormat: String? = null,
    singleLine: Boolean = true,
    date: LocalDateTime = LocalDateTime.now(),
    avatarView: (@Composable () -> Unit)? = null,
    prefixInlineText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
    maxCharacters: Int? = null,
    showCharacterCount: Boolean = false
) {
    /**
     * Redeclaring the parameter as a val makes the placeholder style readable from outside, but it
     * cannot be changed after construction and is not observable state.
     */
    val placeholderStyle = placeholderStyle
    companion object {
        /**
         * Builds a secure field with capitalization turned off. Its validation status is always
         * NotValidated, and text style and line mode keep the constructor defaults.
         */
        fun configurationForChangingPW(
            value: String,
            placeholder: String,
            fieldTitle: String,
            becomesFirstResponder: Boolean = false,
            maxCharacters: Int? = null
        ): SYTextFieldConfiguration {
            return SYTextFieldConfiguration(
                value = value,
                placeholder = placeholder,
                becomesFirstResponder = becomesFirstResponder,
                fieldTitle = fieldTitle,
                style = SYTextFieldStyle.SecureField,
                validationStatus = SYTextFieldValidationStatus.NotValidated,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                maxCharacters = maxCharacters
            )
        }

        /**
         * Uses the secure style like the password factory, but takes the validation status and
         * single-line flag from the caller and shows input in the black input-field style.
         * maxCharacters is not passed, so it stays null.
         */
        fun configurationForDeleting(
            value: String,
            placeholder: String,
            fieldTitle: String,
            validationStatus: SYTextFieldValidationStatus,
            becomesFirstResponder: Boolean = false,
            singleLine: Boolean = true
        ): SYTextFieldConfiguration {
            return SYTextFieldConfiguration(
                value = value,
                placeholder = placeholder,
                textStyle = SYTextStyle.syTextStyleInputField(color = syColor.syBlack),
                becomesFirstResponder = becomesFirstResponder,
                fieldTitle = fieldTitle,
                style = SYTextFieldStyle.SecureField,
                validationStatus = validationStatus,
                singleLine = singleLine,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            )
        }


        /**
         * Uses the Normal style with black input-field text. The default keyboard is the email
         * type, so callers editing other kinds of fields need to pass their own keyboardOptions.
         */
        fun configurationForProfileEditing(
            value: String,
            placeholder: String,
            fieldTitle: String,
            validationStatus: SYTextFieldValidationStatus,
            becomesFirstResponder: Boolean = false,
            singleLine: Boolean = true,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            maxCharacters: Int? = null,
            showCharacterCount: Boolean = false
        ): SYTextFieldConfiguration {
            return SYTextFieldConfiguration(
                value = value,
                placeholder = placeholder,
                textStyle = SYTextStyle.syTextStyleInputField(color = syColor.syBlack),
                becomesFirstResponder = becomesFirstResponder,
                fieldTitle = fieldTitle,
                style = SYTextFieldStyle.Normal,
                validationStatus = validationStatus,
                singleLine = singleLine,
                keyboardOptions = keyboardOptions,
                maxCharacters = maxCharacters,
                showCharacterCount = showCharacterCount
            )
        }


    }
    /**
     * These plain var properties are not snapshot state, so reassigning one does not by itself
     * recompose anything that reads it.
     */
    var becomesFirstResponder: Boolean = becomesFirstResponder
    var firstResponderDelay: Long = firstResponderDelay
    var resetFirstResponderOnDispose: Boolean = resetFirstResponderOnDispose
    var style: SYTextFieldStyle = style
    var dateFormat: String? = dateFormat
    var singleLine: Boolean = singleLine
    var keyboardOptions: KeyboardOptions = keyboardOptions
    var maxCharacters: Int? = maxCharacters
    var showCharacterCount: Boolean = showCharacterCount

    // States
    var inputText = mutableStateOf(TextFieldValue(value, selection = TextRange(value.length)))
    /**
     * formattedText gets its own state object, starting from the same text and selection as
     * inputText. TextRange(value.length) is a collapsed selection at the end, so "abc" puts the
     * cursor at offset 3.
     */
    var formattedText = mutableStateOf(TextFieldValue(value, selection = TextRange(value.length)))
    /**
     * Readers observe changes through each holder's value. Assigning a new holder to one of these
     * vars leaves any code that captured the old holder watching the old one.
     */
    var selectedAvatarView = mutableStateOf(avatarView)
    var selectedDate = mutableStateOf(date)

    var fieldTitle = mutableStateOf(fieldTitle)
    var placeholder = mutableStateOf(placeholder)
    var validationStatus = mutableStateOf(validationStatus)
    var statusMessage = mutableStateOf(statusMessage)
    var readOnly = mutableStateOf(readOnly)
    /**
     * Each configuration builds its own formatter instance when it is created, and as a val it
     * cannot be replaced afterwards.
     */
    val phoneNumberFormatter: SYPhoneNumberFormatter = SYPhoneNumberFormatter("", null)
    var hideBorder = mutableStateOf(hideBorder)
    var textStyle = mutableStateOf(textStyle)
    // Text alignment
    var textAlign = mutableStateOf(textAlign)
    /**
     * The optional prefix is kept as state, and a null value, the default, is stored as is.
     */
    var prefixInlineText = mutableStateOf(prefixInlineText)


}
