/*
 * Runs the forgot-password flow as a nested navigation graph whose four routes share one
 * ResetPasswordViewModel and one NavController created here. Only the reset screen's back action
 * and the update screen's completion leave the wizard, through onCancel and complete.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

@Composable
fun ForgotPasswordWizard(resetPasswordVM : ResetPasswordViewModel,
                         onCancel: () -> Unit,
                         complete: () -> Unit
    ) {
    // Remembered so the back stack survives recomposition; it belongs to this wizard only and is
    // handed to the first three screens.
    val navController = rememberNavController()

    // The outer start route "home" names the nested graph, whose own start destination is "reset",
    // so the wizard opens on the reset screen.
    NavHost(navController, "home") { navigation("reset", "home") {
        syNavGraphComposable("reset") {
            // Back here exits the wizard through onCancel instead of popping, as reset is the
            // first route.
            NavigationService.shared.customBottomSheetTopBar(showCloseButton = false, showBackButton = true, backButtonAction = {
                onCancel()
            }, title = "", customBarButtons = null)
            ForgotPasswordIDView(vm = resetPasswordVM, navController = navController)
        }
        syNavGraphComposable("verify/phone") {
            NavigationService.shared.customBottomSheetTopBar(showCloseButton = true, showBackButton = false, backButtonAction = {
                navController.navigateUp()
            }, title = "", customBarButtons = null)
            FPPhoneVerifyView(vm = resetPasswordVM, navController = navController)
        }
        syNavGraphComposable("verify/email") {
            NavigationService.shared.customBottomSheetTopBar(showCloseButton = true, showBackButton = false, backButtonAction = {
                navController.navigateUp()
            }, title = "", customBarButtons = null)
            FPCheckYourEmailView(resetPasswordVM, navController)
        }
        syNavGraphComposable("update") {
            NavigationService.shared.customBottomSheetTopBar(showCloseButton = true, showBackButton = false, backButtonAction = {
                navController.navigateUp()
            }, title = "", customBarButtons = null)
            // Completion calls complete without navigating, leaving dismissal to the caller.
            FPUpdatePasswordView(vm = resetPasswordVM, onUpdatePassword = {
                complete()
            })
        }
    } }
}
