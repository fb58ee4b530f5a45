/*
 * Shows a searchable list of calendars to choose from: a "Personal Calendar" row for the signed-in
 * user, then one row per team from the view model. The search text is kept in local Compose state.
 * Each edit is also passed to vm.search, and any non-empty query makes the screen read
 * vm.filteredTeams instead of vm.teams. On first composition it sets up the bottom-sheet top bar
 * and calls vm.onAppear to start loading. Row taps are not handled here; they go back to the
 * caller through onSelectTeam or onSelectPersonalCalendar.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendarList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendarList.CalendarListViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.dividerColor
import com.dratebex.androidcoresdk.theme.textColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun CalendarList(vm: CalendarListViewModel, onSelectTeam: (team: Team) -> Unit, onSelectPersonalCalendar: () -> Unit) {
    val searchString = remember { mutableStateOf("") }
    var searchValue by searchString
    // Any non-empty query switches the source, even a single space. For example, "" shows vm.teams
    // and "a" shows vm.filteredTeams.
    val list = when (searchValue.count() > 0) {
        true -> vm.filteredTeams
        false -> vm.teams
    }

    val shouldIncludePersonalCalendar =
        when (searchValue.count() > 0) {
            // The personal row stays only while the lowercased query is a substring of "personal
            // calendar". For example, "Cal" becomes "cal" and is kept, while "team" hides it.
            true -> "personal calendar".contains(searchValue.lowercase())
            false -> true
        }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recompositions caused by typing.
    LaunchedEffect(Unit) {
        NavigationService.shared.customBottomSheetTopBar(
            false,
            true,
            backButtonAction = { BottomSheetService.shared.closeLastSheet() },
            title = "Calendar",
            null
        )
        vm.onAppear()
    }

    val listState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onClear only empties the local text and does not call vm.search. The empty query alone
        // switches the list back to vm.teams, so filteredTeams is no longer read.
        SYSearchBar(
            searchString = searchValue,
            placeholder = "Search by name",
            onValueChange = {
                searchValue = it
                vm.search(searchValue)
            },
            onClear = {
                searchValue = ""
            }
        )

        // The loading text replaces the list only while nothing has been fetched yet. A fetch that
        // runs while teams are already present keeps showing the list.
        if (vm.fetchingInProgress && vm.teams.isEmpty()) {
            Text(text = "Loading...", color = MaterialTheme.textColor)
        } else {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                if (shouldIncludePersonalCalendar) {
                    // The personal row and its divider share one lazy item, so they appear or
                    // disappear together.
                    item {
                        PersonalCalendarItem { onSelectPersonalCalendar() }
                        Divider(color = MaterialTheme.dividerColor)
                    }
                }

                items(list) { team ->
                    TeamCalendarItem(team) {
                        onSelectTeam(it)
                    }
                    Divider(color = MaterialTheme.dividerColor)
                }
            }
        }
    }
}

@Composable
fun PersonalCalendarItem(onSelectPersonalCalendar: () -> Unit) {
    // With no signed-in user, both the avatar image and its text are null, but the row still
    // renders with the fixed label.
    val currentUser = Session.shared.currentUser
    val imageUrl = currentUser?.profileImageUrl?.value
    val nameValue = currentUser?.fullName

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickableWithoutRipple {
                onSelectPersonalCalendar()
            }
            .padding(20.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type40, imageUrl = imageUrl, text = nameValue))

        Text(text = "Personal Calendar", color = MaterialTheme.textColor, style = SYTextStyle.syTextStyleBodyText())
    }
}

@Composable
fun TeamCalendarItem(team: Team, onSelectTeam: (team: Team) -> Unit) {
    // Both values are read through .value here, so the row shows whatever they hold when it
    // composes.
    val imageUrl = team.profileImageUrl.value
    val nameValue = team.name.value

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickableWithoutRipple {
                onSelectTeam(team)
            }
            .padding(20.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type40, imageUrl = imageUrl, text = nameValue))

        Text(text = nameValue, color = MaterialTheme.textColor, style = SYTextStyle.syTextStyleBodyText())
    }
}
