/*
 * Handles confirmation of the birthday date picker as a callable object. It copies the picked
 * millis into the shared selected-date state and turns them into a zero-padded month/day/year
 * string read in UTC. It checks that string with SYBirthdateFormatter, writes the validation
 * status, message and formatted text into the view model's birthday field, and then passes false
 * to setShowDatePicker.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYBirthdateFormatter
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

internal class BirthDateDatePickerConfirm(
    private val datePickerState: DatePickerState,
    private val vm: SignupViewModel,
    private val selectedDateState: MutableLongState,
    private val showDatePickerState: MutableState<Boolean>
) : () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        // With no selection, the birthday field and stored date stay unchanged, but the
        // setShowDatePicker call below still runs.
        datePickerState.selectedDateMillis?.let { selectedDateMillis ->
            selectedDateState.longValue = selectedDateMillis
            // Reading the instant in UTC keeps the calendar day the picker reports. A zone west of
            // UTC would shift it to the previous day.
            val zonedDateTime = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC)

            val year = zonedDateTime.year
            // Padding gives a fixed shape, so 7 March 1990 becomes "03/07/1990".
            val month = String.format(Locale.getDefault(), "%02d", zonedDateTime.monthValue)
            val day = String.format(Locale.getDefault(), "%02d", zonedDateTime.dayOfMonth)
            val formatter = SYBirthdateFormatter("$month/$day/$year")

            if (formatter.isValidBirthday) {
                vm.birthdayField.validationStatus.value = SYTextFieldValidationStatus.Validated
                vm.birthdayField.statusMessage.value = ""
            } else {
                vm.birthdayField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                // A null callback message from the formatter falls back to "Invalid format".
                vm.birthdayField.statusMessage.value =
                    formatter.invalidFormatCallBack ?: "Invalid format"
            }

            // The text is written in both branches, so an invalid date still appears in the field
            // next to its error.
            SYAnnotatedString.updateTextFieldValue(
                vm.birthdayField.inputText,
                formatter.formattedBirthdate
            )
        }

        setShowDatePicker(showDatePickerState, false)
    }
}
