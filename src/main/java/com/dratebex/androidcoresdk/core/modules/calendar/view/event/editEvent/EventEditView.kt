/*
 * Builds the watch screen for creating or editing a calendar event, with EventEditViewModel
 * holding the form data. EventEditView owns the screen-local state: which bottom sheet is open,
 * whether a picker edits the start or end side, and the last save error. It passes that state to
 * EventEditViewContent, which lays out the fields as list items. Tapping a field only sets those
 * flags, and EventEditView then shows the team calendar, date or time sheet, which writes the
 * choice back into the view model. Saving calls createEvent or updateEvent; on success the screen
 * is popped and onDone gets the event, while on failure the error message is added at the end of
 * the list.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.ScalingLazyListState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDatePickerView
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYTimePickerView
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.component.sYCheckBoxColors
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * A full-width button holding a checkbox and a label, with 5dp of space above it, where tapping
 * anywhere runs onClick. The caller owns the checked flag, so onClick has to flip it for the box
 * to change.
 */
@Composable
fun ChipWithCheckBox(text: String, height: Dp, checked: Boolean, onClick: () -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(5.dp))
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            colors = ButtonDefaults.buttonColors()
        ) {

            // weight is taken from the enclosing Column
            Row(
                modifier = with(this@Column) { Modifier.weight(1f) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox's new value is dropped and onClick runs instead, so what it shows
                // always comes from the checked parameter.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { _ -> onClick() },
                    colors = sYCheckBoxColors()
                )
                Text(
                    text = text,
                    textAlign = TextAlign.Start,
                    style = SYTextStyle.syTextStyleInfoMessage(
                        color = syColor.syHavelockBlue
                    )
                )

            }
        }
    }
}

/**
 * The save-style button is enabled only while the title field has non-blank text, and its label
 * colour follows the same test.
 */
@Composable
fun EventButton(text: String, vm: EventEditViewModel, modifier: Modifier, onClick: () -> Unit) {
    // For example, a title of "   " is blank, so the button is disabled and onClick cannot run.
    val enableButton = vm.titleField.inputText.run{
        this.value.text.isNotBlank()
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(),
        enabled = enableButton
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = if (vm.titleField.inputText.value.text.isNotBlank()) {
                    SYTextStyle.syTextStyleInfoMessage(
                        color = syColor.syHavelockBlue,
                    )
                } else {
                    SYTextStyle.syTextStyleInfoMessage(
                        color = syColor.syMineShaft,
                    )
                }

            )
        }
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun EventEditView(vm: EventEditViewModel, navController: NavController, onDone: (Event?) -> Unit) {
    // The same list state drives both the PositionIndicator and the ScalingLazyColumn in the
    // content, so the indicator follows the list's scroll.
    val listState = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 0)
    // The vignette sits at the bottom and is drawn while showVignette is true.
    val vignetteState = remember { mutableStateOf(VignettePosition.Bottom) }
    val showVignette = remember { mutableStateOf(true) }
    // Misc states
    val showTeamCalendar = remember { mutableStateOf(false) }
    // The date and time flags each open their own sheet further down, and isStart tells that sheet
    // which field it edits.
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    //Field mode states
    val isStart = remember { mutableStateOf(false) }
    //error enable
    val isError = remember { mutableStateOf<String?>(null) }



    // The refresh indicator follows vm.listRefreshing, and pulling runs the empty onRefresh
    // lambda, so only the view model's flag changes what is shown.
    SwipeRefresh(
        state = rememberSwipeRefreshState(vm.listRefreshing),
        onRefresh = { },
    ) {
        Scaffold(
            vignette = {
                if (showVignette.value) {
                    Vignette(vignettePosition = vignetteState.value)
                }
            },
            positionIndicator = {
                PositionIndicator(scalingLazyListState = listState)
            },
            timeText = {
                TimeText()
            },
            content = {
                EventEditViewContent(
                    listState,
                    vm,
                    isError,
                    showTeamCalendar,
                    isStart,
                    showDatePicker,
                    showTimePicker,
                    navController,
                    onDone
                )
            }
        )
    }
    // The team calendar sheet closes on back, on dismiss and on cancel; a selection first goes to
    // vm.onSelectCalendar, then the sheet closes.
    if (showTeamCalendar.value) {
        // The handler is enabled only while the sheet flag is true, so back closes the sheet
        // instead of leaving the screen.
        BackHandler(showTeamCalendar.value) {
            showTeamCalendar.value = false
        }
        ModalBottomSheet(onDismissRequest = { showTeamCalendar.value = false },
            content = {
                TeamCalendarSelectorView(TeamCalendarSelectorViewModel(), {
                    showTeamCalendar.value = false
                }, {
                    vm.onSelectCalendar(it)
                    showTeamCalendar.value = false
                })
            }
        )
    }

    // The date sheet opens on the date currently held by the start or end date field, chosen by
    // isStart.
    if (showDatePicker.value) {
        BackHandler(showDatePicker.value) {
            showDatePicker.value = false
        }
        ModalBottomSheet(onDismissRequest = { showDatePicker.value = false },
            content = {
                var time: LocalDate
                if (isStart.value) {
                    time = vm.startDateField.selectedDate.value.toLocalDate()
                } else {
                    time = vm.endDateField.selectedDate.value.toLocalDate()
                }

                SYDatePickerView(time, onDone = { date ->
                    // The picked day goes to the start or end field (the end at the day's last second).
                    date?.run {
                        // A picked day D becomes D at 00:00 for the start field, or D at 23:59:59
                        // for the end field. A null result leaves both fields unchanged, but
                        // isStart is still reset and the sheet still closes.
                        if (isStart.value) vm.startDateField.selectedDate.value = atStartOfDay()
                        else vm.endDateField.selectedDate.value = atTime(23, 59, 59)
                    }
                    isStart.value = false
                    showDatePicker.value = false

                })
            }
        )
    }
    // Dismissing the date or time sheet does not reset isStart, but each field tap sets it before
    // opening a sheet, so the value is never stale.
    if (showTimePicker.value) {
        BackHandler(showTimePicker.value) {
            showTimePicker.value = false
        }
        ModalBottomSheet(onDismissRequest = { showTimePicker.value = false },
            content = {
                var time: LocalTime
                if (isStart.value) {
                    // The time sheet opens on the time held by the start or end time field, chosen
                    // by isStart.
                    time = vm.startTimeField.selectedDate.value.toLocalTime()
                } else {
                    time = vm.endTimeField.selectedDate.value.toLocalTime()
                }
                SYTimePickerView(time, onDone = { picked ->
                    // The picked time goes to the start or end field, on that field's date.
                    picked?.let {
                        // The picked time is joined to the date currently in the matching date
                        // field; for example, a start date D and a pick of 14:30 give D at 14:30.
                        // Changing the date later does not alter the date part already stored in
                        // the time field.
                        if (isStart.value) vm.startTimeField.selectedDate.value = LocalDateTime.of(vm.startDateField.selectedDate.value.toLocalDate(), it)
                        else vm.endTimeField.selectedDate.value = LocalDateTime.of(vm.endDateField.selectedDate.value.toLocalDate(), it)
                    }
                    isStart.value = false
                    showTimePicker.value = false

                })
            }
        )
    }
}



/**
 * A two-segment control that maps vm.eventType to an index and back. The value "event" selects
 * index 0, and any other value selects index 1.
 */
@Composable
fun EventTypeToggle(vm: EventEditViewModel, height: Dp = 40.dp) {
    val typeSelect: Int
    // Any type other than "event", including an unknown one, shows as Games. It stays unchanged
    // until the user taps a segment, which writes "event" or "game".
    when (vm.eventType.value) {
        "event" -> typeSelect = 0
        else -> typeSelect = 1
    }
    val option = listOf(
        SYSegmentedControlItem(index = 0, title = "Event"),
        SYSegmentedControlItem(index = 1, title = "Games")
    )

    SYSegmentedControl(
        selected = typeSelect,
        onSelectionChange = {
            vm.eventType.value = if (it == 0) "event" else "game"
        },
        menuItems = option,
        controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle,
        cornerRadius = 10.dp,
        modifier = Modifier.height(height)
    )
}

/**
 * An always-enabled button with a centered label in the blue info style.
 */
@Composable
fun PickerButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    Button(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(),
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = SYTextStyle.syTextStyleInfoMessage(
                    color = syColor.syHavelockBlue
                )
            )
        }
    }
}




/**
 * A row under a "CALENDAR" title that shows the calendar the event will go into, with an avatar
 * and a name. Tapping the box or the row calls onClick.
 */
@Composable
fun TeamCalendarList(vm: EventEditViewModel, onClick: () -> Unit) {
    // The label is white on Wear OS and black on other devices.
    val textColor = if (SYRuntime.shared.isWearOS()) {
        syColor.syWhite
    } else {
        syColor.syBlack
    }

    TitleAndContent(text = "CALENDAR") {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .clickableWithoutRipple {
                    onClick()
                },
        ) {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .height(25.dp)
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        onClick()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With no team set, the row shows the current user's personal calendar. If there
                // is no current user, the row stays empty.
                if (vm.team == null) {
                    Session.shared.currentUser?.let { currentUser ->
                        if (currentUser.profileImageUrl.value == null) {
                            AvatarViewDefault(25.dp)
                        } else {
                            currentUser.profileImages.first().viewUrl
                                ?.let { viewUrl -> AvatarView(Uri.parse(viewUrl), 25.dp) }
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = "Personal Calendar",
                            style = SYTextStyle.syTextStyleBodyText(
                                color = textColor,
                            ),
                        )
                    }
                } else {
                    // An empty image list gives the default avatar. A null list takes the else
                    // branch, where the safe calls produce null and no avatar is drawn.
                    if (vm.team?.profileImages?.isEmpty() == true) {
                        AvatarViewDefault(25.dp)
                    } else {
                        vm.team?.profileImages?.first()?.viewUrl?.let { viewUrl ->
                            AvatarView(Uri.parse(viewUrl), 25.dp)
                        }
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // Long team names are cut with an ellipsis and stay on the row's single 25dp
                    // line.
                    Text(
                        text = vm.team?.name.toString(),
                        overflow = TextOverflow.Ellipsis,
                        style = SYTextStyle.syTextStyleBodyText(
                            color = textColor,
                        )
                    )

                }
            }
        }
        Spacer(modifier = Modifier.height(2.dp))


    }
}

/**
 * A full-size column with a title in the punch colour above the given content: 10dp of space
 * before the title, and 5dp after the title and after the content.
 */
@Composable
fun TitleAndContent(text: String, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        //start title configuration
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = text,
            style = SYTextStyle.syTextStyleBodyText(
                color = syColor.syPunch
            )
        )
        Spacer(modifier = Modifier.height(5.dp))

        //content
        content()
        Spacer(modifier = Modifier.height(5.dp))
    }
}

/**
 * The form as list items: title, type, calendar, all day, start date and time, no end time, end
 * date and time, notify all, save, and the last save error. The date and time fields open the
 * pickers, isStart telling which side they edit; the calendar field opens the team calendars.
 */
@Composable
private fun EventEditViewContent(
    listState: ScalingLazyListState,
    vm: EventEditViewModel,
    isError: MutableState<String?>,
    showTeamCalendar: MutableState<Boolean>,
    isStart: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    navController: NavController,
    onDone: (Event?) -> Unit
) {
    // Read once per composition; when all-day is on, the start time, end date, end time and
    // notify-all items are left out of the list.
    val allDay = vm.allDayEventCheckStatus.value == SYCheckboxStatus.Selected
    ScalingLazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(20.dp, 50.dp, 20.dp, 50.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While refreshing, the list holds only the message. Returning from the builder lambda
        // skips every field below.
        if (vm.listRefreshing) {
            item { Box { MessageBox(message = "Refreshing...") } }
            return@ScalingLazyColumn
        }
        // The empty onValueChange leaves the typed text to whatever the title field's
        // configuration holds.
        item { SYTextField(conf = vm.titleField, onValueChange = {}, modifier = Modifier.fillMaxWidth()) }
        item { EventTypeToggle(vm = vm) }
        item {
            // Tapping the calendar field opens the team calendar sheet instead of editing the
            // text.
            SYTextField(conf = vm.calendarField, onValueChange = {},
                modifier = Modifier.fillMaxWidth().clickableWithoutRipple { showTeamCalendar.value = true })
        }
        item { SYCheckBox(modifier = Modifier.fillMaxWidth(), status = vm.allDayEventCheckStatus, labelText = "All Day Event") }
        item {
            // The start date field sets isStart before opening the date sheet, so the sheet reads
            // and writes the start field.
            SYTextField(conf = vm.startDateField, onValueChange = {},
                modifier = Modifier.fillMaxWidth().clickableWithoutRipple { isStart.value = true; showDatePicker.value = true })
        }
        if (!allDay) {
            item {
                SYTextField(conf = vm.startTimeField, onValueChange = {},
                    modifier = Modifier.fillMaxWidth().clickableWithoutRipple { isStart.value = true; showTimePicker.value = true })
            }
        }
        // The no-end-time box is always shown, even though all-day already hides the end fields.
        item { SYCheckBox(modifier = Modifier.fillMaxWidth(), status = vm.noEndTimeCheckStatus, labelText = "No End Time") }
        // The end fields need both all-day off and no-end-time unchecked. For example, with
        // all-day on they stay hidden whatever the no-end-time box holds.
        if (!allDay && vm.noEndTimeCheckStatus.value == SYCheckboxStatus.NotSelected) {
            item {
                SYTextField(conf = vm.endDateField, onValueChange = {},
                    modifier = Modifier.fillMaxWidth().clickableWithoutRipple { isStart.value = false; showDatePicker.value = true })
            }
            item {
                SYTextField(conf = vm.endTimeField, onValueChange = {},
                    modifier = Modifier.fillMaxWidth().clickableWithoutRipple { isStart.value = false; showTimePicker.value = true })
            }
        }
        // Hiding the notify-all box does not change its status, and the save below still reads
        // that status when updating.
        if (!allDay) {
            item { SYCheckBox(modifier = Modifier.fillMaxWidth(), status = vm.notifyAll, labelText = "Notify all recipients of new event") }
        }
        item {
            // The save button stays disabled while the title is blank, through EventButton.
            EventButton(stringResource(R.string.common_function_save), vm, Modifier.fillMaxWidth().height(50.dp).padding(3.dp)) {
                // A new event is created; an existing one is updated, inviting only when notify all is selected.
                val completion: (Event?, Error?) -> Unit = { event, error ->
                    if (event != null) {
                        // On success the screen is popped first, then onDone gets the saved event.
                        // If both the event and the error are null, nothing happens.
                        navController.popBackStack()
                        onDone(event)
                    } else if (error != null) {
                        // The error goes through SYErrorHelper, and its message replaces any
                        // earlier one at the end of the list.
                        isError.value = SYErrorHelper.shared.errorFrom(error).message
                    }
                }
                // A null eventItemVM means there is no existing event, so a new one is created.
                if (vm.eventItemVM == null) vm.createEvent(completion)
                else vm.updateEvent(vm.notifyAll.value == SYCheckboxStatus.Selected, completion)
            }
        }
        // The last save error, if any, ends the list.
        isError.value?.let { message ->
            item { Text(text = message, style = SYTextStyle.syTextStyleInvalidMessage()) }
        }
    }
}
