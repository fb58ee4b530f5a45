/*
 * Shows the post-signup screen that asks the user to confirm their email, and lets them request
 * the verification email again. The public entry composable logs one screen view, remembers two
 * alert strings and hands them with the view model to the body. The body stacks a header, the
 * address box, help text and a resend button in a lazy column. Pressing the button launches a
 * coroutine that awaits sendVerificationEmailAgain and fills the two strings with success or error
 * text. It then opens a shared alert built from those strings, whose OK button closes it.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import kotlinx.coroutines.launch

@Composable
fun OBDCheckYourEmailView(vm: SignupViewModel, navController: NavController) {
    // These strings survive recomposition because of remember, but nothing on screen renders them.
    // Only requestResendEmail writes them, and it reads them straight back to build the alert.
    val alertTitle = remember { mutableStateOf("") }
    val alertMessage = remember { mutableStateOf("") }

    // The Unit key runs this effect once when the screen enters composition, not on every
    // recomposition, so each visit logs a single screen view.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("checkYourEmailScreen", null)
    }
    OBDCheckYourEmailViewBody(vm, alertTitle, alertMessage)
}

@Composable
private fun OBDCheckYourEmailViewBody(model: SignupViewModel, alertTitle: MutableState<String>, alertMessage: MutableState<String>) {
    Column(modifier = Modifier
        .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // widthIn narrows the constraints to between 300 dp and the onboarding maximum before
        // fillMaxSize applies. On wide screens the list therefore stops at that maximum, and the
        // outer Column centers it.
        LazyColumn(modifier = Modifier
            .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
            .fillMaxSize()
            .padding(20.dp, 0.dp),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
            item {
                OBDCheckYourEmailViewHeader()
            }
            item {
                OBDCheckYourEmailViewEmailField(model)
            }
            item {
                OBDCheckYourEmailViewDescription()
            }
            item {
                Spacer(modifier = Modifier
                    .weight(1f))
            }
            item {
                OBDCheckYourEmailViewResendButton(model, alertTitle, alertMessage)
            }
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
private fun OBDCheckYourEmailViewHeader() {
    Column(modifier = Modifier
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.email_verify_icon),
            contentDescription = "Email-Verify-Icon",
            modifier = Modifier.size(102.dp))
        Spacer(modifier = Modifier.height(48.dp))
        Text(text = "Check Your Email", modifier = Modifier
            .wrapContentSize(Alignment.Center), style = SYTextStyle.syTextStyleScreenHeadline())
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "Visit the link sent to:", style = SYTextStyle.syTextStyleBodyHeadline())
    }
}

@Composable
private fun OBDCheckYourEmailViewDescription() {
    Text(text = "If you haven't received an email, please check your junk/spam folder or click the button below.",
        modifier = Modifier.wrapContentSize(Alignment.Center).padding(horizontal = 10.dp),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStyleEmailFieldLabel(18, FontWeight.Normal, syColor.syMineShaft))
}

@Composable
private fun OBDCheckYourEmailViewEmailField(model: SignupViewModel) {
    // A zero-width space before "@" lets long addresses wrap there
    val email = model.emailIDField.inputText.value.text.replace("@", "\u200B@")
    // The border comes before padding, so the 20 dp horizontal and 12 dp vertical inset sits
    // inside the rounded outline.
    Column(modifier = Modifier
        .fillMaxWidth()
        .border(width = 1.dp, color = syColor.syMystic, shape = RoundedCornerShape(10.dp))
        .padding(20.dp, 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = email, textAlign = TextAlign.Center, style = SYTextStyle.syTextStyleEmailFieldLabel())
    }
}

@Composable
private fun OBDCheckYourEmailViewResendButton(model: SignupViewModel, alertTitle: MutableState<String>, alertMessage: MutableState<String>) {
    // The click handler returns as soon as requestResendEmail has launched its coroutine, so the
    // UI never waits on the network call.
    Button(onClick = { requestResendEmail(model, alertTitle, alertMessage) },
        colors = ButtonDefaults.buttonColors(contentColor = syColor.syBlue),
        content = {
            Text(text = "Resend", modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
                style = SYTextStyle.syTextStyleLabel(
                    color = syColor.syWhite).copy(
                    textAlign = TextAlign.Center))
        })
}

private fun requestResendEmail(model: SignupViewModel, alertTitle: MutableState<String>, alertMessage: MutableState<String>) {
    // viewModelScope belongs to the view model, so the request keeps running if this screen leaves
    // composition. It is cancelled only when the view model is cleared.
    model.viewModelScope.launch {
        // The call suspends until the request finishes and returns null on success or an Error
        // describing the failure.
        val error: Error? = model.sendVerificationEmailAgain()
        if (error == null) {
            alertTitle.value = "Success"
            alertMessage.value = "Request has been sent!"
        } else {
            alertTitle.value = "Error"
            // Because message is nullable, an Error without a message shows the text "null" in the
            // alert.
            alertMessage.value = error.message.toString()
        }

        // The configuration reads the values written just above, so the alert always reflects the
        // result of this attempt.
        val configuration = SYAlertViewConfiguration(title = alertTitle.value,
            message = alertMessage.value,
            primaryButtonLabel = "OK",
            primaryButtonHandler = {
                AlertViewService.shared.close()
            })

        // The OK handler closes the same shared service instance that opens the alert here.
        AlertViewService.shared.open(configuration)
    }
}
