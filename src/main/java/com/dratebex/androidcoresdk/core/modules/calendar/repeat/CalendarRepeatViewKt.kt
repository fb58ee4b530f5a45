/*
 * Builds the Compose screen for choosing how a calendar item repeats: a field naming the chosen
 * frequency, inputs for the interval and end condition, and extra selectors for weekly and monthly
 * repeats. CalendarRepeatView prepares a capitalised title and a bottom sheet of frequency
 * options, then hands them to the body, which stacks a type field above a detail section. The
 * detail section picks its layout by matching the repeat field's current text against one fixed
 * phrase per frequency. All inputs read and write state held on CalendarRepeatViewModel, and the
 * end-date picker stays in composition, driven by a shared showDatePicker flag.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker
import com.dratebex.androidcoresdk.component.SYSwitch
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYToggleButton
import com.dratebex.androidcoresdk.core.foundation.RepeatInfo
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Entry point for the repeat screen; eventType feeds both the title matched by the detail section
 * and the end-field captions, so the same string must be used wherever the model writes the repeat
 * text.
 */
@Composable
fun CalendarRepeatView(
    vm: CalendarRepeatViewModel,
    eventType: String,
    startDate: LocalDate,
    tempRepeatingInfo: RepeatInfo? = null,
){
    // Upper-cases only the first character, e.g. "meeting" becomes "Meeting"; an empty eventType
    // skips the branch because first() would throw on it, and stays empty.
    var underlineTitle = eventType
    if (eventType.count() > 0) {
        val first: String = eventType.first().titlecase()
        underlineTitle = "$first${eventType.substring(1)}"
    }
    // Built on every recomposition; the same config is shown on first appearance and again when
    // the type field is tapped, and dismissing it closes the most recent sheet.
    val sheetConfig = SYBottomSheetConfiguration(
        titleText = "Repeat",
        buttons = vm.buildRepeatingOptionButtons(),
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )
    // The Unit key runs this once per entry into composition, so onAppear is not repeated on
    // recomposition; the option sheet opens automatically only for a new repeat, not when existing
    // repeat info is being edited.
    LaunchedEffect(Unit) {
        vm.onAppear(startDate, tempRepeatingInfo)
        if(tempRepeatingInfo == null) {
            BottomSheetService.shared.show(sheetConfig)
        }
    }
    // Produces the abbreviated weekday followed by unpadded month/day and four-digit year; the
    // same text format is also built inside the switch handler for the "On" case.
    val formatter = DateTimeFormatter.ofPattern("EEE, M/d/yyyy")
    // Remembered so the picker's open state survives recomposition; it is shared between the end
    // field's tap handler and the picker composable.
    val showDatePicker = remember { mutableStateOf(false) }
    // 15 is the padding in dp used for every section's outer padding and inner spacing.
    CalendarRepeatViewBody(15, vm, sheetConfig, underlineTitle, showDatePicker, formatter, eventType)
}

@Composable
private fun CalendarRepeatViewBody(
    padding: Int,
    model: CalendarRepeatViewModel,
    sheetConfig: SYBottomSheetConfiguration,
    underlineTitle: String,
    showDatePicker: MutableState<Boolean>,
    formatter: DateTimeFormatter,
    eventType: String,
) {

    // Two fixed items: the frequency field on top and the frequency-specific details below.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            CalendarRepeatViewTypeView(padding, model, sheetConfig)
        }
        item {
            CalendarRepeatViewRepeatDetailView(padding, model, underlineTitle, showDatePicker, formatter, eventType)
        }
    }
}

@Composable
private fun CalendarRepeatViewDescription(
    padding: Int,
    text: String,
) {
    // Heading plus a body text supplied by one of the model's description methods.
    Column(modifier = Modifier.fillMaxWidth().padding(padding.dp), verticalArrangement =  Arrangement.spacedBy(padding.dp)) {
        Text(
            text = "SETTING",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleInputField()
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleBodyText()
        )
    }
}

@Composable
private fun CalendarRepeatViewMonthSelector(
    padding: Int,
    model: CalendarRepeatViewModel,
) {
    // Two toggles decide whether a monthly repeat is anchored to the day of the month or to the
    // day of the week.
    Column(modifier = Modifier.fillMaxWidth().padding(padding.dp), verticalArrangement =  Arrangement.spacedBy(padding.dp)) {
        Text(
            text = "REPEAT BY",
            modifier = Modifier.fillMaxWidth(),
            style = SYTextStyle.syTextStyleInputField(syColor.syPunch)
        )
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Local remembered state, seeded once as the opposite of the model flag; later changes
            // to the model flag do not re-seed it.
            val repeatDayOfWeek = remember { mutableStateOf(!model.isRepeatDayOfMonth.value) }
            val isRepeatDayOfMonth = model.isRepeatDayOfMonth
            // Passes the model's own state, so this toggle reflects isRepeatDayOfMonth directly.
            SYToggleButton(
                text = "Day of the Month",
                selected = isRepeatDayOfMonth,
                onSelectionChange = { _ ->
                    model.isRepeatDayOfMonth.value = true
                    repeatDayOfWeek.value = false
                },
                modifier = Modifier.weight(1f).height(50.dp),
            )

            SYToggleButton(
                text = "Day of the Week",
                selected = repeatDayOfWeek,
                onSelectionChange = { _ ->
                    model.isRepeatDayOfMonth.value = false
                },
                modifier = Modifier.weight(1f).height(50.dp),
            )
        }
    }
}

@Composable
private fun CalendarRepeatViewRepeatDatePickerView(
    model: CalendarRepeatViewModel,
    showDatePicker: MutableState<Boolean>,
    formatter: DateTimeFormatter,
) {
    // Starting point for the picker: the stored end date at midnight (converting through UTC and
    // back keeps the same calendar day), or the current date and time when no end date is stored.
    val selectedDate: LocalDateTime =
        model.repeatEndsOnDate?.atStartOfDay(ZoneOffset.UTC)?.toLocalDateTime()
            ?: LocalDateTime.now()
    // Always composed; whether the dialog shows depends on the showDatePicker state set by the end
    // field's tap handler.
    SYDateTimePicker(
        showDatePicker,
        selectedDate,
        setDateTime = { date ->
            model.repeatEndsOnDate = date.toLocalDate()
            var formattedDateTime: String = date.toLocalDate().format(formatter)
            SYAnnotatedString.updateTextFieldValue(model.repeatEndsAfterField.inputText, formattedDateTime)
        },
        showTimePicker = false,
        showDatePicker = true)
}

@Composable
private fun CalendarRepeatViewRepeatDetailView(
    padding: Int,
    model: CalendarRepeatViewModel,
    underlineTitle: String,
    showDatePicker: MutableState<Boolean>,
    formatter: DateTimeFormatter,
    eventType: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement =  Arrangement.spacedBy(padding.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Plain text of the frequency field; the model is expected to fill it with "<Title>
        // repeats daily/weekly/monthly/yearly", e.g. "Meeting repeats weekly".
        val title = model.repeatTextField.inputText.value.annotatedString.text
        // Exact string match: a title that matches none of the four phrases renders an empty
        // section.
        if (title == "$underlineTitle repeats daily") {
            // The freq word ("Day", "Week", "Month", "Year") is passed through to the model's
            // edit-changed handler for the interval field.
            CalendarRepeatViewRepeatTextFields(padding, model, showDatePicker, formatter, eventType, "Day")
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            CalendarRepeatViewDescription(padding, model.dailyDescription())
        } else if (title == "$underlineTitle repeats weekly"){
            CalendarRepeatViewRepeatTextFields(padding, model, showDatePicker, formatter, eventType, "Week")
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // Weekly repeats add the weekday grid between the inputs and the description.
            CalendarRepeatViewWeekdaySelector(padding, model)
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            CalendarRepeatViewDescription(padding, model.weeklyDescription())
        } else if(title == "$underlineTitle repeats monthly"){
            CalendarRepeatViewRepeatTextFields(padding, model, showDatePicker, formatter, eventType, "Month")
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // Monthly repeats add the day-of-month / day-of-week choice.
            CalendarRepeatViewMonthSelector(padding, model)
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            CalendarRepeatViewDescription(padding, model.monthlyDescription())
        }
        else if(title == "$underlineTitle repeats yearly") {
            CalendarRepeatViewRepeatTextFields(padding, model, showDatePicker, formatter, eventType, "Year")
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            CalendarRepeatViewDescription(padding, model.yearlyDescription())
        }
    }
}

@Composable
private fun CalendarRepeatViewRepeatSwitch(
    model: CalendarRepeatViewModel,
    eventType: String,
) {
    // Switch on the right that chooses between ending on a date ("On", checked) and ending after a
    // count ("After", unchecked).
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SYSwitch(
            checked = model.isEndOptionON,
            rightLabel = "After",
            leftLabel = "On",
            width = 180.dp,
            onCheckedChange = { isEndOptionON ->
                model.isEndOptionON.value = isEndOptionON
                if (model.isEndOptionON.value == true) {
                    // Caption uses the upper-cased event type, e.g. "MEETING ENDS ON".
                    model.repeatEndsAfterField.fieldTitle.value = "${eventType.uppercase()} ENDS ON"
                    try {
                        val formatter = DateTimeFormatter.ofPattern("EEE, M/d/yyyy")
                        // Falls back to today when no end date is stored, and writes that default
                        // back so the model holds a date whenever the field shows one.
                        val selectedDate: LocalDate = model.repeatEndsOnDate ?: LocalDate.now()
                        val formattedDateTime: String = selectedDate.format(formatter)
                        SYAnnotatedString.updateTextFieldValue(model.repeatEndsAfterField.inputText, formattedDateTime)
                        model.repeatEndsAfterField.readOnly.value = true
                        model.repeatEndsOnDate = selectedDate
                    } catch (e: Exception) {
                        // A formatting failure is only printed, leaving the caption changed but
                        // the field text and stored date as they were.
                        print(e.message)
                    }
                } else {
                    // Count mode: shows the stored occurrence count as editable text and drops any
                    // end date.
                    model.repeatEndsAfterField.fieldTitle.value = "${eventType.uppercase()} ENDS AFTER"
                    SYAnnotatedString.updateTextFieldValue(model.repeatEndsAfterField.inputText, "${model.repeatEndsAfterValue} Occurrences")
                    model.repeatEndsAfterField.readOnly.value = false
                    model.repeatEndsOnDate = null
                }
            }
        )
    }
}

@Composable
private fun CalendarRepeatViewRepeatTextFields(
    padding: Int,
    model: CalendarRepeatViewModel,
    showDatePicker: MutableState<Boolean>,
    formatter: DateTimeFormatter,
    eventType: String,
    freq: String
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding.dp),
        verticalArrangement =  Arrangement.spacedBy(padding.dp)
    ) {
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Interval input; value changes and focus changes go to the model, the latter tagged
            // with the frequency word.
            SYTextField(
                model.repeatEveryField,
                onValueChange = { value ->
                    model.onRepeatEveryValueChanged(value)
                },
                onEditingChanged = {isEdit ->
                    model.onRepeatingEventEditChanged(freq, isEdit)
                },
                modifier = Modifier
                    .weight(1f)
            )
            SYTextField(
                model.repeatEndsAfterField,
                onValueChange = { value ->
                    model.onRepeatEndsAfterValueChanged(value)
                },
                onEditingChanged = {isEdit ->
                    model.onRepeatingEndsAfterEditChanged((model.isEndOptionON.value == true), isEdit)
                },
                modifier = Modifier
                    .weight(1f).clickableWithoutRipple {
                        // Tapping opens the date picker only in date mode; in count mode the tap
                        // does nothing here and the field is edited as text.
                        if(model.isEndOptionON.value == true) {
                            showDatePicker.value = true
                        }
                    }
            )
            // Placed in the row so it shares showDatePicker and writes back into
            // repeatEndsAfterField.
            CalendarRepeatViewRepeatDatePickerView(model, showDatePicker, formatter)
        }
        // The end-mode switch sits under both fields and rewrites the end field's caption, text
        // and read-only flag.
        CalendarRepeatViewRepeatSwitch(model, eventType)
    }
}

@Composable
private fun CalendarRepeatViewTypeView(
    padding: Int,
    model: CalendarRepeatViewModel,
    sheetConfig: SYBottomSheetConfiguration,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // onValueChange is a no-op, so the text is set only by the model; tapping reopens the
        // frequency option sheet.
        SYTextField(
            model.repeatTextField,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickableWithoutRipple {
                BottomSheetService.shared.show(sheetConfig)
            },
        )
    }
}

@Composable
private fun CalendarRepeatViewWeekdaySelector(
    padding: Int,
    model: CalendarRepeatViewModel,
) {
    // Lays out the seven weekday toggles over up to three rows sized from the screen width.
    val configuration = LocalConfiguration.current
    val screenOrientation = configuration.orientation
    // Available width in dp after the outer padding on both sides, e.g. 360 - 2*15 = 330.
    val screenWidth = configuration.screenWidthDp - 2 * padding
    val spacing = 10
    // Top row holds 3 buttons in portrait and 4 otherwise.
    val maxButtonsTopRow: Int = if(screenOrientation == Configuration.ORIENTATION_PORTRAIT) 3 else 4
    // Second row takes what is left of the seven days, capped at the top-row count: portrait
    // min(4, 3) = 3, landscape min(3, 4) = 3.
    val maxButtonsBottomRow: Int = if(7 - maxButtonsTopRow > maxButtonsTopRow) maxButtonsTopRow else 7 - maxButtonsTopRow
    // Remaining days go to a third row: portrait 7 - (3 + 3) = 1, landscape 7 - (4 + 3) = 0, so
    // the third row appears only in portrait.
    val maxButtonsThirdRow: Int = if(7 - maxButtonsTopRow > 0) 7 - (maxButtonsTopRow + maxButtonsBottomRow) else 0
    // Integer division in dp; with 330 in portrait, (330 - 2*10) / 3 = 103, and every row reuses
    // this width so the buttons line up in columns.
    val buttonWidth = (screenWidth - (maxButtonsTopRow - 1) * spacing) / maxButtonsTopRow // Dividing screen across top buttons

    Column(
        modifier = Modifier.fillMaxWidth().padding(padding.dp),
        verticalArrangement =  Arrangement.spacedBy(padding.dp)
    ) {
        Text(
            text = "REPEAT EVERY",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleInputField()
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Indices 0 until the top-row count map into weekdays and selectedWeekdays, which
                // must hold at least seven entries.
                for (i in 0 until maxButtonsTopRow) {
                    SYToggleButton(
                        text = model.weekdays[i],
                        selected = model.selectedWeekdays[i],
                        onSelectionChange = { isOn ->
                            model.validateWeekdaySelection()
                        },
                        modifier = Modifier
                            .size(buttonWidth.dp, 50.dp)
                    )
                }
            }

            if (maxButtonsBottomRow > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Continues from where the top row stopped, so each weekday index is used
                    // exactly once across the rows.
                    for (i in maxButtonsTopRow until maxButtonsTopRow + maxButtonsBottomRow) {
                        SYToggleButton(
                            text = model.weekdays[i],
                            selected = model.selectedWeekdays[i],
                            onSelectionChange = { isOn ->
                                model.validateWeekdaySelection()
                            },
                            modifier = Modifier.size(buttonWidth.dp, 50.dp)
                        )
                    }
                }
            }
            if (maxButtonsThirdRow > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Ends at 7, picking up any day the first two rows did not cover.
                    for (i in maxButtonsTopRow + maxButtonsBottomRow until 7) {
                        SYToggleButton(
                            text = model.weekdays[i],
                            selected = model.selectedWeekdays[i],
                            onSelectionChange = { isOn ->
                                model.validateWeekdaySelection()
                            },
                            modifier = Modifier.size(buttonWidth.dp, 50.dp)
                        )
                    }
                }
            }
        }
    }
}
