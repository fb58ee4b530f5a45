/*
 * Shows one calendar event on a Wear OS screen and lets the user set their attendance, see the
 * answer counts, and ask to edit or delete the event. EventView gets the event's EventViewModel by
 * id from the calendar module registered with SYModuleManager, and starts the first load if it has
 * not run. It shows a loading message while fetchingInProgress is set, and otherwise hands the
 * view model to EventCardScrollable. That screen stacks the details card, the attendance chips,
 * the count card and the action buttons in one scrolling list. A "delete" tag from the buttons
 * opens DeleteDialog, and only a deletion that returns null pops the back stack and runs the
 * caller's onDone.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.ChipWithCheckBox
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Entry composable for one event, with three outcomes: an error box when no view model is found, a
 * loading box while a fetch runs, or the scrollable card. The onDone passed in is not handed down
 * as is; it is wrapped together with the back-stack pop.
 */
@Composable
fun EventView(eventId: String, navController: NavHostController, onDone: () -> Unit) {
    // get event view model
    val module = SYModuleManager.shared.findModule("SYCalendarModule")
    val eventVM = (module as? SYCalendarModule)?.getEventVM(eventId)

    // initial fetch
    if (eventVM != null && !eventVM.didInitialFetch) {
        eventVM.loadEvent(true)
    }

    if (eventVM == null) {// not found
        // TODO: Localize
        MessageBox("Error: Couldn't find event view model")
    } else {
        // While a fetch runs the card leaves composition. Its remembered state, such as scroll
        // position and the dialog flag, is dropped and starts fresh when the card comes back.
        if (eventVM.fetchingInProgress) {// fetching
            MessageBox(stringResource(R.string.common_loading_label))
        } else {
            // The trailing lambda becomes EventCardScrollable's onDone, which is called only after
            // a delete succeeds.
            EventCardScrollable(eventVM, navController) {
                // navController.popBackStack() runs before the caller's onDone, so the caller's callback
                // always comes second.
                navController.popBackStack()
                onDone()
            }
        }
    }

}

/**
 * Hosts the scaffold (vignette, position indicator, time text) inside pull-to-refresh and owns the
 * flag that shows the delete dialog. Delete requests from the card open the dialog, and a
 * successful deletion from the dialog calls onDone.
 */
@Composable
private fun EventCardScrollable(eventVM: EventViewModel, navController: NavHostController, onDone: () -> Unit) {
    // properties
    val listState = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 0)
    // The vignette starts at the bottom edge and is shown.
    var vignetteState by remember { mutableStateOf(VignettePosition.Bottom) }
    var showVignette by remember { mutableStateOf(true) }
    // Set true by the delete button, and set back to false by Cancel or by a deletion that worked.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // notify the view model once when the screen appears
    LaunchedEffect(Unit) {
        eventVM.onAppear()
    }

    // Main UI
    SwipeRefresh(
        state = rememberSwipeRefreshState(eventVM.listRefreshing),
        onRefresh = { eventVM.loadEvent(true) }
    ) {
        Scaffold(
            vignette = {
                if (showVignette) {
                    Vignette(vignettePosition = vignetteState)
                }
            },
            positionIndicator = {
                PositionIndicator(scalingLazyListState = listState)
            },
            timeText = {
                TimeText()
            }
        ) {
            // The whole event column is a single list item, so the list scrolls and scales it as
            // one block, and the position indicator reflects that one item.
            ScalingLazyColumn(state = listState) {
                item {
                    // Buttons report their action as a string tag. It is compared exactly and
                    // case-sensitively to "delete" to open the dialog.
                    EventCardWatch(eventVM) { type ->
                        if (type == "delete") {
                            showDeleteDialog = true
                        }
                    }
                }
            }
            // DeleteDialog draws in a Popup, so it appears over the screen no matter where it sits
            // in this layout.
            if (showDeleteDialog) {
                DeleteDialog(
                    eventVM = eventVM,
                    onCancel = { showDeleteDialog = false },
                    onDone = {
                        // The event is deleted (telling everyone when chosen); only a deletion
                        // that worked closes the dialog and the view.
                        eventVM.viewModelScope.launch {
                            // notifyAllForDeletion is read when Delete is tapped, so it already
                            // holds any toggle made in the dialog. A null result counts as
                            // success. Any other result leaves the dialog open so the user can
                            // retry or cancel.
                            if (eventVM.deleteEvent(notifyAll = eventVM.notifyAllForDeletion) == null) {
                                // The dialog flag is cleared before onDone, which pops the back
                                // stack and then runs the caller's callback.
                                showDeleteDialog = false
                                onDone()
                            }
                        }
                    }
                )
            }
        }
    }

}



/**
 * Renders the event details card followed by the attendance chips, the count card and the action
 * buttons, in that order. Button tags are passed up through onDone unchanged.
 */
@Composable
private fun EventCardWatch(eventVM: EventViewModel, onDone: (String) -> Unit) {
    // The elvis branch runs only when event is null. The let block ends in a Column call returning
    // Unit, which is never null, so a shown event never also shows "No Event".
    eventVM.event?.let { event ->
        Column(modifier = Modifier.fillMaxWidth()) {
            // Card needs an onClick, and both this handler and the clickable one are empty, so
            // tapping the details card does nothing.
            Card(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .clickableWithoutRipple {},
                backgroundPainter = ColorPainter(Color.White)
            ) {
                Column {
                    // team row
                    Text(
                        text = event.teamName ?: stringResource(R.string.event_personal_label),
                        style = SYTextStyle.syTextStyleBodyHeadline()
                    )
                    Spacer(Modifier.height(10.dp))

                    // type row
                    val typeText = if (event.type?.uppercase() == "GAME") {
                        stringResource(R.string.event_type_game)
                    } else {
                        stringResource(R.string.event_type_event)
                    }
                    Text(
                        text = typeText,
                        style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                    )

                    // title label row
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(30.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null title falls back to the literal "untitled".
                        Text(
                            text = event.title ?: "untitled",
                            style = SYTextStyle.syTextStyleBodyHeadline()
                        )
                        // game badge at the end of the row
                        if (event.type?.uppercase() == "GAME") {
                            // The weighted spacer takes the row's spare width, pushing the game
                            // badge to the right edge. This only happens for game events.
                            Spacer(Modifier.weight(1f))
                            // Fixed 50dp badge with a rounded punch-coloured background, centring
                            // the game label.
                            Box(
                                modifier = Modifier
                                    .width(50.dp)
                                    .background(syColor.syPunch, RoundedCornerShape(10.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.event_type_game),
                                    modifier = Modifier.padding(3.dp),
                                    style = SYTextSize.syFontSizeSmall(FontWeight.Bold)
                                        .copy(color = syColor.syWhite)
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))

                    // details label
                    Text(
                        text = stringResource(R.string.calendar_date),
                        style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                    )

                    // details content
                    Text(
                        text = SYEventUtil.eventStartEndStringFull(event),
                        style = SYTextStyle.syTextStyleBodyText()
                    )
                    // The time zone line appears only when timezoneName is present. A name X is
                    // shown as "(X)".
                    event.timezoneName?.let {
                        Text(
                            text = "($it)",
                            style = SYTextSize.syFontSizeXS(FontWeight.Bold)
                                .copy(color = syColor.syShuttleGray)
                        )
                    }
                    Spacer(Modifier.height(10.dp))

                    // location
                    event.location?.let {
                        // The location label, value and trailing spacer appear only when location
                        // is non-null. An empty string still shows the label.
                        Text(
                            text = stringResource(R.string.event_event_location),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Text(text = it, style = SYTextStyle.syTextStylePlainTextLinkLarge())
                        Spacer(Modifier.height(10.dp))
                    }

                    // notes
                    event.notes?.let {
                        // Same rule as location: the whole block depends on notes being non-null.
                        Text(
                            text = stringResource(R.string.calendar_description),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Text(text = it, style = SYTextStyle.syTextStyleBodyText())
                        Spacer(Modifier.height(10.dp))
                    }

                    // attending label
                    Text(
                        text = stringResource(R.string.event_event_attending),
                        style = SYTextSize.syFontSizeLarge(FontWeight.Bold)
                            .copy(color = syColor.syBlack)
                    )
                    // This heading closes the card. The chips and counts that follow sit below it
                    // in the outer column, outside the card.
                    Spacer(Modifier.height(10.dp))
                }
            }
            // These three blocks are siblings of the details card, so they share its full width
            // and scroll with it as part of the same list item.
            SelectionButtonView(eventVM)
            AttendanceListView(eventVM)

            // button
            EventButtonView(onDone = { type -> onDone(type) })
        }
    } ?: Text(text = "No Event")// TODO: localize

}

/**
 * Three full-width chips for yes, no and maybe, drawn only when the event's attending value is
 * known. The value is captured at composition. The chip that matches it gets blue primary colours
 * and the others secondary ones, so the highlight changes only when this recomposes with a new
 * value.
 */
@Composable
private fun SelectionButtonView(eventVM: EventViewModel) {
    // If the event, its attending holder, or the held value is null, no chips are drawn at all.
    eventVM.event?.attending?.value?.let { attending ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, end = 5.dp)
        ) {
            // yes button
            Chip(
                label = { Text(text = stringResource(R.string.calendar_yesbtn)) },
                onClick = {
                    if (attending != "yes") {
                        // Tapping the answer already chosen does nothing. Otherwise the chosen
                        // string is sent to the view model, and an exception thrown by that call
                        // is caught and printed instead of crashing the screen.
                        try {
                            eventVM.updateEventAttending("yes")
                        } catch (e: Exception) {
                            print("Exception: $e")
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = if (attending == "yes") {
                    ChipDefaults.primaryChipColors(
                        backgroundColor = syColor.syBlue,
                        contentColor = syColor.syWhite
                    )
                } else {
                    ChipDefaults.secondaryChipColors()
                },
                enabled = true
            )
            Spacer(Modifier.height(5.dp))
            // no button
            Chip(
                label = { Text(text = stringResource(R.string.calendar_nobtn)) },
                onClick = {
                    if (attending != "no") {
                        try {
                            eventVM.updateEventAttending("no")
                        } catch (e: Exception) {
                            print("Exception: $e")
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = if (attending == "no") {
                    ChipDefaults.primaryChipColors(
                        backgroundColor = syColor.syBlue,
                        contentColor = syColor.syWhite
                    )
                } else {
                    ChipDefaults.secondaryChipColors()
                },
                enabled = true
            )
            Spacer(Modifier.height(5.dp))
            // maybe button
            Chip(
                label = { Text(text = stringResource(R.string.calendar_maybebtn)) },
                onClick = {
                    if (attending != "maybe") {
                        try {
                            eventVM.updateEventAttending("maybe")
                        } catch (e: Exception) {
                            print("Exception: $e")
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                colors = if (attending == "maybe") {
                    ChipDefaults.primaryChipColors(
                        backgroundColor = syColor.syBlue,
                        contentColor = syColor.syWhite
                    )
                } else {
                    ChipDefaults.secondaryChipColors()
                },
                enabled = true
            )
        }
    }
}

/**
 * Card listing the yes, no, maybe and no-response counts from the event, one label and number per
 * row. Nothing is drawn when the event is null.
 */
@Composable
private fun AttendanceListView(eventVM: EventViewModel) {
    eventVM.event?.let {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Card(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .clickableWithoutRipple {},
                backgroundPainter = ColorPainter(Color.White)
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.calendar_attendance),
                        style = SYTextStyle.syTextStyleTeamSection()
                    )
                    Spacer(Modifier.height(5.dp))
                    Row {
                        Text(
                            text = stringResource(R.string.calendar_yesbtn),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Spacer(Modifier.width(10.dp))
                        // Each count is shown as its plain number, so a yesCount value of 3 reads
                        // "3".
                        Text(
                            text = it.yesCount.value.toString(),
                            style = SYTextSize.syFontSizeSmall(FontWeight.Bold)
                                .copy(color = syColor.syMineShaft)
                        )
                    }
                    Spacer(Modifier.height(1.dp))
                    Row {
                        Text(
                            text = stringResource(R.string.calendar_nobtn),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = it.noCount.value.toString(),
                            style = SYTextSize.syFontSizeSmall(FontWeight.Bold)
                                .copy(color = syColor.syMineShaft)
                        )
                    }
                    Spacer(Modifier.height(1.dp))
                    Row {
                        Text(
                            text = stringResource(R.string.calendar_maybebtn),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = it.maybeCount.value.toString(),
                            style = SYTextSize.syFontSizeSmall(FontWeight.Bold)
                                .copy(color = syColor.syMineShaft)
                        )
                    }
                    Spacer(Modifier.height(1.dp))
                    Row {
                        Text(
                            text = stringResource(R.string.calendar_attendance_noreponse),
                            style = SYTextStyle.syTextStyleInputFieldLabel(syColor.syPunch)
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = it.pendingCount.value.toString(),
                            style = SYTextSize.syFontSizeSmall(FontWeight.Bold)
                                .copy(color = syColor.syMineShaft)
                        )
                    }
                    Spacer(Modifier.height(5.dp))
                }
            }
        }
    }
}

/**
 * Stateless pair of chips that only report a tag, "edit" or "delete", through onDone. The caller
 * decides what each tag does.
 */
@Composable
private fun EventButtonView(onDone: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, end = 5.dp)
    ) {
        // edit button
        Chip(
            label = { Text(text = "Edit") },
            onClick = { onDone("edit") },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            colors = ChipDefaults.primaryChipColors(
                backgroundColor = syColor.syBlue,
                contentColor = Color.White
            ),
            enabled = true
        )
        // A 5dp gap separates the two chips, matching the spacing of the attendance chips above.
        Spacer(Modifier.height(5.dp))
        // delete button
        Chip(
            label = { Text(text = stringResource(R.string.common_function_delete)) },
            onClick = { onDone("delete") },
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            colors = ChipDefaults.primaryChipColors(
                backgroundColor = Color.Red,
                contentColor = Color.White
            ),
            enabled = true
        )
    }
}

/**
 * Confirmation popup for deleting an event. It does not delete anything itself. The checkbox flips
 * eventVM.notifyAllForDeletion in place, and the two buttons only call onCancel or onDone, leaving
 * the caller to read the flag and run the deletion.
 */
@Composable
fun DeleteDialog(
    eventVM: EventViewModel,
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    // cornerSize rounds both the outer button bar and the outer corners of each half. paddingValue
    // insets each half by 2dp on its outer sides only, so the blue row behind them shows as a 2dp
    // frame with no gap between the halves.
    val cornerSize = 10.dp
    val paddingValue = 2.dp
    Popup {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(syColor.syBlack.copy(alpha = 0.95f)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(25.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The chip is given the flag's current value, and its trailing lambda inverts that
                // flag on each tap.
                ChipWithCheckBox(
                    stringResource(R.string.calendar_delete_notifyAllinvitees),
                    60.dp,
                    eventVM.notifyAllForDeletion
                ) {
                    eventVM.notifyAllForDeletion = !eventVM.notifyAllForDeletion
                }
                Spacer(Modifier.height(15.dp))

                // cancel and delete buttons side by side
                Box(
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center)
                        .height(40.dp)
                        .clip(RoundedCornerShape(cornerSize))
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(syColor.syHavelockBlue),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding comes before clip and clickable, so the 2dp frame is not
                        // tappable. The rounded clip covers only the left corners, which line up
                        // with the bar's own rounding.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(start = paddingValue, top = paddingValue, bottom = paddingValue)
                                .clip(RoundedCornerShape(topStart = cornerSize, bottomStart = cornerSize))
                                .clickableWithoutRipple { onCancel() }
                                .background(syColor.syWhite),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.text_cancelbtn),
                                textAlign = TextAlign.Center,
                                style = SYTextStyle.syTextStyleBodyText(syColor.syHavelockBlue)
                            )
                        }
                        // Mirror of the cancel half: padded on top, end and bottom, rounded on the
                        // right. A tap calls onDone, where the caller starts the deletion.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(top = paddingValue, end = paddingValue, bottom = paddingValue)
                                .clip(RoundedCornerShape(topEnd = cornerSize, bottomEnd = cornerSize))
                                .clickableWithoutRipple { onDone() }
                                .background(Color.Magenta),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.common_function_delete),
                                textAlign = TextAlign.Center,
                                style = SYTextStyle.syTextStyleBodyText(syColor.syWhite)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(5.dp))
                // The warning sits below the buttons.
                Text(
                    text = stringResource(R.string.calendar_delete_cannotbeundone),
                    style = SYTextStyle.syTextStyleInfoMessage()
                )
            }
        }
    }
}
