/*
 * Second step of the email change flow: two text fields bound to the view model's new-email and
 * confirmation fields, with the keyboard's next action moving focus from the first to the second.
 * Below them, an error line appears whenever the view model holds an error. A screen view is
 * recorded once each time the view enters composition.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYErrorHelper

@Composable
fun ChangeEmailNewEmailView(vm: ChangeEmailViewModel) {
    // createRefs yields the two requesters, and remember keeps the same pair across recompositions
    // so the focus link between the fields stays stable.
    val (newEmailFocusRequester, confirmFocusRequester) = remember { FocusRequester.createRefs() }

    // The Unit key means the tracking call runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("changeEmail2", null)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SYTextField(vm.newEmailField, {}, modifier = Modifier.fillMaxWidth(),
            focusRequester = newEmailFocusRequester,
            focusNext = confirmFocusRequester,
        )
        SYTextField(vm.newEmailConfirmField, {}, modifier = Modifier.fillMaxWidth(),
            focusRequester = confirmFocusRequester,
        )
        vm.error?.let{
            // Error code 0 falls back to the error's own message, and any other code uses the
            // helper's message; if the chosen message is null, "Unknown error" is shown.
            val errorMessage = when (SYErrorHelper.shared.errorFrom(it).code) {
                0 -> it.message
                else -> SYErrorHelper.shared.errorFrom(it).message
            } ?: "Unknown error"
            Text(
                text = errorMessage,
                style = SYTextStyle.syTextStyleInvalidMessage(),
            )
        }
    }
}
