/*
 * Shows the cover-image change screen in account settings: a top bar titled "Change Image" with no
 * bar actions, then the image view bound to the cover-image view model that vm holds.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.ChangeCoverImageDestination(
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
    // When changeCoverImageVM is null, only the top bar is drawn and the screen body stays empty.
    vm.changeCoverImageVM?.let {
        ChangeCoverImageView(it)
    }
}
