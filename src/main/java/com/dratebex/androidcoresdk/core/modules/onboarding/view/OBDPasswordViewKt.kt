/*
 * Shows the onboarding password step: a title, a rule line and two password fields in a lazy list,
 * with a fixed Save button below. Each edit in either field calls verifyPassword. It reads both
 * texts from the view model, writes validation status and messages back to the field configs, and
 * sets nextButtonActive. Both the Save button and the Enter key on the confirmation field go
 * through onClickSubmit, which navigates to the "name" route. On a mismatch the list scrolls to
 * the fields, and two screen names are tracked once when the view enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import kotlinx.coroutines.launch
import androidx.navigation.NavController

/**
 * The local functions below capture this composable's remembered state and the view model's field
 * configs, so they must stay inside it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OBDPasswordView(
    vm: SignupViewModel,
    navController: NavController
) {
    // The LazyColumn and scrollToBottom share this state, so the scroll moves the list that is on
    // screen.
    val listState = rememberLazyListState()
    // The list scrolls in the composition's scope: its animation needs the frame clock there.
    val scope = rememberCoroutineScope()

    // Remembered so the same two requesters survive recomposition; through them the first field
    // hands focus to the second.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    //whether the next button is enabled
    var nextButtonActive by remember { mutableStateOf(false) }
    //state for opening next screen
    var goToNextScreen by remember { mutableStateOf(false) }

    //logic for next button
    fun onClickSubmit() {
        goToNextScreen = !goToNextScreen
        // This function does not check nextButtonActive itself; the Enter handler checks it before
        // calling.
        navController.navigate("name")
    }

    suspend fun scrollToBottom() {
        // Index 2 is the PasswordFields item (Title is 0, Instruction is 1), so this animates the
        // fields to the top of the list.
        listState.animateScrollToItem(
            index = 2
        )
    }

    fun verifyPassword() {
        // Starts disabled so that only the matching branch below can turn the button on.
        nextButtonActive = false
        val fst = vm.passwordField.inputText.value.text
        val snd = vm.passwordVerifyField.inputText.value.text
        // The password's length error appears only once the confirmation has text. For example,
        // password "abc" with an empty confirmation shows nothing, but with confirmation "a" it
        // shows the error.
        if (snd.count() > 0 && fst.count() < 6) {
            vm.apply {
                passwordField.validationStatus.value =
                    SYTextFieldValidationStatus.Invalidated
            }
            vm.apply {
                passwordField.statusMessage.value =
                    "PASSWORD MUST BE AT LEAST 6 CHARACTERS"
            }
        } else {
            vm.apply {
                passwordField.validationStatus.value =
                    SYTextFieldValidationStatus.NotValidated
            }
            vm.apply {
                passwordField.statusMessage.value =
                    ""
            }

        }
        // Enabling needs equality and at least 6 characters. Equal strings mean the password is
        // also at least 6, so the block above has already cleared its error. Returning here skips
        // the mismatch handling.
        if (snd.count() >= 6 && fst == snd) {
            vm.apply {
                passwordVerifyField.validationStatus.value =
                    SYTextFieldValidationStatus.NotValidated
            }
            vm.apply {
                passwordVerifyField.statusMessage.value =
                    ""
            }
            nextButtonActive = true
            return
        } else if (fst.startsWith(snd) && snd.count() <= fst.count()) {
            // A confirmation that is a prefix of the password, e.g. "abc" against "abcdef",
            // counts as still being typed, so the mismatch message is cleared. Equal passwords
            // shorter than 6 characters also reach this branch and show no mismatch.
            vm.apply {

                // An empty confirmation also lands here, since every string starts with the empty
                // string, so clearing the second field removes its error.
                passwordVerifyField.validationStatus.value =
                    SYTextFieldValidationStatus.NotValidated
            }
            vm.apply {
                passwordVerifyField.statusMessage.value =
                    ""
            }
        }else {
            vm.apply {

                // Reached when the confirmation diverges from the password or is longer than it,
                // e.g. "abd" or "abcdefg" against "abcdef".
                passwordVerifyField.validationStatus.value =
                    SYTextFieldValidationStatus.Invalidated
            }
            vm.apply {
                passwordVerifyField.statusMessage.value =
                    "PASSWORD DO NOT MATCH"
            }
            // scrollToBottom suspends for the animation, so it runs in a coroutine from the
            // remembered scope rather than inside this plain callback.
            scope.launch {
                scrollToBottom()
            }
        }
        nextButtonActive = false
    }

    //Title
    @Composable
    fun Title() {
        Text(
            text = "Create password",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            style = SYTextStyle.syTextStyleSizeSXL(color = syColor.syPunch)
        )
    }

    //Instruction about minimum password length
    @Composable
    fun Instruction() {
        Text(
            text = "Password must be at least 6 characters",
            modifier = Modifier.padding(
                horizontal = 10.dp
            ),
            style = SYTextStyle.syTextStyleSystemText(
                size = 15,
                weight = FontWeight.Normal,
                color = syColor.syMineShaft
            )
        )
    }

    //logic of comparing two password fileds
    @Composable
    fun PasswordFields() {
        // The typed text is ignored; verifyPassword reads both values from the view model configs
        // instead.
        val onAction: (String) -> Unit = { txt ->
            verifyPassword()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            SYTextField(
                conf = vm.passwordField,
                onValueChange = onAction,
                focusRequester = firstFocus,
                focusNext = secondFocus,
                modifier = Modifier
                    .fillMaxWidth(),
            )
            SYTextField(
                conf = vm.passwordVerifyField,
                onValueChange = onAction,
                focusRequester = secondFocus,
                modifier = Modifier
                    .fillMaxWidth(),
                onEnterEvent = {
                    if (nextButtonActive) {
                        // Enter submits only if the last verification enabled the button.
                        onClickSubmit()
                    }
                }
            )
        }
    }

    @Composable
    fun Body() {
        val backgroundColor = MaterialTheme.colorScheme.background

        // The Scaffold's padding becomes the list's content padding, so the fields are not hidden
        // behind the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                SYFixedBottomButton(
                    "Save",
                    nextButtonActive
                ) {
                    // A tap on Save takes the same submit path as the Enter key.
                    onClickSubmit()
                }
            },
            containerColor = backgroundColor
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .widthIn(300.dp, Variables.stUILayout.onboardingViewMaxWidth)
                    .fillMaxHeight()
                    .padding(20.dp),
                state = listState,
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    Title()
                }
                item {
                    Instruction()
                }
                item {
                    PasswordFields()
                }
            }

        }
    }

    // Keyed on Unit, each effect runs once when the view enters composition and not on
    // recomposition; the two effects log this screen under two separate names.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("createPassword", null)
    }
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("OnboardingSetPasswordScreen", null)
    }

    Body()
}
