/*
 * Shows one scrolling screen with an input field for the new phone number and a notice about SMS
 * verification. The field's text, validation status and status message live in the view model's
 * newPhoneField, so the view reads and resets that shared state rather than keeping its own. A
 * screen view is recorded once when the screen enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.fixedScale
import androidx.compose.material.Text

@Composable
fun ChangePhoneNumNewPhoneNumView(
    vm: ChangePhoneNumViewModel
) {
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0,
        initialFirstVisibleItemScrollOffset = 0
    )

    // The Unit key never changes, so the tracking call runs once per entry into composition and
    // not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        SYTrack.shared.trackScreen("changePhoneNumber2", null)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // All content sits in a single item, so the list only scrolls when this column is taller
        // than the screen.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Editing the number clears any previous validation result
                SYTextField(vm.newPhoneField, {
                    // Checking first skips writing the state when it is already NotValidated, so
                    // keystrokes after a reset do not touch it again.
                    if (vm.newPhoneField.validationStatus.value != SYTextFieldValidationStatus.NotValidated) {
                        vm.newPhoneField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
                        // Clearing the message together with the status keeps an old error text
                        // from showing beside an unvalidated number.
                        vm.newPhoneField.statusMessage.value = ""
                    }
                }, modifier = Modifier.fillMaxWidth())
                Text(text = "By continuing, an SMS will be sent to verify your number. Message & data rates may apply.", style = SYTextStyle.syTextStyleTimestamp().fixedScale())
            }
        }
    }
}
