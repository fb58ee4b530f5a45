/*
 * Renders the first step of changing a phone number: the account's current number, a password
 * field and any error, all read from a shared ChangePhoneNumViewModel. The public composable
 * starts the phone number load and screen tracking once, then hands drawing to a private body. The
 * body reads the view model's loginMethod, passwordField and error on each recomposition, so
 * changes show only if those properties are Compose-observable state.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.SYPhoneNumberFormatter

@Composable
fun ChangePhoneNumPasswordVerifyView(vm: ChangePhoneNumViewModel) {
    // Keyed on Unit, so the phone number load and the tracking event run once when the view enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        vm.getCurrentPhoneNumber()

        SYTrack.shared.trackScreen("changePhoneNumber", null)
    }

    return ChangePhoneNumPasswordVerifyViewBody(vm)
}

@Composable
private fun ChangePhoneNumPasswordVerifyViewBody(model: ChangePhoneNumViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        ChangePhoneNumPasswordVerifyViewCurrentPhoneNumberView(model)

        SYTextField(model.passwordField, {}, modifier = Modifier.fillMaxWidth())

        // Copied into a local so the null check smart-casts it for errorFrom.
        val error = model.error
        if (error != null) {
            val currentError = SYErrorHelper.shared.errorFrom(error)
            Text(
                text = currentError.message,
                color = MaterialTheme.customColorScheme.text.error,
                style = SYTextStyle.syTextStyleInvalidMessage(),
            )
        }
    }
}

@Composable
private fun ChangePhoneNumPasswordVerifyViewCurrentPhoneNumberView(
    model: ChangePhoneNumViewModel,
) {
    val loginMethod = model.loginMethod
    // The formatter gets only the bare number with an empty dial code, because the dial code is
    // prepended separately below; with no loginMethod both parts are empty, giving a lone space.
    val formatter =
        SYPhoneNumberFormatter(phoneNumber = loginMethod?.phoneNumber ?: "", phoneNumberDialCode = "")
    val phoneNumberWithDialCode =
        "${loginMethod?.phoneNumberDialCode ?: ""} ${formatter.formattedPhoneNumber}"
    // The empty string keeps the badge Text in the layout but shows nothing when the number is
    // unverified or loginMethod is null.
    val verifiedBadgeStatus = if (loginMethod?.verified == true) "VERIFIED" else ""

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp)) {
        Text(
            text = "CURRENT PHONE NUMBER",
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleInputFieldLabel(),
        )
        Text(
            text = phoneNumberWithDialCode,
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleInputField(),
        )
        Text(
            text = verifiedBadgeStatus,
            color = MaterialTheme.customColorScheme.text.success,
            style = SYTextStyle.syTextStyleValidMessage(),
        )
        // Adds 10dp beneath the badge on top of the column's 5dp spacing.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
