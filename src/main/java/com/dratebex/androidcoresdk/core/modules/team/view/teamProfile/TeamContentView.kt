/*
 * Renders the body of a team profile: on entering composition it calls vm.onAppear, then shows one
 * of five tab views chosen by selectedIndex. Every tab receives the same showCover flag, taken
 * from teamProfileVM.showCoverArea, and the same onChangeCoverVisibility callback, so the visible
 * tab can both read and report the cover area's state. Each tab helper gets its navigation
 * controller from NavigationService.shared and shows a short message instead of its container if
 * that is null. The feed, member and file tabs get the whole TeamViewModel, while the media and
 * calendar tabs get vm.mediaVM and vm.calendarVM.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarContainer
import com.dratebex.androidcoresdk.core.modules.media.view.MediaContainer
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.team.view.TeamFeedViewContainer
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamFile.TeamFileViewContainer
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.TeamMemberViewContainer
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavHostController
import androidx.navigation.NavController

@Composable
fun TeamContentView(
    teamProfileVM: TeamProfileViewModel,
    vm: TeamViewModel,
    owner: ProfileOwner,
    selectedIndex: Int,
    navController: NavController,
    onChangeCoverVisibility: (Boolean) -> Unit,
) {
    // Keyed on the team, so onAppear runs when this view enters composition and again once the
    // team has loaded (its member list is made from it). Changing selectedIndex does not run it again.
    LaunchedEffect(vm.team) {
        vm.onAppear()
    }

    // SelectedChildView is called on every recomposition, so a new selectedIndex swaps the tab
    // without waiting for the effect above.
    SelectedChildView(
        index = selectedIndex, vm = vm, showCover = teamProfileVM.showCoverArea,
        onChangeCoverVisibility = onChangeCoverVisibility
    )
}

/**
 * Indices outside 0 to 4, such as 5 or -1, fall through to a placeholder text that shows the
 * index.
 */
@Composable
private fun SelectedChildView(
    index: Int,
    vm: TeamViewModel,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    // Tab order: feed, members, media, calendar, files
    when (index) {
        0 -> TeamFeedView(vm = vm, showCover = showCover, onChangeCoverVisibility = onChangeCoverVisibility)
        1 -> memberView(vm = vm, showCover = showCover, onChangeCoverVisibility = onChangeCoverVisibility)
        2 -> teamMediaView(vm = vm, showCover = showCover, onChangeCoverVisibility = onChangeCoverVisibility)
        3 -> teamCalendarView(vm = vm, showCover = showCover, onChangeCoverVisibility = onChangeCoverVisibility)
        4 -> teamFileView(vm = vm, showCover = showCover, onChangeCoverVisibility = onChangeCoverVisibility)
        else -> {
            Text("This is the team content view for selected index: ${index}")
        }
    }
}

@Composable
private fun TeamFeedView(vm: TeamViewModel, showCover: Boolean, onChangeCoverVisibility: (Boolean) -> Unit) {
    // The elvis with run shows a message and returns from this composable when the shared
    // controller is null, so no feed container is built in that composition. The other tab helpers
    // below follow the same pattern.
    val navController = NavigationService.shared.navController ?: run {
        Text("Invalid navigation controller")
        return
    }

    TeamFeedViewContainer(
        vm = vm, navController = navController, showCover = showCover,
        onChangeCoverVisibility = onChangeCoverVisibility
    )
}

@Composable
private fun memberView(
    vm: TeamViewModel,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    val navController = NavigationService.shared.navController ?: run {
        Text("Invalid navigation controller")
        return
    }

    TeamMemberViewContainer(
        vm = vm, navController = navController, showCover = showCover,
        onChangeCoverVisibility = onChangeCoverVisibility
    )
}

@Composable
private fun teamCalendarView(
    vm: TeamViewModel,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    val navController = NavigationService.shared.navController ?: run {
        Text("Couldn't find navController to create CalendarContainer")
        return
    }
    // canEdit stays null, not false, until vm.team has loaded, and CalendarContainer receives that
    // nullable value. The calendar is scoped by vm.teamId rather than by the team object.
    CalendarContainer(
        teamId = vm.teamId, navController = navController, customCalendar = vm.calendarVM, showCover = showCover,
        onChangeCoverVisibility = onChangeCoverVisibility, canEdit = vm.team?.isAdmin
    )
}

@Composable
private fun teamFileView(vm: TeamViewModel, showCover: Boolean, onChangeCoverVisibility: (Boolean) -> Unit) {
    val navController = NavigationService.shared.navController ?: run {
        Text("Couldn't find navController to create TeamFileView")
        return
    }

    TeamFileViewContainer(
        vm = vm, navController = navController, showCover = showCover,
        onChangeCoverVisibility = onChangeCoverVisibility
    )
}

@Composable
private fun teamMediaView(
    vm: TeamViewModel,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    val navController = NavigationService.shared.navController ?: run {
        Text("Couldn't find navController to create TeamMediaView")
        return
    }

    // Comparing with true hides the floating button while vm.team is null, for example before the
    // team has loaded.
    MediaContainer(
        vm = vm.mediaVM, navController = navController, showCover = showCover,
        showFloatingButton = vm.team?.canAddMedia == true, onChangeCoverVisibility = onChangeCoverVisibility
    )
}
