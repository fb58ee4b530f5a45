/*
 * Renders the calendar agenda screen for a Wear OS watch with Compose. AgendaView looks up the
 * calendar module through the shared module manager. It shows a message box when the module or its
 * view model is missing, or while a fetch is running. Otherwise it hands the view model to
 * MainView. MainView starts the first event load and wraps a scaling list in swipe-to-refresh. The
 * list holds a title row, then either an empty-state message or one EventCard per upcoming event,
 * and finally two navigation chips. EventCard draws a date header through DateSection only for
 * events the view model reports as not sharing a date with the previous one.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.agenda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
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
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYEventUtil
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import java.time.format.TextStyle
import java.util.Locale
import kotlin.text.slice

@Composable
fun AgendaView(navController: NavHostController) {
    // The module is found by its string name. The safe cast yields null both when no module is
    // registered under that name and when it has another type.
    val module = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule
    // The elvis covers both a null module and a null view model. Returning the result of
    // MessageBox ends this composable after the message is shown.
    val agendaVM = module?.agendaVM ?: return MessageBox("Calendar module not found")

    // While a fetch is in progress, only the localized loading message is shown in place of the
    // list.
    if (agendaVM.fetchInProgress) MessageBox(stringResource(R.string.common_loading_label))
    else {
        // The early return above has already handled a null module or view model, so these
        // assertions rely on both still being set.
        MainView(module!!.agendaVM!!, navController)
    }

}

@Composable
private fun MainView(model: AgendaViewModel, navController: NavHostController) {
    // Starts with the first item, the title row, as the centre item, shifted by the given scroll
    // offset.
    val listState = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 90)
    // Remembered so the vignette position survives recomposition. The Scaffold reads it to draw
    // the vignette.
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember { mutableStateOf(true) }

    // Loads the events once, on the first launch of the agenda
    LaunchedEffect(model.initialLaunch) {
        // The flag lives on the view model, not in remembered state, so the load runs once per
        // view model instance even if this screen is left and composed again. Setting the flag
        // changes the effect key and relaunches the effect, but this guard then skips the load.
        if (!model.initialLaunch) {
            model.loadEvents()
            model.initialLaunch = true
        }
    }

    // The refresh indicator follows model.listRefreshing. A pull calls loadEvents directly,
    // bypassing the initial-launch flag.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = model.listRefreshing),
        onRefresh = { model.loadEvents() }) {
        Scaffold(
            vignette = {
                if (showVignette.value) {
                    Vignette(vignettePosition = vignetteState.value)
                }
            },
            positionIndicator = {
                PositionIndicator(scalingLazyListState = listState, modifier = Modifier)
            },
            timeText = { TimeText() }
        ) {
            val hSpace = 10.dp
            // The top padding is 25dp, but the bottom reuses the 10dp horizontal value.
            val vSpace = 25.dp
            ScalingLazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = hSpace, top = vSpace, end = hSpace, bottom = hSpace
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                item {

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(50.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = "Team Manager",
                            style = SYTextSize.syFontSizeMedium(FontWeight.Bold).copy(
                                color = syColor.syMineShaft
                            ).fixedScale()
                        )
                    }

                }

                // With no upcoming events, one placeholder item replaces the event cards. The
                // chips below are added in both cases.
                if (model.upcomingEvents.isEmpty()) {
                    item {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.padding(top = 30.dp)
                        ) {
                            Text(
                                style = SYTextSize.syFontSizeLarge(FontWeight.Bold).copy(
                                    color = syColor.syWhite
                                ),
                                text = "No upcoming event"
                            )
                            Text(
                                style = SYTextSize.syFontSizeXS(FontWeight.Normal).copy(
                                    color = syColor.syMineShaft
                                ).fixedScale(),
                                text = "Event details will appear here"
                            )
                        }
                    }
                } else {
                    // Items are built by index into upcomingEvents. A card gets a date header only
                    // when sameDateEventWithPrevious is false. For example, if the view model
                    // reports the second of three events as sharing the first's date, headers
                    // appear on the first and third cards only. The !! on the id means the click
                    // expects a non-null event id.
                    items(model.upcomingEvents.count()) { itemIndex ->
                        model.upcomingEvents[itemIndex].also { currentEvent ->
                            EventCard(currentEvent, displayDateSection = !model.sameDateEventWithPrevious(
                                    currentEvent
                                ), onClick = {
                                    navController.navigate("event/${currentEvent.id!!}")
                                })

                        }
                    }
                }
                // This chip opens the full event list route.
                item {
                    Chip(
                        label = {
                            Text(stringResource(R.string.nav_link_plan))
                        },
                        onClick = {
                            navController.navigate("agenda/allevent")

                        },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(5.dp),
                        colors = ChipDefaults.primaryChipColors(),
                    )
                }
                // This chip opens the event creation route.
                item {
                    Chip(
                        label = {
                            Text(stringResource(R.string.new_event_label))
                        },
                        onClick = {
                            navController.navigate("event/create")
                        },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(5.dp),
                        colors = ChipDefaults.primaryChipColors(),
                    )
                }


            }
        }
    }
}

@Composable
private fun EventCard(event: Event, displayDateSection: Boolean, onClick: () -> Unit) {

    // The whole card, including any date header, is one click target without a ripple.
    Column(
        modifier = Modifier
            .padding(5.dp)
            .clickableWithoutRipple(onClick = {
                onClick()
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 10dp spacer separates a new day group from the card before it, so it is added only
        // together with the header.
        if (displayDateSection) {
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            //Section Date
            DateSection(event)
        }
        // The modifier order matters. Clipping to the rounded shape comes before the white
        // background, so the background gets rounded corners. The padding comes after the
        // background, so the inset falls inside the white area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    shape = RoundedCornerShape(10.dp)
                    clip = true
                }
                .background(color = syColor.syWhite)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Section Title
            Text(
                text = event.title ?: "Unknown title", style = SYTextSize.syFontSizeLarge(FontWeight.Bold).copy(
                    color = syColor.syMineShaft
                )
            )
            //Section TeamName/Event Type
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // An event with no team name is labelled with the localized personal label.
                Text(
                    text = event.teamName ?: stringResource(R.string.event_personal_label),
                    style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(
                        color = syColor.syShuttleGray
                    )
                )
                // Only events whose type is exactly "game" get the badge. The weighted spacer
                // fills the leftover width and pushes the badge to the row's right end.
                if (event.type == "game") {
                    Spacer(modifier = Modifier.weight(1f, true))
                    Box(
                        modifier = Modifier
                            .width(50.dp)
                            .background(syColor.syPunch, RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.event_type_game),
                            modifier = Modifier.padding(3.dp),
                            style = SYTextSize.syFontSizeSmall(FontWeight.Normal).copy(
                                color = syColor.syWhite
                            ).fixedScale()
                        )
                    }

                }
            }
            //Section Time
            Spacer(modifier = Modifier.height(5.dp))
            // The start and end text comes from SYEventUtil, so its format is decided there, not
            // here.
            Text(
                text = SYEventUtil.eventStartEndString(event), style = SYTextSize.syFontSizeXS(FontWeight.Normal).copy(
                    color = syColor.syShuttleGray
                )
            )


        }
    }
}

@Composable
private fun DateSection(event: Event) {
    // These start empty so the header still renders, with blank text, when startDate is null or
    // does not parse.
    var dayOfWeek = ""
    var month = ""
    var day = ""

    // The UTC start string is parsed into a date. Its weekday, month and day-of-month fields fill
    // the header, with names taken from the device's default locale.
    event.startDate?.let { SYMoment.dateFromUTCString(it) }?.also { date ->
        dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        month = date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // The month is cut to its first three characters because slice(0..2) is an inclusive
        // range. For example, "September" becomes "Sep", while a name of three characters or
        // fewer, such as "May", is kept whole.
        if (month.length > 3) {
            month = month.slice(0..2)
        }
        day = date.dayOfMonth.toString()

    }
    Row(
        modifier = Modifier.padding(bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the full weekday name, for example "Monday", in the accent colour.
        Text(
            text = dayOfWeek, style = SYTextSize.syFontSizeMedium(FontWeight.Bold).copy(
                color = syColor.syPunch
            )
        )
        Spacer(Modifier.width(4.dp))
        // Joins the short month and the day, for example "Sep 5". If parsing failed, this is just
        // a single space.
        Text(
            text = "$month $day", style = SYTextSize.syFontSizeLarge(FontWeight.Normal).copy(
                color = syColor.syWhite
            )
        )
    }
}
