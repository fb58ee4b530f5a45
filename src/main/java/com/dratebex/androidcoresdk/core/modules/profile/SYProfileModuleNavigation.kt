/*
 * Builds a nested navigation graph, routed as "profileModule", that opens on the "account"
 * settings screen and also holds a per-owner profile page and two image-change screens, one for
 * the profile image and one for the cover. Each destination resolves its data while it composes.
 * The profile and settings screens look up the module in SYModuleManager by name. The two image
 * screens take a ProfileOwner from SYCache and ask it for its view model. Every lookup returns
 * early on failure, so nothing is drawn for that destination.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.profile.view.AsyncProfileView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageView
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.settings.AccountSettingsView
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

class SYProfileModuleNavigation : CustomNavigationProvider {
    var theModule: SYProfileModule? = null


    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // Because the start destination is "account", navigating to "profileModule" opens account
        // settings; the other screens are reached only by their own route strings.
        builder.navigation(startDestination = "account" , route = "profileModule") {
            // The owner id comes from the route path, so "profile/42" yields "42"; if the argument
            // is missing, the block returns before anything is composed.
            syNavGraphComposable("profile/{ownerId}") { navBackStackEntry ->
                val ownerId = navBackStackEntry.arguments?.getString("ownerId") ?: return@syNavGraphComposable
                // The module is found by its name string, and the safe cast gives null when no
                // module has that name or when it is of another type.
                val theModule = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule?
                if (theModule == null) return@syNavGraphComposable
                // This asks the module for the view model of this owner, bound to this controller;
                // the top bar and view below both use it.
                val profileViewModel = theModule.getProfileViewModel(ownerId , controller)

                // The profile screen hides the bottom bar before it sets its own top bar.
                appStateVM.hideBottomBar()
                NavigationService.shared.customTopAppBar(
                    appBarActions = ProfileBarActions(vm = profileViewModel, navController = controller),
                    centerAligned = true,
                    showBackButton = true,
                    title = profileViewModel.owner.ownerNameState.value ?: ""
                )
                AsyncProfileView(controller, false, vm = profileViewModel, showCloseButton = false) {}
            }
            syNavGraphComposable("profile/{ownerId}/image") { navBackStackEntry ->
                val ownerId = navBackStackEntry.arguments?.getString("ownerId") ?: return@syNavGraphComposable
                // The image screens resolve the owner through SYCache rather than the module, so
                // an owner id that is not in the cache leaves the screen empty.
                val profileOwner: ProfileOwner = SYCache.shared.getProfileOwner(ownerId) ?: return@syNavGraphComposable
                // If the owner returns no view model for this controller, the screen is also left
                // empty.
                val profileVM = profileOwner.getProfileViewModel(controller) ?: return@syNavGraphComposable

                // The change-image view model wraps the owner's profile view model, so it works on
                // the same profile data.
                val changeImageVM = ChangeProfileImageViewModel(profileVM)
                NavigationService.shared.customTopAppBar(
                    appBarActions = null,
                    title = "Change Image",
                    centerAligned = true,
                    showBackButton = true,
                    navController = controller
                )
                ChangeProfileImageView(vm = changeImageVM)
            }
            // The cover route follows the same steps as the image route, with the cover view model
            // and view and the same "Change Image" title.
            syNavGraphComposable("profile/{ownerId}/cover") { navBackStackEntry ->
                val ownerId = navBackStackEntry.arguments?.getString("ownerId") ?: return@syNavGraphComposable
                val profileOwner: ProfileOwner = SYCache.shared.getProfileOwner(ownerId) ?: return@syNavGraphComposable
                val profileVM = profileOwner.getProfileViewModel(controller) ?: return@syNavGraphComposable

                val changeImageVM = ChangeCoverImageViewModel(profileVM)
                NavigationService.shared.customTopAppBar(
                    appBarActions = null,
                    title = "Change Image",
                    centerAligned = true,
                    showBackButton = true,
                    navController = controller
                )
                ChangeCoverImageView(vm = changeImageVM)
            }
            syNavGraphComposable("account") {
                // The bottom bar is hidden before the module lookup, so it stays hidden even when
                // that lookup fails and nothing else is shown.
                appStateVM.hideBottomBar()

                val module = SYModuleManager.shared.findModule("SYProfileModule") as? SYProfileModule?
                    ?: return@syNavGraphComposable

                // The settings view model comes from the module for this controller and is passed
                // to the view together with the app state and the controller.
                val settingsVM = module.getProfileSettingsViewModel(controller)
                AccountSettingsView(vm = settingsVM, appState = appStateVM, navController = controller)
            }
        }
    }
}
