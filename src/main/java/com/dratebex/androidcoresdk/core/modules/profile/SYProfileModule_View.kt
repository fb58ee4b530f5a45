/*
 * Extension functions that present a profile from SYProfileModule, one as a bottom sheet and one
 * as a composable screen. profileView repeats the steps of the "profile/{ownerId}" route: it gets
 * the view model, hides the bottom bar, sets a centred top bar with a back button and the owner's
 * name, and then draws AsyncProfileView.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.modules.profile.view.AsyncProfileView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import java.util.ArrayList

fun SYProfileModule.profilePopUpView(userId: String , navController: NavHostController) {
    getProfileViewModel(userId , navController)

    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            titleText = "TODO",
            customView = {  },
            buttons = ArrayList(),
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )
    )
}

/**
 * This must be called from a composable context, because it composes AsyncProfileView directly.
 */
@Composable
fun SYProfileModule.profileView(userId: String, appState: MyAppStateViewModel, navController: NavHostController): Any {
    val profileViewModel = getProfileViewModel(userId , navController)

    appState.hideBottomBar()
    NavigationService.shared.customTopAppBar(
        appBarActions = ProfileBarActions(vm = profileViewModel, navController = navController),
        centerAligned = true,
        showBackButton = true,
        title = profileViewModel.owner.ownerNameState.value ?: ""
    )
    AsyncProfileView(navController, false, vm = profileViewModel, showCloseButton = false) {}
    // The function composes the screen as a side effect, and the returned value carries no data.
    return Unit
}
