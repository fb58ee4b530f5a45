/*
 * Renders a Wear OS list of calendar events grouped by date, backed by an EventListVM.
 * EventListView starts one fetch when it enters composition, then hands off to MainView. MainView
 * reads the VM's filtered sections for the selected date and lays out each section as a
 * DateSection header followed by event cards that navigate to an event route. Pull-to-refresh
 * calls the VM's refresh again, and the spinner follows the VM's fetchInProgress state. When no
 * sections match, a single message item is shown instead.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.ScalingLazyListAnchorType
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYRuntime
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun DateSection(collection: EventCollection) {
    // Only the month and day text changes colour: white on Wear OS, punch elsewhere. The weekday
    // is always drawn in punch.
    val colorTextPrimary = if (SYRuntime.shared.isWearOS())
        syColor.syWhite
    else
        syColor.syPunch
    // The LocalDate becomes midnight in the device zone, and only the weekday, month and day are
    // read from it, so the zone never shifts the date that is shown.
    val localDateTime = collection.sectionDate.atStartOfDay(ZoneId.systemDefault())
    val weekday = localDateTime.dayOfWeek.getDisplayName(
        TextStyle.FULL, Locale.getDefault()
    )

    val month =
        localDateTime.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    val day = localDateTime.dayOfMonth.toString()

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 10.dp)
    ) {
        // Names come from the default locale, but Locale.ROOT makes the upper-casing the same on
        // every device.
        Text(
            text = weekday.uppercase(Locale.ROOT),
            style = SYTextSize.syFontSizeXL(FontWeight.Bold).copy(color = syColor.syPunch),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "${month} $day".uppercase(Locale.ROOT),
            style = SYTextSize.syFontSizeXL(FontWeight.Normal).copy(color = colorTextPrimary),
        )
    }
}

@Composable
fun EventListView(selectedDate: LocalDate, vm: EventListVM, navController: NavHostController) {
    // With Unit as the key, this runs each time EventListView enters composition. The
    // didInitialFetch flag lives on the VM and is set only when refresh reports no error, so a
    // failed first fetch is retried the next time the screen appears.
    LaunchedEffect(key1 = Unit, block = {
        if (!vm.didInitialFetch) {
            vm.refresh { err ->
                if (err == null) {
                    vm.didInitialFetch = true
                }
            }
        }
    })

    MainView(selectedDate, vm, navController)
}

@Composable
private fun MainView(date: LocalDate, vm: EventListVM, navController: NavHostController) {
    // This is recomputed on every recomposition of MainView, so the list follows changes in the
    // VM's state.
    val filteredEvents = vm.filteredCollection(date)
    // This is combined with the ItemStart anchor set on the column below. The list opens with the
    // start of the first item offset 90 from the centre.
    val state = rememberScalingLazyListState(
        initialCenterItemIndex = 0,
        initialCenterItemScrollOffset = 90
    )
    // Both values are remembered so they survive recomposition. The Scaffold draws the vignette
    // only while showVignette is true.
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember {
        mutableStateOf(true)
    }

    // The indicator state is rebuilt from fetchInProgress on each recomposition. A manual pull
    // ignores any error and never touches didInitialFetch.
    SwipeRefresh(
        state = rememberSwipeRefreshState(vm.fetchInProgress.value),
        onRefresh = { vm.refresh { } }
    ) {
        Scaffold(
            vignette = {
                if (showVignette.value) {
                    Vignette(vignettePosition = vignetteState.value)
                }
            },
            positionIndicator = {
                PositionIndicator(scalingLazyListState = state, modifier = Modifier)
            },
            timeText = { TimeText() }
        ) {
            ScalingLazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(
                    start = 10.dp,
                    top = 25.dp,
                    end = 10.dp,
                    bottom = 10.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                anchorType = ScalingLazyListAnchorType.ItemStart
            ) {
                if (filteredEvents.isNotEmpty()) {
                    // There is one lazy item per date section. A section's cards sit in a plain
                    // Column, so the whole section scrolls and scales as one unit.
                    items(filteredEvents.size) { idx ->
                        val sectionAndEvents = filteredEvents[idx]
                        Column(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth(1f)
                        ) {
                            DateSection(collection = sectionAndEvents)

                            // Each card opens the route "event/" followed by the event's id, with
                            // a 5dp gap after every card.
                            sectionAndEvents.eventVMs.forEach { event ->
                                EventCardSummary(vm = event, onClick = {
                                    navController.navigate("event/${event.event?.id}")
                                })
                                Spacer(modifier = Modifier.height(5.dp))
                            }
                        }
                    }
                } else {
                    item {
                        // The month appears both as a localized name and as a number without
                        // padding. For example, month 3 and day 5 read as "3 5" before the year.
                        Text(
                            "There are no events in ${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} after ${date.month.value} ${date.dayOfMonth} ${date.year}",
                            textAlign = TextAlign.Center,
                            style = SYTextStyle.syTextStyleTimestamp()
                        )
                    }
                }
            }
        }
    }
}
