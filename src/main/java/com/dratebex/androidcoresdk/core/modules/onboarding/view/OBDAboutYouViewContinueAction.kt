/*
 * Handles the About You continue action as a callable object. Taps are ignored unless the form
 * state is valid and the clicked state is false. Third-party logins, and flows that already hold a
 * signup token, go to OBDAboutYouViewConfirmUser. A plain signup with an empty token navigates to
 * the "optionalEmail" route instead.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class OBDAboutYouViewContinueAction(
    private val vm: SignupViewModel,
    private val navController: NavHostController,
    private val isFormValidState: MutableState<Boolean>,
    private val isButtonClickedState: MutableState<Boolean>,
    private val confirmErrorState: MutableState<Error?>,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // A set clicked state blocks repeat taps while an earlier continue is still pending.
        if (!isFormValid(isFormValidState) ||
            isButtonClicked(isButtonClickedState)
        ) {
            return
        }

        if (vm.isThirdPartyLogin) {
            confirmUser(vm, isButtonClickedState, confirmErrorState, onDone, isFormValidState)
        } else {
            if (vm.signupToken.isEmpty()) {
                navController.navigate("optionalEmail")
            } else {
                confirmUser(vm, isButtonClickedState, confirmErrorState, onDone, isFormValidState)
            }
        }
    }
}

/**
 * Both helpers just read the state's current value.
 */
private fun isFormValid(state: MutableState<Boolean>) = state.value

private fun isButtonClicked(state: MutableState<Boolean>) = state.value

/**
 * The constructor takes the error state before the clicked state, the reverse of this helper's
 * parameter order, so swapping them would mix up the two states.
 */
private fun confirmUser(vm: SignupViewModel, isButtonClicked: MutableState<Boolean>, confirmError: MutableState<Error?>, onDone: () -> Unit, isFormValid: MutableState<Boolean>) =
    OBDAboutYouViewConfirmUser(vm, confirmError, isButtonClicked, isFormValid, onDone)
