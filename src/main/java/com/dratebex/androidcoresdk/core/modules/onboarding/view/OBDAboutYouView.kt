/*
 * Builds the "About you" signup step in Compose: a birthday field filled from a date-picker
 * dialog, a gender field filled from a bottom sheet, a newsletter checkbox and a terms checkbox
 * with tappable links. OBDAboutYouView holds the screen state (checkbox statuses, confirm error,
 * in-flight flag, form validity) and passes it to OBDAboutYouViewBody, which lays out the rows and
 * the bottom button. The birthday and gender values live in the SignupViewModel's fields, so the
 * pickers write into those fields and the parent re-derives validity on recomposition.
 * OBDAboutYouViewConfirmUser sets the in-flight flag, runs the model's confirmUser in its
 * viewModelScope and clears the flag afterwards.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYBirthdateFormatter
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Checks one fixed date string with SYBirthdateFormatter and shows "Valid", or "Invalid" plus the
 * formatter's invalidFormatCallBack message, falling back to "Unknown error" when that message is
 * null.
 */
@Composable
fun BirthDateFormatterTester() {
    val formatter =
        com.dratebex.androidcoresdk.utils.SYBirthdateFormatter("2/11/2004")
    if (formatter.isValidBirthday()) {
        Text("Valid", color = Color.White)
    } else {
        Column {
            Text("Invalid", color = Color.White)
            Text(formatter.invalidFormatCallBack ?: "Unknown error", color = Color.White)
        }
    }
}

/**
 * The checkbox statuses use rememberSaveable, so they survive a configuration change. confirmError
 * and isButtonClicked use plain remember, so they reset when the composable is recreated.
 */
@Composable
fun OBDAboutYouView(
    vm: SignupViewModel,
    navController: NavHostController,
    onDone: () -> Unit
) {
    val termCheckStatus = rememberSaveable { mutableStateOf(SYCheckboxStatus.NotSelected) }
    val newsletterSignup = rememberSaveable { mutableStateOf(SYCheckboxStatus.NotSelected) }
    val confirmError = remember { mutableStateOf<Error?>(null) }
    // A new formatter is built on every recomposition from the current birthday text, and empty
    // text is passed as null rather than "". Validity therefore always reflects whatever the
    // picker last wrote into birthdayField.
    val formatter = SYBirthdateFormatter(vm.birthdayField.inputText.value.text.ifEmpty { null })
    val isThirdPartyLogin = vm.emailIDField.inputText.value.text.isEmpty() && !vm.isThirdPartyLogin
    // The button reads "Next" when the email text is empty and vm.isThirdPartyLogin is false.
    // Otherwise it reads "Finish".
    val buttonTitle = if (isThirdPartyLogin) "Next" else "Finish"
    // Set while a confirm request runs. Together with isFormValid it disables the bottom button,
    // so a second tap cannot start another request.
    val isButtonClicked = remember { mutableStateOf(false) }
    // Recomputed whenever the birthday validity, the terms checkbox or the gender changes
    val isFormValid = rememberSaveable(
        formatter.isValidBirthday(),
        termCheckStatus.value,
        vm.genderField.inputText.value
    ) {
        // All three conditions must hold. Example: a valid birthday with gender "Male" but the
        // terms box NotSelected gives false. The newsletter checkbox plays no part. Because
        // rememberSaveable returns the same state until a key changes, a false written by
        // OBDAboutYouViewConfirmUser stays until the birthday validity, the terms status or the
        // gender changes.
        mutableStateOf(
            formatter.isValidBirthday() &&
                termCheckStatus.value == SYCheckboxStatus.Selected &&
                vm.genderField.inputText.value.text.isNotEmpty()
        )
    }

    // Keyed on Unit, so the screen view is tracked once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("signupAccountInfo", null)
    }

    OBDAboutYouViewBody(
        buttonTitle,
        isFormValid,
        isButtonClicked,
        vm,
        navController,
        confirmError,
        onDone,
        termCheckStatus,
        newsletterSignup
    )
}

/**
 * selectedDate starts at today's UTC midnight and then keeps the last confirmed pick, so reopening
 * the dialog shows that date. The picker's years run from 120 years before the current year up to
 * the current year.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OBDAboutYouViewBirthDateField(model: SignupViewModel) {
    val showDatePicker = remember { mutableStateOf(false) }
    val selectedDate = remember { mutableLongStateOf(OBDAboutYouViewCurrentDateInMillis()) }
    // Date Picker
    val year = Calendar.getInstance().get(Calendar.YEAR)
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = selectedDate.value,
        yearRange = (year - 120)..year
    )
    // onValueChange ignores typed input, so the text changes only through the picker's OK button.
    // The limit of 10 characters matches the MM/dd/yyyy output.
    SYTextField(
        model.birthdayField,
        onValueChange = { },
        maxCharacters = 10,
        modifier = Modifier.clickable {
            // Each time the dialog opens, the picker is reset to the last confirmed date, so a
            // choice left with Cancel or dismiss is not shown again.
            showDatePicker.value = true
            datePickerState.selectedDateMillis = selectedDate.value
        }
    )
    if (showDatePicker.value) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            DatePickerDialog(
                onDismissRequest = {
                    showDatePicker.value = false
                },
                confirmButton = {
                    Button(onClick = {
                        selectedDate.value = datePickerState.selectedDateMillis ?: selectedDate.value
                        if (datePickerState.selectedDateMillis != null) {
                            // The field is updated, and the dialog closed, only when the picker
                            // has a selection; with nothing selected, OK leaves the dialog open. A
                            // fresh formatter parses the MM/dd/yyyy string, and isValidate keeps
                            // its default false, so the field is reset to NotValidated without
                            // showing an error message.
                            OBDAboutYouViewOnBirthdayTextChange(
                                SYBirthdateFormatter(null),
                                model,
                                OBDAboutYouViewConvertMillisToDateString(selectedDate.value)
                            )
                            // Closing comes after the field update, so the birthday text is
                            // already set when the dialog leaves composition.
                            showDatePicker.value = false
                        }
                    }
                    ) {
                        Text("OK")
                    }
                },
                modifier = Modifier.fillMaxSize(),
                dismissButton = {
                    TextButton(
                        onClick = {
                            showDatePicker.value = false
                        }
                    ) {
                        Text("Cancel")
                    }
                },
                shape = RoundedCornerShape(10.dp),
                colors = DatePickerDefaults.colors(containerColor = syColor.syWhite)
            ) {
                // showModeToggle lets the user switch between the calendar grid and typed date
                // entry. Both modes write to the same datePickerState.
                DatePicker(
                    state = datePickerState,
                    modifier = Modifier.fillMaxSize(),
                    title = {
                        Text(
                            text = "Date of Birth",
                            modifier = Modifier.padding(start = 24.dp, top = 20.dp),
                            style = SYTextStyle.syTextStyleTopBarTitle()
                        )
                    },
                    showModeToggle = true,
                    colors = DatePickerDefaults.colors(
                        todayDateBorderColor = syColor.syWhite,
                        todayContentColor = syColor.syBlue,
                        selectedDayContainerColor = syColor.syMystic,
                        selectedDayContentColor = syColor.syBlue,
                        containerColor = syColor.syWhite
                    )
                )
            }
        }
    }
}

/**
 * Typing is ignored, so tapping the field to open the gender bottom sheet is the only way here to
 * set its value.
 */
@Composable
private fun OBDAboutYouViewGenderField(model: SignupViewModel) {
    SYTextField(
        model.genderField,
        onValueChange = { },
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple { OBDAboutYouViewGenderActionSheetActive(model) }
    )
}

/**
 * Each of the three buttons writes its own label into genderField's inputText and closes the
 * topmost sheet. That text change is one of the keys of isFormValid, so the form's validity is
 * recomputed.
 */
private fun OBDAboutYouViewGenderActionSheetActive(model: SignupViewModel) {
    val actionButtons = arrayListOf(
        SYActionButton("Male", action = {
            SYAnnotatedString.updateTextFieldValue(model.genderField.inputText, "Male")
            BottomSheetService.shared.closeLastSheet()
        }),
        SYActionButton("Female", action = {
            SYAnnotatedString.updateTextFieldValue(model.genderField.inputText, "Female")
            BottomSheetService.shared.closeLastSheet()
        }),
        SYActionButton("Other", action = {
            SYAnnotatedString.updateTextFieldValue(model.genderField.inputText, "Other")
            BottomSheetService.shared.closeLastSheet()
        })
    )
    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            "Gender",
            buttons = actionButtons,
            enableBottomButton = true,
            onDismiss = GenderFieldSheetConfig
        )
    )
}

/**
 * The checkbox updates newsletterSignup itself. onCheckChanged then copies the new status into
 * model.newsletterSignup as a Boolean that is true only for Selected.
 */
@Composable
fun OBDAboutYouViewNewsLetter(newsletterSignup: MutableState<SYCheckboxStatus>, model: SignupViewModel) {
    SYCheckBox(
        status = newsletterSignup,
        labelText = "Sign me up for the drateBex newsletter to stay up to date.",
        onCheckChanged = {
            model.newsletterSignup = newsletterSignup.value == SYCheckboxStatus.Selected
        }
    )
}

/**
 * Each link phrase located by indexOf gets an underline and a "Clickable" annotation whose item is
 * the phrase itself. A tap looks up the annotation at the tapped offset and compares its item to
 * choose which webview route to open.
 */
@Composable
fun OBDAboutYouViewTerms(termCheckStatus: MutableState<SYCheckboxStatus>, navController: NavHostController) {
    val context = LocalContext.current
    val termsOfService = "Terms of Service"
    val privacyPolicy = "Privacy Policy"
    val text = "I have read and agreed to drateBex's $termsOfService and $privacyPolicy."
    val annotatedString = buildAnnotatedString {
        append(text)
        // Highlight Terms of Service
        val tosStart = text.indexOf(termsOfService)
        // indexOf returns -1 when the phrase is absent, and this guard then skips styling instead
        // of applying a negative range. Example: the prefix before "Terms of Service" is 37
        // characters, so the span is 37..53. After " and ", "Privacy Policy" spans 58..72.
        if (tosStart != -1) {
            addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                tosStart,
                tosStart + termsOfService.length
            )
            addStringAnnotation(
                tag = "Clickable",
                annotation = termsOfService,
                start = tosStart,
                end = tosStart + termsOfService.length
            )
        }

        // Highlight Privacy Policy
        val ppStart = text.indexOf(privacyPolicy)
        if (ppStart != -1) {
            addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                ppStart,
                ppStart + privacyPolicy.length
            )
            addStringAnnotation(
                tag = "Clickable",
                annotation = privacyPolicy,
                start = ppStart,
                end = ppStart + privacyPolicy.length
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        SYCheckBox(
            status = termCheckStatus
        )
        // Passing start and end both equal to the offset selects only annotations covering the
        // tapped character. Taps outside both phrases find no annotation and do nothing.
        ClickableText(
            text = annotatedString,
            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "Clickable", start = offset, end = offset
                ).firstOrNull()?.let { annotation ->
                    if (annotation.item == termsOfService) {
                        // The URL from the current environment and a fixed title are joined into
                        // the query of the "webview" route.
                        navController.navigate("webview?url=" + Configuration.environment().termsOfServiceUrl() + "&title=Terms of Service")
                    }
                    if (annotation.item == privacyPolicy) {
                        navController.navigate("webview?url=" + Configuration.environment().privacyUrl() + "&title=Privacy Policy")
                    }
                }
            }
        )
    }

}

/**
 * Stacks the birthday field above the gender field with 20dp between them.
 */
@Composable
fun OBDAboutYouViewTextFields(model: SignupViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OBDAboutYouViewBirthDateField(model)
        OBDAboutYouViewGenderField(model)
    }
}

@Composable
fun OBDAboutYouViewTitle() {
    Text(
        "About you",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        style = SYTextStyle.syTextStyleSizeSXL(syColor.syPunch)
    )
}

/**
 * The bottom button is enabled only while the form is valid and no request is in flight.
 * OBDAboutYouViewContinueAction returns a function, which onClick invokes straight away. The list
 * width runs from 300dp up to onboardingViewMaxWidth, and the Scaffold padding becomes
 * contentPadding so the last items scroll clear of the bottom bar.
 */
@Composable
private fun OBDAboutYouViewBody(
    buttonTitle: String,
    isFormValid: MutableState<Boolean>,
    isButtonClicked: MutableState<Boolean>,
    model: SignupViewModel,
    navController: NavHostController,
    confirmError: MutableState<Error?>,
    onDone: () -> Unit,
    termCheckStatus: MutableState<SYCheckboxStatus>,
    newsletterSignup: MutableState<SYCheckboxStatus>
) {

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.surface,
        bottomBar = {
            SYFixedBottomButton(
                buttonTitle,
                enabled = isFormValid.value && !isButtonClicked.value,
                onClick = {
                    OBDAboutYouViewContinueAction(
                        model,
                        navController,
                        isFormValid,
                        isButtonClicked,
                        confirmError,
                        onDone
                    )()
                }
            )
        }
    ) { paddingValue ->
        LazyColumn(
            modifier = Modifier
                .widthIn(300.dp, Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxSize()
                .padding(20.dp),
            contentPadding = paddingValue,
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Items appear in order: title, birthday and gender fields, newsletter checkbox, then
            // terms.
            item { OBDAboutYouViewTitle() }
            item { OBDAboutYouViewTextFields(model) }
            item { OBDAboutYouViewNewsLetter(newsletterSignup, model) }
            item { OBDAboutYouViewTerms(termCheckStatus, navController) }
        }
    }
}

/**
 * Raises the in-flight flag and shows a "Please wait..." toast through the application context
 * before launching. In the confirmUser callback, the returned error is stored, isFormValid is
 * forced to false and onDone runs. The flag is cleared once confirmUser returns inside the
 * coroutine. Since isFormValid was forced false, the button stays disabled until the user changes
 * a validity input.
 */
internal fun OBDAboutYouViewConfirmUser(
    model: SignupViewModel,
    confirmError: MutableState<Error?>,
    isButtonClicked: MutableState<Boolean>,
    isFormValid: MutableState<Boolean>,
    onDone: () -> Unit
) {
    isButtonClicked.value = true
    Toast.makeText(
        SYApplication.shared.appContext,
        "Please wait...",
        Toast.LENGTH_SHORT
    ).show()
    model.viewModelScope.launch {
        model.confirmUser { _, error, _ ->
            confirmError.value = error
            isFormValid.value = false
            onDone()
        }
        isButtonClicked.value = false
    }
}

/**
 * Formats picker millis as MM/dd/yyyy in UTC, the zone the picker uses. A four-digit year always gives 10
 * characters, which fits the field's maxLength of 10.
 */
private fun OBDAboutYouViewConvertMillisToDateString(millis: Long): String {
    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    // The picker returns UTC midnight. Formatting it in a zone west of UTC would show the previous
    // day, for example 19:00 the day before at UTC-5.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(Date(millis))
}

/**
 * Returns today's date at UTC midnight in millis, matching the UTC-midnight values the picker
 * uses. LocalDateTime.now() chooses the date from the device zone, so near midnight it can differ
 * from the current UTC date.
 */
private fun OBDAboutYouViewCurrentDateInMillis(): Long {
    return LocalDateTime.now()
        .toLocalDate()
        .atStartOfDay(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli()
}

/**
 * Resets the validation status, reformats the input with formatter.parse and writes
 * formattedBirthdate back into the field. When isValidate is true, it also marks the field
 * Validated with an empty message, or Invalidated with the formatter's message, falling back to
 * "Invalid format" when that is null.
 */
private fun OBDAboutYouViewOnBirthdayTextChange(
    formatter: com.dratebex.androidcoresdk.utils.SYBirthdateFormatter,
    model: SignupViewModel,
    newValue: String,
    isValidate: Boolean = false
) {
    // type in input field reset status
    model.birthdayField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
    // Format user input
    formatter.parse(newValue)
    // Get new formatted date
    SYAnnotatedString.updateTextFieldValue(model.birthdayField.inputText, formatter.formattedBirthdate)
    // Check if the user input valid date
    if (isValidate) {
        if (formatter.isValidBirthday()) {
            model.birthdayField.validationStatus.value = SYTextFieldValidationStatus.Validated
            model.birthdayField.statusMessage.value = ""
        } else {
            model.birthdayField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
            model.birthdayField.statusMessage.value = formatter.invalidFormatCallBack ?: "Invalid format"
        }
    }
}
