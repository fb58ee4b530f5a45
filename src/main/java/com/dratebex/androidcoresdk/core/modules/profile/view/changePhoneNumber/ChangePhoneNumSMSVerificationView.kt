/*
 * Renders the SMS code step of a phone number change as a scrolling column driven by
 * ChangePhoneNumViewModel. On first composition it starts the resend countdown and records a
 * screen view. The code field and the label read view model state, so they redraw as that state
 * changes. The Resend button is enabled only while resendSMSinSeconds is zero, which is also when
 * ResendLabel switches to its action colour.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changePhoneNumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.launch

@Composable
fun ChangePhoneNumSMSVerificationView(vm: ChangePhoneNumViewModel){

    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // The Unit key runs this block once per entry into composition, so countdown ticks that
    // recompose the screen do not call startSMSResendTimer again.
    LaunchedEffect(Unit){
        vm.startSMSResendTimer()
        SYTrack.shared.trackScreen("changePhoneNumber3", null)
    }

    LazyColumn(
        contentPadding = PaddingValues(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier
            .fillMaxSize(),
        state = listState
    ) {


        item {
            Column (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                SYTextField(vm.phoneVerificationTokenField, onValueChange = { }, modifier = Modifier.fillMaxWidth())
                ResendLabel(vm)
            }
        }

        item {
            SYButton(modifier = Modifier.fillMaxWidth(),
                "Resend",
                onClick = {
                    vm.viewModelScope.launch {
                        vm.resendSMSVerificationCode()
                    }
                },
                enabled = vm.resendSMSinSeconds == 0
            )
        }


    }
}

@Composable
private fun ResendLabel(model: ChangePhoneNumViewModel) {
    // At 42 seconds left this shows "Didn't get a code? Resend in 42" in the secondary colour. At
    // 0 it drops the number and uses the action colour.
    Text(
        text = if (model.resendSMSinSeconds == 0) "Didn't get a code? Resend"
               else "Didn't get a code? Resend in " + model.resendSMSinSeconds,
        style = SYTextStyle.syTextStylePlainTextLink(),
        color = if (model.resendSMSinSeconds == 0) MaterialTheme.customColorScheme.text.action
                 else MaterialTheme.customColorScheme.text.secondary
    )
}
