/*
 * Shows the onboarding step where a new user enters a team access code, may pick a team role, and
 * then goes on or skips. OBDTeamCodeView works out whether the form is valid from the view model's
 * code and role fields, looks up any preset signup code once, and passes shared state to the body.
 * The body lays out the title, the code field, the role selector and the skip link. Typing
 * reformats the code and, at nine characters, passes it to findTeamBySignupCode. The Next button,
 * the Enter key and the skip link all route through navController to "player", "name" or "signup".
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.TeamCodeFormatter
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

@Composable
fun OBDTeamCodeView(vm: SignupViewModel, navController: NavHostController) {
    // Both flags are kept across recompositions and passed down, so the handlers below can toggle
    // or reset them.
    val gotoNextScreen = remember { mutableStateOf(false) }
    val skipToNext = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // The form is valid only when the code field is Validated and, for team-type codes, a role is
    // filled in. For example, a Validated code with isAccessCodeTeamType false passes with an
    // empty role, while a team-type code with an empty role does not.
    val isFormValid = (
        vm.accessCodeField.validationStatus.value == SYTextFieldValidationStatus.Validated
        &&
        ( vm.teamMemberRoleField.inputText.value.text.isNotEmpty() || !vm.isAccessCodeTeamType )
    )

    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition. A preset teamSignupCode is looked up before the screen view is tracked.
    LaunchedEffect(Unit) {
        vm.teamSignupCode?.let { vm.findTeamBySignupCode(code = it) }
        SYTrack.shared.trackScreen("signupTeamCodeEntry", null)
    }

    OBDTeamCodeViewBody(
        isFormValid = isFormValid,
        model = vm,
        navController = navController,
        gotoNextScreen = gotoNextScreen,
        focusManager = focusManager,
        skipToNext = skipToNext
    )

}

@Composable
private fun OBDTeamCodeViewBody(
    isFormValid: Boolean,
    model: SignupViewModel,
    navController: NavHostController,
    gotoNextScreen: MutableState<Boolean>,
    focusManager: FocusManager,
    skipToNext: MutableState<Boolean>
) {
    // The Next button lives in the bottom bar and is enabled only by isFormValid.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            SYFixedBottomButton(
                text = "Next",
                enabled = isFormValid,
                onClick = { OBDTeamCodeViewOnClickNext(model = model, navController = navController, gotoNextScreen = gotoNextScreen) },
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            reverseLayout = false,
            contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding())
        ) {
            item {
                OBDTeamCodeViewTitle()
            }

            item {
                OBDTeamCodeViewInputField(
                    model = model,
                    focusManager = focusManager,
                    skipToNext = skipToNext,
                    gotoNextScreen = gotoNextScreen,
                    isFormValid = isFormValid,
                    navController = navController
                )
            }

            // The role selector appears under the same condition that makes the role required in
            // isFormValid, so a team-type code always offers a way to satisfy it.
            if ( model.accessCodeField.validationStatus.value == SYTextFieldValidationStatus.Validated && model.isAccessCodeTeamType ) {
                item {
                    OBDTeamCodeViewTeamRoleSelector( model = model )
                }
            }

            item {
                // The item is always present but stays empty once the code is Validated, which
                // hides the skip link after a good code.
                if ( model.accessCodeField.validationStatus.value != SYTextFieldValidationStatus.Validated ) {
                    OBDTeamCodeViewSkipLabel(
                        model = model,
                        navController = navController,
                        skipToNext = skipToNext
                    )
                }
            }
        }
    }
}

@Composable
private fun OBDTeamCodeViewInputField(
    model: SignupViewModel,
    focusManager: FocusManager,
    skipToNext: MutableState<Boolean>,
    gotoNextScreen: MutableState<Boolean>,
    isFormValid: Boolean,
    navController: NavHostController,
) {
    // Enter is checked against isFormValid here because it does not go through the bottom button's
    // enabled state.
    SYTextField(
        model.accessCodeField,
        onValueChange = {
            OBDTeamCodeViewInputFieldOnInputCodeChange(
                model = model,
                focusManager = focusManager,
                skipToNext = skipToNext,
                gotoNextScreen = gotoNextScreen,
            )
        },
        modifier = Modifier
            .fillMaxWidth(),
        onEnterEvent = {
            if (isFormValid) {
                OBDTeamCodeViewOnClickNext(model = model, navController = navController, gotoNextScreen = gotoNextScreen)
            }
        }
    )
}

private fun OBDTeamCodeViewInputFieldOnInputCodeChange(
    model: SignupViewModel,
    focusManager: FocusManager,
    skipToNext: MutableState<Boolean>,
    gotoNextScreen: MutableState<Boolean>
) {
    // The formatter's output is written back into the same field before the length check, so the
    // count below measures the formatted text, not the raw keystrokes.
    val updatedValue = TeamCodeFormatter.shared.update(model.accessCodeField.inputText.value.text)
    SYAnnotatedString.updateTextFieldValue(model.accessCodeField.inputText, updatedValue)
    // Only a formatted length of exactly nine triggers a lookup. Dashes are stripped first, so a
    // nine-character value containing one dash is sent as eight characters.
    if ( model.accessCodeField.inputText.value.text.count() == 9 ) {
        val code = model.accessCodeField.inputText.value.text.replace("-", "")
        // The lookup runs in viewModelScope, so it is not tied to this composable. Focus is
        // cleared only when a team comes back and the code is team type, which moves the user
        // toward the role selector.
        model.viewModelScope.launch {
            val team = model.findTeamBySignupCode(code = code)
            if ( team != null && model.isAccessCodeTeamType ) {
                focusManager.clearFocus()
            }
        }
    } else {
        // Any other length, shorter or longer, undoes validation and clears the chosen role. This
        // keeps a role from an earlier code from carrying over to a new one, and it resets both
        // flags.
        model.accessCodeField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
        SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "")
        skipToNext.value = false
        gotoNextScreen.value = false
    }
}

@Composable
internal fun OBDTeamCodeViewSkipLabel(
    model: SignupViewModel,
    navController: NavHostController,
    skipToNext: MutableState<Boolean>
) {
    Text(
        style = SYTextStyle.syTextStylePlainTextLinkXL(),
        text = "No, I don't have a code",
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(horizontal = 10.dp)
            .clickableWithoutRipple {
                // The code and its validation are cleared before navigating. Third-party logins go
                // to "name" and all other logins go to "signup", so the skip route matches Next
                // without the "Family" case.
                skipToNext.value = !skipToNext.value
                SYAnnotatedString.updateTextFieldValue(model.accessCodeField.inputText, "")
                model.accessCodeField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                if ( model.isThirdPartyLogin ) {
                    navController.navigate("name")
                    return@clickableWithoutRipple
                }
                navController.navigate("signup")
            }
    )
}

@Composable
internal fun OBDTeamCodeViewTeamRoleSelector(
    model: SignupViewModel,
) {
    // onValueChange does nothing, so the role can only change through the action sheet that opens
    // when the field is tapped.
    SYTextField(
        conf = model.teamMemberRoleField,
        onValueChange = { },
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                OBDTeamCodeViewTeamRoleSelectorActionSheetActive(model = model)
            }
    )
}

private fun OBDTeamCodeViewTeamRoleSelectorActionSheetActive(
    model: SignupViewModel
) {
    // Each of the three buttons writes its fixed label into the role field and closes the topmost
    // sheet. OBDTeamCodeViewOnClickNext compares that text against "Family", so renaming a label
    // changes routing.
    val buttons = arrayListOf<SYActionButton>()
    buttons.add(
        SYActionButton(
            menuLabel = "Coach",
            action = {
                SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Coach")
                BottomSheetService.shared.closeLastSheet()
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Player",
            action = {
                SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Player")
                BottomSheetService.shared.closeLastSheet()
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Family",
            action = {
                SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Family")
                BottomSheetService.shared.closeLastSheet()
            }
        )
    )

    // Dismissing the sheet without a choice also closes the last sheet and leaves the role field
    // unchanged.
    BottomSheetService.shared.show(
        SYBottomSheetConfiguration(
            titleText = "Choose Role",
            buttons = buttons,
            enableBottomButton = true,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )
    )
}

@Composable
internal fun OBDTeamCodeViewTitle() {
    // The title text comes from a string resource, unlike the hard-coded labels elsewhere in this
    // file.
    Text(
        style = SYTextStyle.syTextStyleSizeSXL(color = syColor.syPunch),
        text = stringResource(R.string.team_join_accesscodequestion),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    )
}

private fun OBDTeamCodeViewOnClickNext(
    model: SignupViewModel,
    navController: NavHostController,
    gotoNextScreen: MutableState<Boolean>,
) {
    // The flag is toggled rather than set, so calling this twice returns it to its earlier value.
    gotoNextScreen.value = !gotoNextScreen.value
    // The check is an exact string match. "Family" always goes to "player", whatever the login
    // type. Any other role, including an empty one from a non-team code, goes to "name" for
    // third-party logins and to "signup" otherwise.
    if ( model.teamMemberRoleField.inputText.value.text == "Family" ) {
        navController.navigate("player")
        return
    } else {
        if ( model.isThirdPartyLogin ) {
            navController.navigate("name")
            return
        }
        navController.navigate("signup")
        return
    }
}
