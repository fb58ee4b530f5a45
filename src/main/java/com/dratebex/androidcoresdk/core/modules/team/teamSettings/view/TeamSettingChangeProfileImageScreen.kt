/*
 * Composes the change-profile-image screen for team settings: a titled top app bar, then the
 * profile image editor when the view model supplies one.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun profileImageRoute(
    teamSettingNavController: NavHostController,
    vm: TeamSettingsViewModel
) {
        NavigationService.shared.customTopAppBar(
            null, true, true,
            title = "Change Image",
            navController = teamSettingNavController
        )
        // When changeProfileImageVM is null, only the app bar is drawn; the title matches the
        // cover image route.
        vm.changeProfileImageVM?.let { safeContent ->
            com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageView(safeContent)
        }
    }
