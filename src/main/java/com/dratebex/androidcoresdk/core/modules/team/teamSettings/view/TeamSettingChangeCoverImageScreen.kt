package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import h5.L_2
import h5.u_2

import w0.q_2

class TeamSettingChangeCoverImageScreen(
    private val teamSettingNavController: L_2,
    private val vm: TeamSettingsViewModel
) {
    @Composable
    operator fun invoke(scope: q_2, entry: u_2) {
        // Same title as the profile image screen, so both screens read "Change Image".
        NavigationService.shared.customTopAppBar(
            null, true, true,
            title = "Change Image",
            navController = teamSettingNavController
        )
        // When changeCoverImageVM is null, only the top bar renders.
        vm.changeCoverImageVM?.let { safeContent ->
            com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageView(safeContent)
        }
    }
}
