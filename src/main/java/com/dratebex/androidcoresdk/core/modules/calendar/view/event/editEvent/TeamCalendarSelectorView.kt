/*
 * Wear OS screen for picking which calendar an event belongs to: the personal calendar or one of
 * the teams the view model fetches. TeamCalendarSelectorView asks the view model for teams once,
 * shows a loading message while the fetch runs, then shows a scrolling list inside a swipe-refresh
 * wrapper and a Wear Scaffold. Tapping the personal row reports null through complete, tapping a
 * team row reports that team, and the cancel chip calls onCancel. The two cell composables build
 * one tappable row each, choosing an avatar from the session user's or the team's profile images.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.compose.foundation.lazy.rememberLazyListState
import com.dratebex.androidcoresdk.component.SYLabel
import android.net.Uri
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * TeamCalendarSelectorView - A view for selecting the team calendar
 */

@Composable
fun TeamCalendarSelectorView(
    vm: TeamCalendarSelectorViewModel,
    onCancel: () -> Unit,
    complete: (Team?) -> Unit
) {

    // Shared by the LazyColumn and the PositionIndicator, so the scroll indicator follows the same
    // list position.
    val listState = rememberLazyListState()

    // Held in remember so the vignette settings survive recomposition; they start shown, covering
    // top and bottom.
    val showVignette = remember { mutableStateOf(true) }
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }

    // Fetch list of calendar teams on appear
    if (!vm.didInitialFetch()) {
        // This runs during composition, so the didInitialFetch check is what stops each
        // recomposition from starting the request again.
        vm.getCalendarTeams()
    }

    val handleRefresh: () -> Unit = {}

    // While a fetch is running, a centred loading message on black replaces the whole list,
    // including the cancel chip.
    if (vm.fetchingInProgress) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MessageBox(stringResource(R.string.common_loading_label))
        }
    } else {
        // The refresh spinner is driven by vm.listRefreshing; a pull gesture runs handleRefresh.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = handleRefresh
        ) {
            // Arguments are positional: the modifier, then the vignette slot, then the position
            // indicator slot.
            Scaffold(
                Modifier,
                {
                    if (showVignette.value) {
                        Vignette(vignetteState.value)
                    }
                },
                { PositionIndicator(listState, Modifier) },
                timeText = { TimeText() },
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The content padding keeps the first and last items 40 dp from the top
                        // and bottom edges and 30 dp from the sides.
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(start = 30.dp, top = 40.dp, end = 30.dp, bottom = 40.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Personal calendar and team calendars are only offered to a signed-in user
                            if (Session.shared.currentUser != null) {
                                // The personal row always comes first, and null passed to complete
                                // is how the caller learns the personal calendar was chosen.
                                item {
                                    Spacer(modifier = Modifier.height(10.dp))
                                    myCalendarCell { complete(null) }
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                                // Adds one item per fetched team, in list order. With an empty
                                // list, only the personal row appears above the cancel chip.
                                for (team in vm.fetchedTeams) {
                                    item {
                                        Spacer(modifier = Modifier.height(5.dp))
                                        teamCalendarCell(team) { complete(team) }
                                    }
                                }
                            }
                            // errorMessage is a flag, so the shown text is fixed. It appears below
                            // any calendar rows, whether or not a user is signed in.
                            if (vm.errorMessage) {
                                item { Text(text = "Something went wrong", style = SYTextStyle.syTextStyleInvalidMessage()) }
                            }
                            item { Spacer(Modifier.height(5.dp)) }
                            item {
                                // Arguments are positional: the label, the click handler, the
                                // modifier, no secondary label and no icon, then the colors.
                                Chip({ SYLabel(text = stringResource(R.string.text_cancelbtn)) }, { onCancel() }, Modifier.height(45.dp), null, null, ChipDefaults.primaryChipColors())
                            }
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun myCalendarCell(complete: () -> Unit) {
    // The clip rounds the corners of the row's background, and the click covers the whole box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .clickableWithoutRipple { complete() }
    ) {
        Row(
            modifier = Modifier
                .background(syColor.syMineShaft)
                .padding(5.dp)
                .height(40.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val currentUser = Session.shared.currentUser
            // If the session has no user, the row is drawn empty but still calls complete when
            // tapped.
            if (currentUser != null) {
                // The default avatar appears when profileImageUrl or its value is null. Otherwise
                // the first entry of profileImages supplies the URL, and a null viewUrl leaves the
                // row with no avatar at all.
                if (currentUser.profileImageUrl?.value == null) {
                    AvatarViewDefault(25.dp)
                } else {
                    val viewUrl = currentUser.profileImages.first().viewUrl
                    if (viewUrl != null) {
                        AvatarView(Uri.parse(viewUrl), 25.dp)
                    }
                }

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = "Personal Calendar",
                    overflow = TextOverflow.Ellipsis,
                    style = SYTextStyle.syTextStyleBodyText(syColor.syWhite)
                )
            }
        }
    }
}

@Composable
fun teamCalendarCell(team: Team, complete: (Team) -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .clickableWithoutRipple { complete(team) }
    ) {
        Row(
            modifier = Modifier
                .background(syColor.syMineShaft)
                .padding(5.dp)
                .height(40.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default avatar appears only for a non-null, empty list. A null list goes to the
            // else branch, where the safe calls give a null viewUrl, so no avatar is drawn. A list
            // with one image whose viewUrl is set shows that image.
            if (team.profileImages?.isEmpty() == true) {
                AvatarViewDefault(25.dp)
            } else {
                val viewUrl = team.profileImages?.first()?.viewUrl
                if (viewUrl != null) {
                    AvatarView(Uri.parse(viewUrl), 25.dp)
                }
            }


            Spacer(modifier = Modifier.width(5.dp))

            // The text has no line limit here, so the ellipsis depends on the row's fixed 40 dp
            // height and full width.
            Text(
                text = team.name.toString(),
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleBodyText(syColor.syWhite)
            )
        }
    }
}
