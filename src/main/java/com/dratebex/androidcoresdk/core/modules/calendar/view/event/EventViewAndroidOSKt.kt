/*
 * Renders an event's detail screen in Jetpack Compose from an EventViewModel. The entry composable
 * starts loading once, and the body then shows an error view, a loading message or the detail
 * list, depending on the model's error and event fields. The detail list sits inside
 * swipe-to-refresh, adds attendance when it is allowed, and shows a delete button to editors. That
 * button opens a modal through AlertViewService, whose callback deletes the event in the view
 * model's scope, then closes the modal, pops the back stack and calls didEventDelete. A preview at
 * the end lays out a sample title row with a type badge.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import android.widget.Toast
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

@Composable
fun EventViewAndroidOS(
    vm: EventViewModel,
    navController: NavHostController,
    didEventDelete: ((EventViewModel) -> Unit) = { _-> }
) {
    // LaunchedEffect keyed on Unit runs once when this composable enters composition, not on every
    // recomposition, and it calls loadEvent before onAppear.
    LaunchedEffect(Unit) {
        vm.loadEvent(true)
        vm.onAppear()
    }

    EventViewAndroidOSBody(vm, navController, didEventDelete)
}

@Composable
private fun EventViewAndroidOSBody(
    model: EventViewModel,
    navController: NavHostController,
    didEventDelete: ((EventViewModel) -> Unit)
) {
    // The error is checked before the event, so a failed load shows the error view even when an
    // event is already held.
    val e = model.error

    if (e != null) {
        return EventViewAndroidOSErrorMessageView(model, e)
    }

    if (model.event == null) {
        return MessageBox(stringResource(R.string.common_loading_label))
    }

    // This is reached only after the null check above, and the detail view receives this non-null
    // event as a parameter.
    val event = model.event!!

    EventViewAndroidOSEventDetailView(model, navController, didEventDelete, event)
}

@Composable
private fun EventViewAndroidOSDeleteButton(model: EventViewModel, navController: NavHostController, didEventDelete: (EventViewModel) -> Unit) {
    // The Box fills the screen with BottomEnd alignment, so the full-width text is pinned to the
    // bottom edge.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The click handler comes before background and padding in the chain, so the whole padded,
        // coloured strip is tappable.
        Text(
            "Delete Event",
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickableWithoutRipple {
                    EventViewAndroidOSOpenDeleteOptionView(model, navController, didEventDelete)
                }
                .background(MaterialTheme.customColorScheme.surface.primary)
                .padding(20.dp)
                .wrapContentSize(Alignment.Center),
            fontWeight = FontWeight.Bold,
            style = SYTextStyle.syTextStyleStandardButtonCTA(color = MaterialTheme.customColorScheme.text.destructive)
        )
    }
}

@Composable
private fun EventViewAndroidOSErrorMessageView(model: EventViewModel, e: Error) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null message is shown as the text "null", because toString is called on the
            // nullable value.
            Text(e.message.toString(), color = MaterialTheme.customColorScheme.text.primary, style = SYTextStyle.syTextStyleBodyText())

            // NOTE: Deleted events get no retry option.
            if (e.message?.contains("This event has been deleted") == false) {
                SYButton(
                    modifier = Modifier.defaultMinSize(100.dp, 50.dp),
                    text = "Retry",
                    16,
                    onClick = {
                        model.loadEvent(true)
                    },
                    true
                )
            }
        }
    }
}

@Composable
private fun EventViewAndroidOSEventDetailView(
    model: EventViewModel,
    navController: NavHostController,
    didEventDelete: ((EventViewModel) -> Unit),
    event: Event
) {
    val listState = rememberLazyListState()
    // The error is checked again here, so a refresh that sets an error replaces the list with the
    // error view.
    val e = model.error

    if (e != null) {
        return EventViewAndroidOSErrorMessageView(model, e)
    }

    // The refresh indicator follows model.listRefreshing, and a pull triggers the same
    // loadEvent(true) call used on first load.
    SwipeRefresh(
        state = rememberSwipeRefreshState(model.listRefreshing),
        onRefresh = {
            model.loadEvent(true)
        }
    ) {
        var listModifier: Modifier = Modifier.fillMaxSize()
        if (model.canEdit()) {
            // Leaves room for the delete button at the bottom
            listModifier = listModifier.padding(bottom = 60.dp)
        }

        LazyColumn(
            modifier = listModifier,
            state = listState,
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                EventCardFull(model)
            }

            // The != true test shows attendance when isLargeTeam is false or null, and hides it
            // only when it is true.
            if (event.isLargeTeam != true && model.canViewAttendance()) {
                val attendanceViewModel = model.getEventAttendanceViewModel(event)

                item {
                    EventAttendanceView(attendanceViewModel, navController)
                }
            }
        }

        // The button is composed after the list, so it is laid over the area freed by the 60dp
        // bottom padding above.
        if (model.canEdit()) {
            EventViewAndroidOSDeleteButton(model, navController, didEventDelete)
        }
    }
}


/**
 * This is a plain function rather than a composable, because it is called from the button's click
 * handler.
 */
private fun EventViewAndroidOSOpenDeleteOptionView(vm: EventViewModel, navController: NavHostController, didEventDelete: (EventViewModel) -> Unit) {
    AlertViewService.shared.open(SYAlertViewConfiguration(
        title = "DELETE EVENT?",
        customContent = {
            RepeatingEventDeleteOptionView(vm, { AlertViewService.shared.close() }) { option, notify ->
                vm.viewModelScope.launch {
                    val error = vm.deleteEvent(option, notify)

                    // On success, the modal closes, the screen pops, and then the caller is told.
                    // On failure, the modal stays open and a short toast shows the message from
                    // SYErrorHelper.
                    if (error == null) {
                        AlertViewService.shared.close()
                        navController.popBackStack()
                        didEventDelete(vm)
                    } else {
                        val msg = SYErrorHelper.shared.errorFrom(error).message
                        Toast.makeText(SYApplication.shared.appContext, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        },
        customButtons = {}
    ))
}

/**
 * This preview is for design tools only and does not use EventViewModel.
 */
@Preview
@Composable
fun EventView_Preview() {
    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(15.dp), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
        Text("GAME")
        Row(Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this text the width left after the 56dp badge and the 10dp gap, so
            // the long sample string is cut to one line with an ellipsis.
            Text("Let's test long strings to see if the ellipsis works properly", modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 1)
            Text(stringResource(R.string.event_type_game), modifier = Modifier
                .width(56.dp)
                .background(Color.Red, RoundedCornerShape(20.dp))
                .padding(5.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
