/*
 * Renders an event detail screen in Compose for an EventViewModel. The public entry composable
 * starts a load once, and the body then shows one of three things: a missing-event message, an
 * error view with retry, or a pull-to-refresh list holding the event card and, if allowed, the
 * attendance list. When the model reports it can edit, a delete button sits across the bottom and
 * opens a modal through AlertViewService. That modal's delete action runs the model's deleteEvent
 * in the view model's coroutine scope, then either closes the modal and calls didEventDelete, or
 * shows a toast. A preview sketches a title row with an ellipsized name and a canceled badge.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.RepeatingEventDeleteOptionView
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import kotlinx.coroutines.launch

/**
 * Public entry point; the three callbacks default to no-ops, so a caller can pass only the model
 * and the NavController.
 */
@Composable
fun EventViewAndroidOS(
    vm: EventViewModel,
    navController: NavController,
    didEventDelete: (EventViewModel) -> Unit = {},
    onTapUrl: (String) -> Unit = {},
    onTapProfile: (String) -> Unit = {}
) {
    // Keyed on Unit, so this runs once when the composable enters composition rather than on each
    // recomposition, and it calls loadEvent(true) before onAppear.
    LaunchedEffect(Unit) {
        vm.loadEvent(true)
        vm.onAppear()
    }

    // Arguments go in the body's parameter order, with onTapUrl before navController, which
    // differs from this function's own order.
    EventViewAndroidOSBody(vm, onTapUrl, navController, onTapProfile, didEventDelete)
}

@Composable
private fun EventViewAndroidOSBody(
    model: EventViewModel,
    onTapUrl: (String) -> Unit,
    navController: NavController,
    onTapProfile: (String) -> Unit,
    didEventDelete: (EventViewModel) -> Unit
) {
    // The event is checked before the error, so a null event with a set error shows this message,
    // not the retry view.
    if (model.event == null) {
        MessageBox(stringResource(id = R.string.event_does_not_exist_error_message))
    } else {
        // The non-null assertion relies on the null check just above in the same composition pass.
        model.event!!.let { event ->
            EventViewAndroidOSEventDetailView(
                model,
                onTapUrl,
                navController,
                onTapProfile,
                didEventDelete,
                event
            )
        }
    }
}

@Composable
private fun EventViewAndroidOSDeleteButton(
    model: EventViewModel,
    didEventDelete: (EventViewModel) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The Text acts as the button; inside a full-size Box aligned BottomEnd with full width it
        // spans the bottom edge, and since clickable comes before padding, the whole padded area
        // takes the tap.
        Text(
            text = "Delete Event",
            modifier = Modifier
                .fillMaxWidth(1f)
                .clickableWithoutRipple { EventViewAndroidOSOpenDeleteOptionView(model, didEventDelete) }
                .background(MaterialTheme.customColorScheme.surface.primary, shape = RectangleShape)
                .padding(20.dp)
                .wrapContentSize(Alignment.Center),
            fontWeight = FontWeight.Bold,
            style = SYTextStyle.syTextStyleStandardButtonCTA(color = MaterialTheme.customColorScheme.text.destructive)
        )
    }
}

@Composable
private fun EventViewAndroidOSErrorMessageView(model: EventViewModel, it: Error) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // message is nullable, and toString on a null message yields the text "null".
            Text(
                text = it.message.toString(),
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleBodyText()
            )

            // Retry appears only when the message is non-null and lacks that phrase; a null
            // message gives null == false, which is false, so no button is drawn.
            if (it.message?.contains("This event has been deleted") == false) {
                SYButton(
                    modifier = Modifier.size(100.dp, 50.dp),
                    text = "Retry",
                    16,
                    onClick = { model.loadEvent(true) },
                    true
                )
            }
        }
    }
}

@Composable
private fun EventViewAndroidOSEventDetailView(
    model: EventViewModel,
    onTapUrl: (String) -> Unit,
    navController: NavController,
    onTapProfile: (String) -> Unit,
    didEventDelete: (EventViewModel) -> Unit,
    event: Event
) {
    val listState = rememberLazyListState()

    // An error replaces the whole list, including the delete button.
    if (model.error != null) {
        EventViewAndroidOSErrorMessageView(model, model.error!!)
    } else {
        // The spinner follows model.listRefreshing, so the model must clear that flag for the
        // indicator to stop.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = model.listRefreshing),
            onRefresh = { model.loadEvent(true) }
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.customColorScheme.surface.page, shape = RectangleShape)
                    .then(
                        if (model.canEdit()) Modifier.padding(bottom = 60.dp) else Modifier
                    ),
                state = listState,
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    EventCardFull(model, onTapUrl = onTapUrl)
                }

                // Only an explicit true hides attendance; null and false both show it.
                if (event.isLargeTeam != true) {
                    if (model.canViewAttendance()) {
                        // Fetched while the lazy list content is built, outside the item block, so
                        // it is requested again each time that content is rebuilt.
                        val attendanceViewModel = model.getEventAttendanceViewModel(event)
                        item {
                            EventAttendanceView(attendanceViewModel) {
                                // A null userId becomes an empty string, giving the route
                                // "profile/"; navigation happens before onTapProfile is called.
                                val userId = it.userId ?: ""
                                navController.navigate("profile/$userId")
                                onTapProfile(userId)
                            }
                        }
                    }
                }
            }

            // Drawn after the LazyColumn inside the same SwipeRefresh content, so it is layered
            // over the list.
            if (model.canEdit()) {
                EventViewAndroidOSDeleteButton(model, didEventDelete)
            }
        }
    }

}

/**
 * Not composable: it builds the modal content as a lambda and hands it to the shared
 * AlertViewService, which then owns when that content is shown and closed.
 */
private fun EventViewAndroidOSOpenDeleteOptionView(
    model: EventViewModel,
    didEventDelete: (EventViewModel) -> Unit
) {
    val view: @Composable () -> Unit = {
        RepeatingEventDeleteOptionView(
            vm = model,
            onCancel = {
                AlertViewService.shared.close()
            },
            onDelete = { option: String, notify: Boolean ->
                model.viewModelScope.launch {
                    val error = model.deleteEvent(option, notify)

                    // A null result means success: the modal is closed first, then the caller is
                    // notified.
                    if (error == null) {
                        AlertViewService.shared.close()
                        didEventDelete(model)
                    } else {
                        // On failure the modal stays open, and SYErrorHelper turns the error into
                        // a message shown as a short toast using the application context.
                        Toast.makeText(SYApplication.shared.appContext, SYErrorHelper.shared.errorFrom(error).message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    // customButtons is empty, so the only actions are the cancel and delete inside the custom
    // content.
    val configuration = SYAlertViewConfiguration(
        title = "DELETE EVENT?",
        customContent = view,
        customButtons = {}
    )

    AlertViewService.shared.open(conf = configuration)
}

/**
 * Static preview with hard-coded text; it uses no view model.
 */
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun EventView_Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(
            text = "GAME"
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) gives the title the remaining width, and one unwrapped line with
            // ellipsis keeps the badge at its own width.
            Text(
                "Let's test long strings to see if the ellipsis works properly",
                modifier = Modifier.weight(1f, true),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Text(
                text = stringResource(R.string.event_canceled_label),
                modifier = Modifier.height(56.dp)
                    .background(
                        MaterialTheme.customColorScheme.text.error,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(5.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
