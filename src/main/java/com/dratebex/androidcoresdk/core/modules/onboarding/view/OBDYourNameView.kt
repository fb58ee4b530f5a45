/*
 * Shows the signup step that asks for a first and last name and then moves to the "about" route.
 * Both fields live on the shared SignupViewModel, and every edit recomputes a single validity
 * flag. That flag is true only while both names are non-empty, and it gates the Next button and
 * the Enter key on the last-name field. Either path calls onClickSubmit, which sets goToNextScreen
 * and then navigates. The screen is also reported to SYTrack once, when it enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.navigation.NavController

@Composable
fun OBDYourNameView(vm: SignupViewModel, navController: NavController) {
    // The two requesters are remembered so they survive recomposition. The second one is passed as
    // the first field's focusNext, so leaving the first-name field moves focus to the last-name
    // field.
    val (firstFocus, secondFocus) = remember { FocusRequester.createRefs() }
    // This flag is shared by the bottom button's enabled state and the last-name field's Enter
    // handler. Only checkFormValidity writes it.
    var canGoToNext = remember { mutableStateOf(false) }
    val goToNextScreen = remember { mutableStateOf(false) }
    val context = MaterialTheme.colorScheme.background
    val StUILayout = Variables.stUILayout

    // Keying on Unit runs this once per entry into composition. The check runs straight away, so
    // names already held by the view model's fields enable Next without a keystroke.
    LaunchedEffect(Unit) {
        checkFormValidity(vm, canGoToNext)
        SYTrack.shared.trackScreen("signupSetName", null)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = context,
        bottomBar = {
            SYFixedBottomButton(
                text = "Next",
                enabled = canGoToNext.value,
            ) {
                onClickSubmit(navController, goToNextScreen)
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .widthIn(
                    min = 300.dp,
                    max = StUILayout.onboardingViewMaxWidth
                )
                .fillMaxSize()
                .padding(
                    start = 20.dp, end = 20.dp
                ),
            contentPadding = PaddingValues(top = 0.dp, bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { Title() }

            item {
                NameFields(
                    vm,
                    firstFocus,
                    secondFocus,
                    canGoToNext,
                    navController,
                    goToNextScreen
                )
            }
        }
    }
}

@Composable
private fun Title() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 10.dp
            ),
        text = "Your name",
        style = SYTextStyle.syTextStyleScreenHeadline()
    )
}

/**
 * This does no validation itself. Callers must only reach it while the form is valid: the button
 * through its enabled flag, and the keyboard through the check in the last-name field's Enter
 * handler.
 */
internal fun onClickSubmit(navController: NavController, goToNextScreen: MutableState<Boolean>) {
    goToNextScreen.value = true
    navController.navigate("about")
}

@Composable
private fun NameFields(
    model: SignupViewModel,
    firstNameFocusRequester: FocusRequester,
    lastNameFocusRequester: FocusRequester,
    canGoToNext: MutableState<Boolean>,
    navController: NavController,
    goToNextScreen: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.End
    ) {
        // First name
        SYTextField(
            model.firstnameField,
            onValueChange = { checkFormValidity(model, canGoToNext = canGoToNext) },
            focusRequester = firstNameFocusRequester,
            focusNext = lastNameFocusRequester,
            modifier = Modifier.fillMaxWidth()
        )

        // Last name
        SYTextField(
            model.lastnameField,
            onValueChange = { checkFormValidity(model, canGoToNext = canGoToNext) },
            focusRequester = lastNameFocusRequester,
            modifier = Modifier.fillMaxWidth(),
            onEnterEvent = {
                if (canGoToNext.value) {
                    // When either name is empty, Enter does nothing and the user stays on this
                    // screen.
                    onClickSubmit(navController, goToNextScreen)
                }
            }
        )

    }
}

/**
 * Both texts must be non-empty, and whitespace counts as text. For example, "Ann" with "" gives
 * false, while "Ann" with " " gives true.
 */
private fun checkFormValidity(vm: SignupViewModel, canGoToNext: MutableState<Boolean>) {
    canGoToNext.value = vm.firstnameField.inputText.value.text.isNotEmpty() &&
            vm.lastnameField.inputText.value.text.isNotEmpty()
}
