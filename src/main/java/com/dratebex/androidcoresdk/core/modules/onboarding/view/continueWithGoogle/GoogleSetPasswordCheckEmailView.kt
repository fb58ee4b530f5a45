/*
 * Shows a screen telling the user to visit a link sent to the email address held in the view
 * model, with a button that asks for the email again. The public composable watches
 * vm.gotoUpdatePasswordView and navigates to "gmail/update" once it becomes true. It also owns the
 * alert title and message states and passes them down to the resend path. That path launches a
 * coroutine on the view model's scope, calls sendResetPasswordRequestViaEmail, fills both states
 * from the result and opens a shared alert. A custom vertical arrangement spaces the list items
 * and pushes spare height above the resend button.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view.continueWithGoogle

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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword.ResetPasswordViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import kotlinx.coroutines.launch

@Composable
fun GoogleSetPasswordCheckEmailView(
    vm : ResetPasswordViewModel,
    navController: NavController
){
    // Held with remember so the values survive recomposition; the resend coroutine writes them and
    // then reads them back to build the alert.
    val alertTitle = remember { mutableStateOf("") }
    val alertMessage = remember { mutableStateOf("") }

    // Move on to the update-password screen once the view model allows it
    LaunchedEffect(key1 = vm.gotoUpdatePasswordView) {
        // The effect also runs on first composition and on every change of the flag, so navigation
        // happens only when the flag is true.
        if (vm.gotoUpdatePasswordView){
            navController.navigate("gmail/update")
        }
    }

    GoogleSetPasswordCheckEmailViewBody(vm, alertTitle, alertMessage)
}
@Composable
private fun GoogleSetPasswordCheckEmailViewBody(
    model : ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>
){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list is capped at the onboarding maximum width but no narrower than 300dp, and it
        // fills the height so the arrangement below has spare space to hand out.
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
                .fillMaxSize(fraction = 1.0f)
                .padding(horizontal = 20.dp),
            verticalArrangement = CheckEmailResendAtBottomArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { Spacer(modifier = Modifier.height(20.dp)) }

            item { GoogleSetPasswordCheckEmailViewHeader() }

            item { GoogleSetPasswordCheckEmailViewEmailField(model) }

            item { GoogleSetPasswordCheckEmailViewDescription() }

            item { Spacer(modifier = Modifier.weight(1F)) }

            item { GoogleSetPasswordCheckEmailViewResendButton(model, alertTitle, alertMessage) }

            item { Spacer(modifier = Modifier.height(20.dp)) }
        }
    }
}

// Items are 48dp apart; space left over when the list fits goes above the resend button.
private val CheckEmailResendAtBottomArrangement = object : Arrangement.Vertical {
    // The 48dp gap also sits between the spacer items, so the real gaps are the spacer heights
    // plus 48dp.
    override val spacing = 48.dp
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        val gap = spacing.roundToPx()
        // Spare height is whatever the items and gaps leave unused; it is clamped at zero so
        // content taller than the list is never shifted upward. Example at density 1: totalSize
        // 1000, items summing to 500, seven items, so 6 × 48 = 288 px of gaps and extra = 212.
        val extra = (totalSize - sizes.sum() - gap * (sizes.size - 1)).coerceAtLeast(0)
        var pos = 0
        // The spare height is added before the second-to-last item, which is the resend button in
        // this seven-item list, so the button and the trailing 20dp spacer sit at the bottom. With
        // fewer than two items no index matches and nothing moves.
        sizes.forEachIndexed { index, size ->
            if (index == sizes.size - 2) pos += extra
            outPositions[index] = pos
            pos += size + gap
        }
    }
}

@Composable
private fun GoogleSetPasswordCheckEmailViewHeader(){
    Column(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.email_verify_icon),
            contentDescription = "Email-Verify-Icon",
            modifier = Modifier.size(102.dp)
        )
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = "Check Your Email",
            modifier = Modifier.wrapContentSize(Alignment.Center),
            style = SYTextStyle.syTextStyleScreenHeadline()
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Visit the link sent to:",
            style = SYTextStyle.syTextStyleBodyHeadline()
        )
    }
}

@Composable
private fun GoogleSetPasswordCheckEmailViewEmailField(model: ResetPasswordViewModel){
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .border(1.dp, syColor.syMystic, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows whatever text is currently in the view model's email input field, centred inside a
        // rounded 1dp border.
        Text(
            text = model.emailIDField.inputText.value.text,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleEmailFieldLabel()
        )
    }
}

@Composable
private fun GoogleSetPasswordCheckEmailViewDescription(){
    // The text is centred and padded 10dp on each side within the list width.
    Text(
        text = "If you haven't received an email, please check your junk/spam folder or click the button below.",
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .padding(horizontal = 10.dp),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStyleEmailFieldLabel(18, FontWeight.W100, syColor.syMineShaft)
    )
}

@Composable
private fun GoogleSetPasswordCheckEmailViewResendButton(
    model : ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>
){
    Button(
        onClick = {
            GoogleSetPasswordCheckEmailViewRequestResendEmail(model, alertTitle, alertMessage)
        },
        modifier = Modifier.fillMaxWidth(fraction = 1.0F)
    ) {
        Text(text =  "Re-Send Email")
    }
}
/**
 * This is a plain function, not a composable, so it can be called from the click lambda; the work
 * runs in viewModelScope and is cancelled only when the view model is cleared.
 */
private fun GoogleSetPasswordCheckEmailViewRequestResendEmail(
    model : ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>
){
    model.viewModelScope.launch {
        // A null result is treated as success. Any returned value is treated as an error, and its
        // message is shown as text, which becomes "null" if the message is missing.
        val requestEmail = model.sendResetPasswordRequestViaEmail()

        if (requestEmail == null){
            alertTitle.value = "Success"
            alertMessage.value = "Request has been sent!"
        } else {
            alertTitle.value = "Error"
            alertMessage.value = requestEmail.message.toString()
        }
        // The alert is opened only after both states are set, so it shows this request's outcome;
        // its OK button closes it through the same shared service.
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = alertTitle.value,
                message = alertMessage.value,
                primaryButtonLabel = "OK",
                primaryButtonHandler = { AlertViewService.shared.close() }
            )
        )

    }
}
