/*
 * Holds the editing state behind a calendar item's repeat settings: the interval ("daily",
 * "weekly", "monthly", "yearly", or empty for no repeat), the every-N value, either an occurrence
 * count or an end date, the weekday toggles and the monthly day-of-month choice. onAppear must run
 * first, because it stores the incoming RepeatInfo as the baseline and the start date before
 * initViewModel copies the baseline into Compose state and the text field configurations. The
 * option buttons and the on...Changed handlers then change that state and rewrite field text.
 * canSave compares the state with the baseline through chained change flags and also requires
 * positive numbers. The description methods build summary text from the same state, and
 * cancelAlertActive restores the baseline once the user confirms.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.foundation.RepeatInfo
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYCalendarUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * eventType is capitalised for sentence labels such as "<Type> repeats daily" and uppercased for
 * field titles such as "<TYPE> ENDS AFTER".
 */
class CalendarRepeatViewModel(
    val eventType: String
) : ViewModel() {
    
    /**
     * Replaced by onAppear. It picks the default weekday and drives monthlyDescription's day
     * number or nth weekday.
     */
    var eventOriginStartDate: LocalDate = LocalDate.now()

    var repeatTextField = SYTextFieldConfiguration(
        placeholder = "Event does not repeat",
        style = SYTextFieldStyle.Normal,
        textStyle = SYTextStyle.syTextStyleInputField(syColor.syBlack),
        fieldTitle = "REPEAT EVENT",
        value = "",
        hideBorder = false,
    )

    /**
     * An empty string means the item does not repeat. Several change flags use it to mean there is
     * nothing to compare and return false.
     */
    var repeatInterval by mutableStateOf<String>("")

    var repeatEveryField = SYTextFieldConfiguration(
        placeholder = "",
        style = SYTextFieldStyle.Normal,
        fieldTitle = "REPEATING EVERY",
        value = "",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        maxCharacters = 4,
    )

    /**
     * Must stay above 0 for canSave to pass. The input handlers set it to 0 when the field is
     * cleared.
     */
    var repeatEveryValue by mutableStateOf(1)

    var repeatEndsAfterField = SYTextFieldConfiguration(
        placeholder = "",
        style = SYTextFieldStyle.Normal,
        fieldTitle = "EVENT ENDS AFTER",
        value = "",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        maxCharacters = 4,
    )

    /**
     * Must stay above 0 for canSave, even while end-date mode is on, because isFormValid does not
     * look at isEndOptionON. Clearing the field sets it to 0.
     */
    var repeatEndsAfterValue by mutableIntStateOf(1)
    /**
     * Parsed from the baseline's "MM/dd/yyyy" string and shown with dateFormatter.
     */
    var repeatEndsOnDate by mutableStateOf<LocalDate?>(null)

    /**
     * true means the repeat ends on repeatEndsOnDate, and false means it ends after
     * repeatEndsAfterValue occurrences. repeatEndsAfterField shows whichever one is active.
     */
    var isEndOptionON = mutableStateOf(false)

    /**
     * true gives "Day N" in monthlyDescription, and false gives the nth weekday of the month.
     */
    var isRepeatDayOfMonth = mutableStateOf(true)

    /**
     * Index 0 is Sunday through index 6 Saturday, matching weekdays. A baseline repeatOnDayOfWeek
     * is read index by index against this list, so it must have at most seven entries.
     */
    var selectedWeekdays = mutableListOf(
        mutableStateOf(false), // Sunday
        mutableStateOf(false), // Monday
        mutableStateOf(false), // Tuesday
        mutableStateOf(false), // Wednesday
        mutableStateOf(false), // Thursday
        mutableStateOf(false), // Friday
        mutableStateOf(false)  // Saturday
    )

    /**
     * Read through the same index as selectedWeekdays, so both lists must keep the same order.
     */
    val weekdays = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    /**
     * The baseline that onAppear sets. null means the item had no stored repeat, so most change
     * flags count any chosen repeat as a change. cancelAlertActive restores from it.
     */
    private var tempRepeatingInfo: RepeatInfo? = null
    /**
     * Gives the short weekday name in the default locale followed by month/day/year without zero
     * padding. Each description method and the end-date field use it.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEE, M/d/yyyy")

    /**
     * Covers the interval, the every-N value and the end-related settings. The weekday and monthly
     * choices are in isSecondGroupChanged.
     */
    private val isFirstGroupChanged: Boolean
        get() = isRepeatIntervalChanged || isRepeatEveryChanged || isRepeatEndsChanged

    private val isRepeatEndsChanged: Boolean
        get() =  (isRepeatEndSwitchChanged || isRepeatEndsOnDateChanged || isRepeatEndsAfterChanged)

    /**
     * Compares whether the baseline had an end date with whether date mode is on now. It is false
     * whenever there is no baseline.
     */
    private val isRepeatEndSwitchChanged: Boolean
        get() = tempRepeatingInfo != null && (tempRepeatingInfo?.repeatEndOn != null) != isEndOptionON.value

    /**
     * Checked only in count mode with a repeat chosen. Elvis binds tighter than !=, so a missing
     * baseline repeatTimes counts as 0. For example, baseline 3 and current 5 gives true, and no
     * baseline with a current 1 also gives true.
     */
    private val isRepeatEndsAfterChanged: Boolean
        get() = ( !isEndOptionON.value && repeatEndsAfterValue > 0  && repeatInterval != "")
                && ( tempRepeatingInfo?.repeatTimes ?: 0 != repeatEndsAfterValue)

    /**
     * Needs a repeat and a held date. If the baseline has an end string, the date is reformatted
     * and the two strings are compared. With no baseline, or a baseline without an end date, any
     * held date counts as a change whatever isEndOptionON says.
     */
    private val isRepeatEndsOnDateChanged: Boolean
        get() {
            if (repeatInterval != ""){
                repeatEndsOnDate?.let {  endOnDate ->
                    tempRepeatingInfo?.let {
                        if (it.repeatEndOn != null){
                            // Same pattern that initViewModel parses with, so an untouched date
                            // formats back to an equal string.
                            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                            val formattedDate = try {
                                endOnDate.format(formatter)
                            } catch (e: Exception) {
                                return false
                            }
                            if (it.repeatEndOn != formattedDate) {
                                return true
                            }
                            return false
                        }
                    }
                    // Reached when there is no baseline or the baseline has no repeatEndOn.
                    return true
                }
            }
            return false
        }

    /**
     * With a repeat chosen, this is true if there is no baseline, if the baseline lacks
     * repeatIntervalEvery, or if the value differs from it.
     */
    private val isRepeatEveryChanged: Boolean
        get() = (repeatInterval != "") &&
                (if (tempRepeatingInfo != null) {
                        (tempRepeatingInfo?.repeatIntervalEvery == null || tempRepeatingInfo?.repeatIntervalEvery != repeatEveryValue)
                } else {
                    true
                })

    /**
     * With no baseline, it is false only while nothing is chosen. With a baseline, it is a plain
     * string comparison.
     */
    private val isRepeatIntervalChanged: Boolean
        get() {
            if (tempRepeatingInfo == null && repeatInterval == "") return false
            tempRepeatingInfo?.let {  tempInfo ->
                if (tempInfo.repeatInterval != repeatInterval){
                    return true
                }else{
                    return false
                }
            }
            return true
        }

    /**
     * Only checks that both numbers are positive. It does not check the date or the weekday
     * selection.
     */
    private val isFormValid: Boolean
        get() =  isRepeatEveryValueValid && isRepeatEndsAfterValueValid

    private val isRepeatEndsAfterValueValid: Boolean
        get() = repeatEndsAfterValue > 0

    private val isRepeatEveryValueValid: Boolean
        get() = repeatEveryValue > 0

    private val isSecondGroupChanged : Boolean
        get() = isRepeatDayOfMonthChanged || isSelectedWeekOfDayChanged


    /**
     * Applies to every interval, not just monthly. With no baseline flag, any chosen repeat reads
     * as a change.
     */
    private val isRepeatDayOfMonthChanged : Boolean
        get() = (repeatInterval != "") &&
                (if (tempRepeatingInfo != null) {
                        if (tempRepeatingInfo?.repeatByDayOfMonth != null) {
                             tempRepeatingInfo?.repeatByDayOfMonth != isRepeatDayOfMonth.value
                        }else{
                            true
                        }
                } else {
                    true
                })


    /**
     * With a repeat chosen, this compares the baseline's weekday list index by index.
     */
    private val isSelectedWeekOfDayChanged : Boolean
        get() = (repeatInterval != "") &&
                (if (tempRepeatingInfo != null) {
                    if (tempRepeatingInfo?.repeatOnDayOfWeek != null) {

                        // The return inside the inline forEachIndexed leaves the getter on the
                        // first mismatch. Otherwise the result falls through to false.
                        tempRepeatingInfo?.repeatOnDayOfWeek?.forEachIndexed{ index , originWeekValue ->
                            if (originWeekValue != selectedWeekdays[index].value){
                                return true
                            }
                        }
                        false
                    }else{
                        true
                    }
                } else {
                    true
                })

    /**
     * Copies only the baseline fields that are present. Fields the baseline lacks keep their
     * current values, and that includes a restore from cancelAlertActive. With a null baseline,
     * only the interval and the repeat label are reset.
     */
    private fun initViewModel(tempRepeatingInfo:RepeatInfo? = null){
        // Capitalises the first character only. For example, "meeting" becomes "Meeting".
        var lowercasedEventType = eventType?.replaceFirstChar { it.titlecase() } ?: eventType
        if (tempRepeatingInfo != null) {

            repeatInterval = tempRepeatingInfo.repeatInterval ?: ""
            val description = SYCalendarUtil.repeatingEventDescription(
                repeatInterval, lowercasedEventType
            )
            SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, description)

            var repeatIntervalEveryToString = ""
            tempRepeatingInfo.repeatIntervalEvery?.let {
                repeatEveryValue = it.toInt()
                // Picks the unit shown after the number. For example, weekly with 2 gives "2
                // Weeks". An unlisted interval leaves just the number and a trailing space.
                when (tempRepeatingInfo.repeatInterval) {
                    "daily" -> repeatIntervalEveryToString = "Days"
                    "weekly" -> repeatIntervalEveryToString = "Weeks"
                    "monthly" -> repeatIntervalEveryToString = "Months"
                    "yearly" -> repeatIntervalEveryToString = "Years"
                }
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, repeatEveryValue.toString() + " " + repeatIntervalEveryToString)
            }

            tempRepeatingInfo.repeatTimes?.let {
                repeatEndsAfterValue = it.toInt()
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, repeatEndsAfterValue.toString() + " Occurrences")
            }

            tempRepeatingInfo.repeatOnDayOfWeek?.also {
                // value == true maps a null entry to false.
                it.forEachIndexed { index, value -> selectedWeekdays[index].value = value == true }
            }

            tempRepeatingInfo.repeatByDayOfMonth?.also {
                isRepeatDayOfMonth.value = it
            }

            // If parsing succeeds, the shared field switches to date mode: it shows the date, gets
            // the title "<TYPE> ENDS ON" and becomes read-only. If parsing fails, the exception is
            // printed and the end mode stays as it was.
            tempRepeatingInfo.repeatEndOn?.also {
                try {
                    val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                    repeatEndsOnDate =  LocalDate.parse(it, formatter)

                    val formatter_sy = DateTimeFormatter.ofPattern("EEE, M/d/yyyy")
                    repeatEndsOnDate?.let {
                        val formatterDate = it.format(formatter_sy)
                        SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, formatterDate)
                    }

                    isEndOptionON.value = true
                    repeatEndsAfterField.fieldTitle.value = "${lowercasedEventType.uppercase()} ENDS ON"
                    repeatEndsAfterField.readOnly.value = true
                } catch (e : Exception) {
                    System.out.print(e.message)
                }

            } ?: run {
                // Runs only when repeatEndOn is null, because also returns its non-null receiver
                // even after a caught parse failure. The field then returns to editable count
                // mode.
                isEndOptionON.value = false
                repeatEndsAfterField.fieldTitle.value = "${lowercasedEventType.uppercase()} ENDS AFTER"
                repeatEndsAfterField.readOnly.value = false
            }
        }else{
            // No baseline, so only the interval and the "does not repeat" description are reset.
            // Weekday toggles and numbers keep their values.
            repeatInterval = ""
            val description = SYCalendarUtil.repeatingEventDescription(
                repeatInterval, lowercasedEventType
            )
            SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, description)

        }
    }



    private fun selectedDefaultWeekday(){
        // DayOfWeek runs Monday = 1 .. Sunday = 7; index 0 of the list is Sunday
        val originWeek = eventOriginStartDate.dayOfWeek.value
        // For example, Sunday's value 7 % 7 gives index 0, and Wednesday's value 3 gives index 3.
        // It only sets a day to true and never clears the others.
        selectedWeekdays[originWeek % 7].value = true
    }

    /**
     * Returns five buttons. Each repeating choice resets the every-N value and the occurrence
     * count to 1, switches back to count mode and writes matching field text. "Does not repeat"
     * only clears the interval and the label, so the other state stays for the change checks.
     */
    fun buildRepeatingOptionButtons() : List<SYActionButton>{
        val typeLabel = eventType?.replaceFirstChar { it.titlecase() } ?: "Event"

        // typeLabel is used in the sentence labels below, and typeText in the uppercase field
        // titles.
        Log.d("devlog", "typeLabel: $typeLabel (buildRepeatingOptionButtons")
        val typeText = (eventType?.uppercase(Locale.ROOT) ?: "EVENT")

        return listOf(
            SYActionButton("Does not repeat", action = {
                SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, typeLabel + " does not repeat")
                repeatInterval = ""
            }),
            SYActionButton("Repeats Daily", action = {
                repeatInterval = "daily"
                SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, typeLabel + " repeats daily")
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, "1 Day")
                repeatEveryValue = 1
                repeatEndsAfterField.fieldTitle.value = typeText + " ENDS AFTER"
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "1 Occurrences")
                repeatEndsAfterField.readOnly.value = false
                repeatEndsAfterValue = 1
                isEndOptionON.value = false
            }),
            SYActionButton("Repeats Weekly", action = {
                repeatInterval = "weekly"
                SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, typeLabel + " repeats weekly")
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, "1 Week")
                repeatEveryValue = 1
                repeatEndsAfterField.fieldTitle.value = typeText + " ENDS AFTER"
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "1 Occurrences")
                repeatEndsAfterField.readOnly.value = false
                repeatEndsAfterValue = 1
                selectedDefaultWeekday()
                isEndOptionON.value = false
            }),
            SYActionButton("Repeats Monthly", action = {
                repeatInterval = "monthly"
                SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, typeLabel + " repeats monthly")
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, "1 Month")
                repeatEveryValue = 1
                repeatEndsAfterField.fieldTitle.value = typeText + " ENDS AFTER"
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "1 Occurrences")
                repeatEndsAfterField.readOnly.value = false
                repeatEndsAfterValue = 1
                isEndOptionON.value = false
            }),
            SYActionButton("Repeats Yearly", action = {
                repeatInterval = "yearly"
                SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, typeLabel + " repeats yearly")
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, "1 Year")
                repeatEveryValue = 1
                repeatEndsAfterField.fieldTitle.value = typeText + " ENDS AFTER"
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "1 Occurrences")
                repeatEndsAfterField.readOnly.value = false
                repeatEndsAfterValue = 1
                isEndOptionON.value = false
            })
        )
    }

    /**
     * A change in either group is enough, but both numeric fields must also be positive.
     */
    fun canSave(): Boolean {
        return (isFirstGroupChanged || isSecondGroupChanged) && isFormValid
    }

    /**
     * "Back" restores the baseline through initViewModel, then calls onDone and closes the alert.
     * "Cancel" only closes the alert, so the edits stay.
     */
    fun cancelAlertActive(onDone:()->Unit){
        val alertConfig = SYAlertViewConfiguration(
            title = "Are you sure you want to go back?",
            message = "You will lose your changes.",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Back",
            secondaryButtonHandler = {
                AlertViewService.shared.close()
            },
            primaryButtonHandler = {
                initViewModel(tempRepeatingInfo)
                onDone()
                AlertViewService.shared.close()
            }
        )
        AlertViewService.shared.open(alertConfig)
    }


    /**
     * For example, every 2 with a count of 3 gives "Every 2 Days, Ends after 3 Occurrences". In
     * date mode the end text uses dateFormatter, and today's date is used only if formatting
     * throws.
     */
    fun dailyDescription() : String {
        val todayString = LocalDate.now().format(dateFormatter)
        val endsDescription = if (isEndOptionON.value) {
            try {
                "on ${repeatEndsOnDate?.format(dateFormatter)}"
            } catch (e :Exception) {
                todayString
            }
        } else {
            "after ${repeatEndsAfterValue} Occurrences"
        }
        return "Every $repeatEveryValue Days, Ends $endsDescription"
    }

    /**
     * Describes the monthly choice from the start date. The end text falls back to today's date
     * when date mode is on but no date is held.
     */
    fun monthlyDescription() : String {
        var description by mutableStateOf("")
        description = if (isRepeatDayOfMonth.value) {
            "Day ${eventOriginStartDate.dayOfMonth}"
        } else {
            val nthWords = listOf("", "First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh")
            val firstDayOfMonth = eventOriginStartDate.withDayOfMonth(1)
            // The nth weekday comes from the whole weeks before the start date. The 15th gives 14
            // / 7 + 1 = 3, which is "Third", and the 29th gives 5, which is "Fifth". Day 31 gives
            // 30 / 7 + 1 = 5, so indices 1 to 5 are used.
            val daysBetween = ChronoUnit.DAYS.between(firstDayOfMonth, eventOriginStartDate)
            val occurrence = daysBetween / 7 + 1
            // Same Sunday-first mapping as selectedDefaultWeekday: value % 7.
            val dayOfWeek = weekdays[eventOriginStartDate.dayOfWeek.value % 7]
            "the ${nthWords[occurrence.toInt()]} $dayOfWeek"
        }
        val todayString = LocalDate.now()
        val endsOnDate = repeatEndsOnDate ?: todayString
        val endsDescription = if (isEndOptionON.value) {
            "on ${endsOnDate.format(dateFormatter)}"
        } else {
            "after ${repeatEndsAfterValue} Occurrences"
        }

        return "Every $repeatEveryValue Month on $description, Ends $endsDescription"
    }

    /**
     * Stores the baseline before initViewModel, so the change flags and the cancel restore compare
     * against this call's RepeatInfo. Each call also sends a tracking event.
     */
    fun onAppear(startDate:LocalDate,tempRepeatingInfo:RepeatInfo? = null){
        this.tempRepeatingInfo = tempRepeatingInfo
        eventOriginStartDate = startDate
        initViewModel(tempRepeatingInfo)
        SYTrack.shared.trackEvent("calendarEventRepeatSettings",null)
    }

    /**
     * An empty input sets 0, which blocks saving. Text holding "Occurrences" is the formatted
     * display and is ignored. Other non-numeric input drops its last character and parses again,
     * so "12a" becomes 12 and "ab" falls back to 1. The field is then rewritten as the bare
     * number.
     */
    fun onRepeatEndsAfterValueChanged(input : String){
        try {
            if (input.isEmpty()) {
                repeatEndsAfterValue = 0
                SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "")
            } else if (!input.contains("Occurrences")) {
                if (input.toIntOrNull() == null) {
                    repeatEndsAfterValue = input.dropLast(1).toIntOrNull() ?: 1
                    SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, repeatEndsAfterValue.toString())
                } else {
                    repeatEndsAfterValue = input.toInt()
                    SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, repeatEndsAfterValue.toString())
                }
            }
        } catch (e:Exception) {
            System.out.print(e.message)
        }

    }

    /**
     * Same rules as the ends-after handler, except there is no "Occurrences" check. An empty input
     * sets 0, and "7x" becomes 7.
     */
    fun onRepeatEveryValueChanged(input : String) {
        try {
            if (input.isEmpty()) {
                repeatEveryValue = 0
                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, "")
            } else {
                if (input.toIntOrNull() == null) {
                    repeatEveryValue = input.dropLast(1).toIntOrNull() ?: 1
                    SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, repeatEveryValue.toString())
                } else {
                    repeatEveryValue = input.toInt()
                    SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, repeatEveryValue.toString())
                }
            }
        } catch (e : Exception) {
            System.out.print(e.message)
        }
    }

    /**
     * The parameter isEndOptionON shadows the property of the same name. When editing starts, the
     * field switches to the bare count after 500 ms. When editing ends, count mode adds "
     * Occurrences" to a numeric value and leaves non-numeric text alone, while date mode shows the
     * date again.
     */
    fun onRepeatingEndsAfterEditChanged(isEndOptionON : Boolean, editing: Boolean){
        try {
            if (editing) {
                // The coroutine runs in viewModelScope, so it is cancelled with the ViewModel. The
                // delay suspends without blocking the UI thread.
                viewModelScope.launch {
                    delay(500)
                    SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, repeatEndsAfterValue.toString())
                }
            } else {
                if (!isEndOptionON) {
                    val value = repeatEndsAfterField.inputText.value.text
                    value.toIntOrNull()?.let { inputValue ->
                        repeatEndsAfterValue = inputValue
                        SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, "$repeatEndsAfterValue Occurrences")
                    }
                } else {
                    repeatEndsOnDate?.let {
                        val formatDate = it.format(dateFormatter)
                        SYAnnotatedString.updateTextFieldValue(repeatEndsAfterField.inputText, formatDate)
                    }
                }
            }
        } catch (e : Exception) {
            System.out.print(e.message)
        }

    }



    /**
     * When editing ends, digit-only text becomes the new value and gets the unit, with an "s"
     * above 1. For example, "3" with "Week" gives "3 Weeks" and "1" gives "1 Week".
     */
    fun onRepeatingEventEditChanged(repeatType : String, editing: Boolean) {
        try {
            if (editing){
                viewModelScope.launch {
                    delay(500)
                    SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, repeatEveryValue.toString())
                }
            } else {
                val value = repeatEveryField.inputText.value.text
                // isDigitsOnly is true for an empty string, so toInt throws. The catch below then
                // prints the error, which leaves the field without a unit. Too many digits to fit
                // an Int are caught the same way.
                if (TextUtils.isDigitsOnly(value)){
                    repeatEveryValue = value.toInt()
                }

                var add = ""
                if (repeatEveryValue > 1){
                    add = "s"
                }

                SYAnnotatedString.updateTextFieldValue(repeatEveryField.inputText, repeatEveryValue.toString() + " " + repeatType + add)
            }
        } catch (e : Exception) {
            System.out.print(e.message)
        }
    }

    /**
     * Guarantees at least one selected day, so weeklyDescription can call first() safely. It
     * changes state, so calling a description can select the start date's weekday.
     */
    fun validateWeekdaySelection() {
        val isAnySelected = selectedWeekdays.any { it.value }
        if (!isAnySelected) {
            selectedDefaultWeekday()
        }
    }

    /**
     * For example, Monday, Wednesday and Friday give "Every 1 Weeks on Monday, Wednesday and
     * Friday, Ends after 1 Occurrences".
     */
    fun weeklyDescription() : String {
        validateWeekdaySelection()
        var description by mutableStateOf("")
        val selectedDays = ArrayList<String>()
        for (i in 0 until 7) {
            if (selectedWeekdays[i].value) {
                selectedDays.add(weekdays[i])
                System.out.print(selectedDays)
            }
        }

        // Joins all but the last day with commas, then adds " and " before the last day. Two days
        // give "Monday and Friday".
        if (selectedDays.size > 1) {
            for (i in 0 until selectedDays.size - 1) {
                if (i > 0) {
                    description += ", "
                }
                description += selectedDays[i]
            }
            description += " and ${selectedDays.last()}"
        } else {
            // Never empty here, because validateWeekdaySelection ran first.
            description += selectedDays.first()
        }


        val todayString = LocalDate.now().format(dateFormatter)
        val endsDescription = if (isEndOptionON.value) {
            try {
                "on ${repeatEndsOnDate?.format(dateFormatter)}"
            } catch (e :Exception){
                todayString
            }
        } else {
            "after ${repeatEndsAfterValue} Occurrences"
        }

        return "Every $repeatEveryValue Weeks on $description, Ends $endsDescription"
    }

    /**
     * In date mode, today's date is used when no end date is held. For example, every 1 with a
     * count of 4 gives "Every 1 Year, Ends after 4 Occurrences".
     */
    fun yearlyDescription() : String {
        val endsDescription = if (isEndOptionON.value) {
            val dateString = repeatEndsOnDate?.format(dateFormatter) ?: LocalDate.now().format(dateFormatter)
            val localizedDateString = String.format(dateString,dateFormatter)
            "on $localizedDateString"
        } else {
            "after ${repeatEndsAfterValue} Occurrences"
        }

        return "Every $repeatEveryValue Year, Ends $endsDescription"
    }

}
