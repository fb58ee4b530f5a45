/*
 * Renders a scrollable list for choosing which calendars the pro calendar shows. It has one row
 * for the current user's personal calendar, then one row for each team id in the view model, each
 * team looked up in the shared cache. Each row takes its starting checkbox state from the view
 * model's selectedTeamIds, reports changes through toggleTeam, and keeps its own checkbox state. A
 * screen view is tracked on entry, and feature usage is recorded when the view leaves composition.
 */
package com.dratebex.dratebex.modules.procalendar.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.primaryBlack
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel

@Composable
fun ProCalendarFilterView(calendarVM: ProCalendarViewModel) {
    val currentUser = Session.shared.currentUser

    // Analytics
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the view enters composition, not on every
        // recomposition.
        SYTrack.shared.trackScreen("calendarFilterOptions", null)
    }

    DisposableEffect(Unit) {
        onDispose {
            // Runs when the view leaves composition, so usage is logged whether or not any row was
            // toggled.
            SYTrack.shared.trackFeatureUsage("pro_calendar", "pro_calendar_filter_used", null)
        }
    }

    // Turns membership in selectedTeamIds into a checkbox state; it is only read as the starting
    // value of a row's state.
    fun getCheckboxStatus(model: ProCalendarViewModel, id: String): SYCheckboxStatus {
        return if (model.selectedTeamIds.contains(id)) {
            SYCheckboxStatus.Selected
        } else {
            SYCheckboxStatus.NotSelected
        }
    }

    @Composable
    fun ItemRow(model: ProCalendarViewModel, user: User? = null, team: Team? = null, modifier: Modifier = Modifier) {
        // The personal row has no team, so it uses "-1" as its id and toggles that id in the same
        // set as the team ids.
        val id = team?.id ?: "-1"
        // remember keeps this starting value across recompositions, so later changes to
        // selectedTeamIds are not re-read here; after that, only this row's own handlers change
        // it.
        val isSelected = remember { mutableStateOf(getCheckboxStatus(model, id)) }

        val backgroundColor = if (user != null) {
            MaterialTheme.customColorScheme.component.calendar.defaultEventChipBackground
        } else {
            // A team's color string is parsed into a Compose color. A team with no color, and the
            // personal row, use the default event chip background.
            team?.calendarColor?.let { Color(AndroidColor.parseColor(it)) } ?: MaterialTheme.customColorScheme.component.calendar.defaultEventChipBackground
        }

        // Toggles the id in the view model first, then flips the local state so the checkbox
        // redraws. The status argument is ignored.
        val onCheckChange: (SYCheckboxStatus) -> Unit = {
            model.toggleTeam(id)
            if (isSelected.value == SYCheckboxStatus.Selected) {
                isSelected.value = SYCheckboxStatus.NotSelected
            } else {
                isSelected.value = SYCheckboxStatus.Selected
            }
        }

        // The whole padded row is the tap target, with no ripple; the caller's modifier is applied
        // after the padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier
                .clickableWithoutRipple { onCheckChange(isSelected.value)
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .then(modifier)
        ) {
            // Calendar color strip
            Column(
                modifier = Modifier
                    .background(
                        backgroundColor,
                        RoundedCornerShape(10.dp)
                    )
                    .width(4.dp)
                    .fillMaxHeight()
                    .height(40.dp)
            ) {
            }

            // Team image and name take precedence over the user's. If neither gives a name, the
            // avatar text falls back to "Unknown".
            AvatarView(
                SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type45,
                    imageUrl = team?.profileImageUrl?.value ?: user?.profileImageUrl?.value,
                    text = team?.name?.value ?: user?.fullName ?: "Unknown"
                )
            )

            // The personal row shows a fixed label rather than the user's name.
            Text(
                text = if (user != null) {
                    "Personal Calendar"
                } else {
                    team?.name?.value ?: "Unknown"
                },
                color = MaterialTheme.primaryBlack,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SYTextStyle.syTextStyleBodyText()
            )

            // Receives the same state holder that a row tap flips; this callback itself only
            // toggles the id in the view model.
            SYCheckBox(
                status = isSelected,
                onCheckChanged = {
                    model.toggleTeam(id)
                }
            )
        }
    }

    // The personal row always comes first, followed by the teams in allTeamIds order.
    LazyColumn {
        item {
            ItemRow(calendarVM, currentUser)
        }

        // A team id with no cached team produces no row.
        items(calendarVM.allTeamIds) { teamId ->
            SYCache.shared.getTeam(teamId)?.let { team -> ItemRow(calendarVM, team = team) }
        }
    }
}
