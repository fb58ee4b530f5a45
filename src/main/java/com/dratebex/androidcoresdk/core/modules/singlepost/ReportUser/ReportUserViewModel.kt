/*
 * Holds the text field configuration for the report dialog, built once from the given type when
 * the view model is constructed.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser

import androidx.compose.foundation.text.KeyboardOptions
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import androidx.compose.ui.text.input.KeyboardCapitalization

/**
 * type is only interpolated into the placeholder and is not kept as a property, so it cannot
 * change after construction.
 */
class ReportUserViewModel(
    type: String = "POST"
) : ViewModel() {

    /**
     * The placeholder shows the type, e.g. "REASON FOR REPORTING POST" by default; input is capped
     * by maxCharacters 2000.
     */
    var textFieldConf = SYTextFieldConfiguration(
        "",
        placeholder = "REASON FOR REPORTING ${type}",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        keyboardOptions = KeyboardOptions(KeyboardCapitalization.Characters),
        maxCharacters = 2000
    )
}
