package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import h5.L_2
import h5.u_2

import w0.q_2

class TeamSettingChangeProfileImageScreen(
    private val teamSettingNavController: L_2,
    private val vm: TeamSettingsViewModel
) {
    @Composable
    operator fun invoke(scope: q_2, entry: u_2) {
        NavigationService.shared.customTopAppBar(
            null, true, true,
            title = "Change Image",
            navController = teamSettingNavController
        )
        // When changeProfileImageVM is null, only the top bar is drawn and the image view is
        // skipped.
        vm.changeProfileImageVM?.let { safeContent ->
            com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageView(safeContent)
        }
    }
}
