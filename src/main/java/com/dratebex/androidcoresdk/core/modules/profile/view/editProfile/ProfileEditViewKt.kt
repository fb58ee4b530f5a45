/*
 * Renders the profile edit screen in Compose. On first entry it asks the view model to load the
 * user's details and records a screen view. It shows a loading label while the view model reports
 * a fetch in progress, and a scrolling form otherwise. Every field is bound to a configuration
 * object owned by the view model, and edits call back into it to recheck the form. Seven focus
 * requesters, created once, chain the keyboard's next action from first name to last name, and
 * from birthday through city, state, zip and intro, while gender is picked from a bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.editProfile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun ProfileEditView(vm: ProfileEditViewModel, navController: NavController) {
    // FocusRequester.createRefs supports destructuring into up to sixteen requesters; remember
    // keeps the same seven across recompositions so each field's focusNext keeps pointing at a
    // requester that is still attached.
    val (firstFocus, secondFocus, thirdFocus, fourthFocus, fifthFocus, sixthFocus, seventhFocus) =
        remember { FocusRequester.createRefs() }
    // Keyed on Unit, this block runs once each time the screen enters composition and not on
    // recomposition, so the fetch and the tracking event are not repeated while the user edits.
    LaunchedEffect(Unit) {
        vm.fetchUserDetail()
        SYTrack.shared.trackScreen("myProfileEdit", null)
    }
    // The requesters are created here and passed down so they outlive Body's branch switch between
    // loading and form.
    Body(vm, firstFocus, secondFocus, thirdFocus, fourthFocus, fifthFocus, sixthFocus, seventhFocus)
}

@Composable
private fun Body(vm: ProfileEditViewModel,
                 firstFocus: FocusRequester,
                 secondFocus: FocusRequester,
                 thirdFocus: FocusRequester,
                 fourthFocus: FocusRequester,
                 fifthFocus: FocusRequester,
                 sixthFocus: FocusRequester,
                 seventhFocus: FocusRequester) {
    val listState = rememberLazyListState()
    // The whole form is replaced by a centred loading label while this flag is true, so no field
    // or focus requester is attached until the fetch finishes.
    if (vm.fetchingInProgress) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(id = R.string.common_loading_label))
        }
    } else {
        // Four items hold the whole form: name, gender with birthday, location, and intro, spaced
        // 10dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only first name sets focusNext; last name has none, so the keyboard chain
                    // stops there and does not jump to the birthday field.
                    SYTextField(
                        conf = vm.firstName,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        focusRequester = firstFocus,
                        onValueChange = { vm.onFirstNameChange() },
                        focusNext = secondFocus,
                    )
                    SYTextField(
                        conf = vm.lastName,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        focusRequester = secondFocus,
                        onValueChange = { vm.onLastNameChange() },
                    )
                }
            }
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // The whole gender cell is clickable without a ripple and opens the sheet,
                    // while the field's own onValueChange ignores input.
                    Column(
                        modifier = Modifier
                            .weight(1.0f, true)
                            .clickableWithoutRipple {
                                openGenderView(vm)
                            },
                    ) {
                        SYTextField(
                            conf = vm.genderField,
                            // Gender is picked from the bottom sheet, not typed
                            onValueChange = {

                            },
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1.0f, true),
                    ) {
                        // The birthday field is checked in two ways: onValueChange passes each
                        // edit with the default flag, and the focus listener passes the current
                        // text with true only when focus is lost.
                        SYTextField(
                            conf = vm.birthdayField,
                            modifier = Modifier
                                .onFocusChanged { state ->
                                    val value = vm.birthdayField.inputText.value.text
                                    vm.onBirthdayTextChange(value, !state.isFocused)
                                    // After each focus change a Validated birthday is reset to
                                    // NotValidated, so a passing date leaves no success status;
                                    // any other status, such as one set by onBirthdayTextChange,
                                    // is kept.
                                    if (vm.birthdayField.validationStatus.value == SYTextFieldValidationStatus.Validated) {
                                        vm.birthdayField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                                    }
                                },
                            focusRequester = thirdFocus,
                            focusNext = fourthFocus,
                            onValueChange = {
                                vm.onBirthdayTextChange(it)
                            },
                        )
                    }
                }
            }
            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The location and intro fields have no handlers of their own; every edit just
                    // asks the view model to recheck the whole form.
                    SYTextField(
                        conf = vm.citytownField,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        focusRequester = fourthFocus,
                        onValueChange = { vm.checkFormValidity() },
                        focusNext = fifthFocus,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                    ) {
                        Column(
                            modifier = Modifier.weight(1.0f, true),
                        ) {
                            // State and zip share a row with weight 1 each, so with 5dp spacing
                            // each gets half of the remaining width.
                            SYTextField(
                                conf = vm.stateProvince,
                                focusRequester = fifthFocus,
                                onValueChange = { vm.checkFormValidity() },
                                focusNext = sixthFocus,
                            )
                        }
                        Column(
                            modifier = Modifier.weight(1.0f, true),
                        ) {
                            SYTextField(
                                conf = vm.zipPostalCode,
                                focusRequester = sixthFocus,
                                onValueChange = { vm.checkFormValidity() },
                                focusNext = seventhFocus,
                            )
                        }
                    }
                }
            }
            item {
                // The intro field is last in the focus chain, so it sets no focusNext, and sizeIn
                // gives it a minimum height of 400dp for multi-line text.
                SYTextField(
                    conf = vm.introField,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .sizeIn(minWidth = 300.dp, minHeight = 400.dp),
                    focusRequester = seventhFocus,
                    onValueChange = { vm.checkFormValidity() },
                )
            }
        }
    }

}

/**
 * The sheet's buttons come from vm.buildGenderMenu, so picking a gender and updating genderField
 * happen in the view model, not here.
 */
private fun openGenderView(vm: ProfileEditViewModel) {
    val sheetConfiguration = SYBottomSheetConfiguration(
        titleText = "Gender",
        buttons = vm.buildGenderMenu(),
        enableBottomButton = false,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
    )
    // The sheet is shown through the shared service, not composed into this screen, so it does not
    // depend on Body's state.
    BottomSheetService.shared.show(sheetConfiguration)
}
