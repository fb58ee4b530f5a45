/*
 * Builds a Wear OS date picker screen with a year wheel above month and day wheels, followed by
 * Cancel and Save buttons. SYDatePickerView owns three PickerStates and passes each one to
 * DatePickerItem for display. It scrolls the wheels once to the incoming date. On Save it reads
 * the selected indices back into values, joins them as a month/day/year string, and hands
 * SYMoment's parsed result to onDone.
 */
package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.PickerState
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.rememberPickerState
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.PickerButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlinx.coroutines.delay
import java.time.LocalDate

/**
 * Shows a title over one bordered 30 dp wheel. The caller's PickerState picks the index into
 * items, so items needs at least as many entries as that state's option count.
 */
@Composable
fun DatePickerItem(title:String,pickerState: PickerState,modifier: Modifier,items:List<Int>){
    Column(modifier=modifier, horizontalAlignment = Alignment.CenterHorizontally){
        Text(title,style= SYTextStyle.syTextStyleBodyText(syColor.syWhite))
        Spacer(Modifier.height(5.dp))
        Picker(
            state = pickerState,
            modifier = Modifier.fillMaxWidth(1f).height(30.dp).border(1.dp, syColor.syWhite, RoundedCornerShape(10.dp)),
            separation = 10.dp){ index ->
            if (title == "Year"){
                // Only a title of exactly "Year" shows plain numbers. Every other title is
                // zero-padded to two digits, so 7 shows as "07".
                Text("${items[index]}")
            }else{
                Text("${"%02d".format(items[index])}")
            }
        }
    }
}

@Composable
fun SYDatePickerView(selectedDate:LocalDate,onDone:(LocalDate?)->Unit){
    val now = LocalDate.now()
    // Covers now.year - 10 through now.year + 10 inclusive, which is 21 entries. Index 10 is
    // always the current year.
    val years = (now.year - 10 .. now.year + 10).toList()
    val months= (1 .. 12).toList()
    // The day list is fixed at 31 entries whatever month is chosen. Whether a combination is a
    // real date is left to the parsing at Save.
    val days=(1 .. 31).toList()
    // Each state is sized to its list, so selectedOption is an index into that list.
    val yearsState=rememberPickerState(years.size)
    val monthLState=rememberPickerState(months.size)
    val daysState=rememberPickerState(days.size)
    // Move each picker to the selected date after the first composition
    LaunchedEffect(Unit){
        delay(100)
        // Keyed on Unit, so this runs once while the screen stays composed, and a later
        // selectedDate does not move the wheels. Values map to indices by position, so month 3 is
        // index 2.
        yearsState.scrollToOption(years.indexOf(selectedDate.year))
        monthLState.scrollToOption(months.indexOf(selectedDate.monthValue))
        daysState.scrollToOption(days.indexOf(selectedDate.dayOfMonth))
    }
    Box(Modifier
        .fillMaxSize()
        .background(syColor.syBlack, RectangleShape)){
     Column(modifier=Modifier.padding(25.dp).fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally){
        DatePickerItem("Year", yearsState,Modifier.fillMaxWidth(1f), years)
        Row(modifier=Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically){
            DatePickerItem("Month",monthLState,Modifier.weight(1f,true), months)
            DatePickerItem("Day",daysState,Modifier.weight(1f,true), days)
        }
        Spacer(Modifier.height(5.dp))
        Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically){
            PickerButton("Cancel",modifier = Modifier.weight(1f,true).height(40.dp)){
                // Cancel reports no date at all.
                onDone(null)
            }
            PickerButton("Save",modifier = Modifier.weight(1f,true).height(40.dp)){
                // For example, indices 2, 4 and 10 give "03/05/" followed by the current year,
                // since year index 10 is now.year.
                val month = "%02d".format(months[monthLState.selectedOption])
                val day = "%02d".format(days[daysState.selectedOption])
                val year = years[yearsState.selectedOption]
                onDone(SYMoment.localDateFromString("${month}/${day}/${year}"))
            }
        }
     }
    }
}
