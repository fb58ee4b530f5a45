/*
 * Lays out the confirm step's form as a full-width column with 20 dp spacing. It shows two text
 * fields built from the view model's new-email and confirmation field settings. Below them an
 * error line appears whenever vm.error is non-null. That line shows the message SYErrorHelper
 * derives from the stored error, such as the one AddEmailConfirmBarActions saves after a failed
 * setEmail.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment

@Composable
fun AddEmailConfirmEmailView (vm: AddEmailViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {

            SYTextField(
                conf = vm.newEmailField,
                onValueChange = {

                },
                modifier = Modifier.fillMaxWidth(1f)
            )

            SYTextField(
                conf = vm.newEmailConfirmField,
                onValueChange = {

                },
                modifier = Modifier.fillMaxWidth(1f)
            )

        // The let block runs only for a non-null error, so no error row is laid out while vm.error
        // is null.
        vm.error?.let {
            Text(
                text = SYErrorHelper.shared.errorFrom(it).message.toString(),
                style = SYTextStyle.syTextStyleInvalidMessage()
            )
        }
    }
}
