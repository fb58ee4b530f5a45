/*
 * Composes the change-cover-image screen for team settings: a titled top app bar, then the cover
 * image editor when the view model supplies one.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavHostController

@Composable
fun coverImageRoute(
    teamSettingNavController: NavHostController,
    vm: TeamSettingsViewModel
) {
        NavigationService.shared.customTopAppBar(
            null, true, true,
            title = "Change Image",
            navController = teamSettingNavController
        )
        // When changeCoverImageVM is null, only the app bar is drawn.
        vm.changeCoverImageVM?.let { safeContent ->
            com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageView(safeContent)
        }
    }
