/*
 * Shows the profile edit screen. One edit-profile view model is fetched from vm and passed both to
 * the save actions in the "Edit Your Profile" top bar and to ProfileEditView, so saving acts on
 * the same object the form edits.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.AccountSettingEditSaveBarActions
import com.dratebex.androidcoresdk.core.modules.profile.view.editProfile.ProfileEditView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

@Composable
public fun AnimatedContentScope.EditProfileDestination(
    entry: NavBackStackEntry,
    vm: AccountSettingsViewModel,
    accountSettingNavController: NavHostController
) {
    val editProfileVM = vm.getEditProfileVM()
    NavigationService.shared.customTopAppBar(
        AccountSettingEditSaveBarActions(
            editProfileVM, navController =
            accountSettingNavController
        ),
        true,
        true,
        title = "Edit Your Profile",
        navController = accountSettingNavController
    )
    // The view and the bar actions both use accountSettingNavController, which keeps their
    // navigation inside the settings graph.
    ProfileEditView(editProfileVM = editProfileVM, navController = accountSettingNavController)
}
