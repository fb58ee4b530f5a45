/*
 * Runs a nested password-setting flow for users who continued with Google: GoogleSetPasswordView
 * hosts its own NavHost, and googleSetPasswordGraph fills it with an email entry screen, a
 * check-email screen and an update-password screen. All three screens share one
 * ResetPasswordViewModel passed in from outside, so the email typed on the first screen and its
 * validation state carry through the steps. Two navigation controllers work together: the inner
 * one created here moves between the steps, while the outer one is used to leave the flow, from
 * the first screen's back button or once the password is updated.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view.continueWithGoogle

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SYFixedBottomButton
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.FPUpdatePasswordView
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.launch

@Composable
fun GoogleSetPasswordView(vm : ResetPasswordViewModel , navController: NavHostController)
{
    val resetPasswordNavController = rememberNavController()
    // The start destination is the nested graph's route, which in turn opens at "gmail/set", so
    // the email screen is shown first.
    NavHost(resetPasswordNavController, startDestination = "google") {
        googleSetPasswordGraph(resetPasswordNavController, navController , vm)
    }
}


@Composable
fun SetPasswordView(vm: ResetPasswordViewModel , navController: NavHostController)
{
    // Let the user edit the email field on this screen
    LaunchedEffect(Unit){
        // Keyed on Unit, this runs once each time the screen enters composition rather than on
        // every recomposition.
        vm.emailIDField.readOnly.value = false
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        bottomBar = {
            SYFixedBottomButton(
                text = "Next",
                enabled = vm.isEmailValid,
                onClick = {
                    vm.viewModelScope.launch {
                        // The coroutine runs in viewModelScope, so the request belongs to the view
                        // model and not to this composable.
                        Toast.makeText(SYApplication.shared.appContext, "Requesting...", Toast.LENGTH_SHORT).show()
                        // A null result means the request succeeded.
                        val error = vm.sendResetPasswordRequestViaEmail()
                        when (error)
                        {
                            null -> {
                                // This navController is the inner controller, so the check step is
                                // pushed onto the nested stack.
                                navController.navigate("gmail/check")
                            }
                            else -> {
                                // On failure the field is marked invalid and shows the message
                                // SYErrorHelper maps from the error, and the user stays on this
                                // screen to retry.
                                vm.emailIDField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                                vm.emailIDField.statusMessage.value = SYErrorHelper.shared.errorFrom(error).message
                            }
                        }
                    }
                }
            )
        },
    ){
            paddingValues ->
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxWidth()
                .padding(20.dp),
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {

            item {
                SetPasswordViewTitle()
            }
            item {
                SetPasswordViewEmailField(vm)

            }

        }
    }
}

@Composable
private fun SetPasswordViewEmailField(model: ResetPasswordViewModel)
{
    // onValueChange recomputes isEmailValid from the field's current text on every edit, and that
    // flag enables or disables the Next button.
    SYTextField(
        conf = model.emailIDField,
        modifier = Modifier.fillMaxWidth(),
        onValueChange = {
            model.isEmailValid = SYAnnotatedString.isValidEmail(model.emailIDField.inputText.value.text)
        }
    )
}

@Composable
private fun SetPasswordViewTitle()
{
    Text(
        text = "Set password",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        style = SYTextStyle.syTextStyleScreenHeadline(),
    )
}


fun NavGraphBuilder.googleSetPasswordGraph(navController: NavHostController , parentNavController : NavHostController , vm : ResetPasswordViewModel)
{
    navigation(route = "google", startDestination = "gmail/set" ){

        syNavGraphComposable(route = "gmail/set"){
            // The back button here uses the outer controller, so leaving the first step pops the
            // whole nested flow off the parent stack.
            NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = "", navController = parentNavController)
            SetPasswordView(vm, navController)
        }

        syNavGraphComposable(route = "gmail/check"){
            // The later steps use the inner controller, so back returns to the previous step
            // within the flow.
            NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = "", navController = navController)

            GoogleSetPasswordCheckEmailView(vm, navController)
        }

        syNavGraphComposable(route = "gmail/update") {
            NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = "Create Password" , navController = navController)
            // Popping the parent controller after the update closes the entire nested host, not
            // just this step.
            FPUpdatePasswordView(vm = vm, onUpdatePassword = { parentNavController.popBackStack() })
        }
    }
}
