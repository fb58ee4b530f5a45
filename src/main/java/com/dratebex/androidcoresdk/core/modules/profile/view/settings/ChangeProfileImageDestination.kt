/*
 * Shows the profile-image change screen in account settings: a top bar titled "Change Image" with
 * no bar actions, then the image view bound to vm's profile-image view model.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.ChangeProfileImageDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    NavigationService.shared.customTopAppBar(
        null,
        true,
        true,
        title = "Change Image",
        navController = accountSettingNavController,
    )
    // If changeProfileImageVM is null, only the top bar appears and the body is left blank.
    vm.changeProfileImageVM?.let {
        ChangeProfileImageView(it)
    }
}
