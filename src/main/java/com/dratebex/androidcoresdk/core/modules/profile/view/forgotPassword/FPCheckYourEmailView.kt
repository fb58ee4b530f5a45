/*
 * Shows the "check your email" step of a password reset: a header, the address held in the view
 * model's email field, a hint about junk folders, and a resend button. The entry composable
 * records a screen view once and moves to the "update" route when the view model's
 * gotoUpdatePasswordView flag becomes true. It owns the remembered alert title and message and
 * passes them down to the resend handler. That handler runs the email request in the view model's
 * coroutine scope, fills both states from the result and then opens a modal alert through
 * AlertViewService.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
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
import com.dratebex.androidcoresdk.theme.borderColor
import com.dratebex.androidcoresdk.theme.textPrimary
import com.dratebex.androidcoresdk.theme.textSecondary
import kotlinx.coroutines.launch

@Composable
internal fun FPCheckYourEmailView(
    vm:ResetPasswordViewModel,
    navController:NavController
) {
    // These two states live across recompositions of this screen. The resend handler writes both
    // of them before it opens the alert, and it builds the alert from them.
    val alertTitle = remember { mutableStateOf("") }
    val alertMessage = remember { mutableStateOf("") }

    // With a Unit key the effect runs once each time this composable enters composition, so
    // recompositions do not track the screen again.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("checkYourEmailScreen", null)
    }

    // The effect restarts each time the flag changes but only navigates when it is true. If the
    // flag is still true when this composable enters composition again, it navigates again.
    LaunchedEffect(vm.gotoUpdatePasswordView) {
        if (vm.gotoUpdatePasswordView) {
            navController.navigate("update")
        }
    }

    FPCheckYourEmailViewBody(
        vm,
        alertTitle,
        alertMessage
    )
}

@Composable
private fun FPCheckYourEmailViewBody(
    model:ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>,
) {
    // widthIn first limits the width to between 300dp and onboardingViewMaxWidth, and fillMaxSize
    // then takes the largest width inside that range. Each item is 48dp apart from the next.
    LazyColumn(
        modifier = Modifier
            .widthIn(min = 300.dp, max = Variables.stUILayout.onboardingViewMaxWidth)
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            FPCheckYourEmailViewHeader()
        }

        item {
            FPCheckYourEmailViewEmailField(model)
        }

        item {
            FPCheckYourEmailViewDescription()
        }

        // This zero-height item still gets the 48dp spacing on both sides. The gap between the
        // description and the button is therefore 48 + 0 + 48 = 96dp.
        item {
            Spacer(Modifier.height(0.dp))
        }

        item {
            FPCheckYourEmailViewResendButton(
                model,
                alertTitle,
                alertMessage
            )
        }
    }
}

@Composable
private fun FPCheckYourEmailViewDescription(
) {
    // The size and weight are passed by position. Here 18 sets the size and FontWeight.Normal sets
    // the weight.
    val headlineStyle = SYTextStyle.syTextStyleEmailFieldLabel(
        size = 18,
        FontWeight.Normal
    )

    Text(
        "If you haven't received an email, please check your junk/spam folder or click the button below.",
        modifier = Modifier.wrapContentWidth(Alignment.Start).padding(horizontal = 10.dp),
        color = MaterialTheme.textSecondary,
        textAlign = TextAlign.Center,
        style = headlineStyle
    )
}

@Composable
private fun FPCheckYourEmailViewEmailField(
    model:ResetPasswordViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.borderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is read from the field's state during composition, so any edit to the view
        // model's email field recomposes this label.
        val emailText = model.emailIDField.inputText.value.text

        val emailStyle = SYTextStyle.syTextStyleEmailFieldLabel()

        Text(
            emailText,
            color = MaterialTheme.textPrimary,
            textAlign = TextAlign.Center,
            style = emailStyle
        )
    }
}

@Composable
private fun FPCheckYourEmailViewHeader(
) {
    val headlineStyle = SYTextStyle.syTextStyleScreenHeadline()
    val headlineContentStyle = SYTextStyle.syTextStyleBodyHeadline()

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.email_verify_icon),
            contentDescription = "Email-Verify-Icon",
            modifier = Modifier.size(102.dp)
        )

        Spacer(Modifier.height(48.dp))

        Text(
            "Check Your Email",
            modifier = Modifier.wrapContentWidth(Alignment.Start),
            color = MaterialTheme.textPrimary,
            style = headlineStyle
        )

        Spacer(Modifier.height(20.dp))

        Text(
            "Visit the link sent to:",
            color = MaterialTheme.textSecondary,
            style = headlineContentStyle
        )
    }
}

@Composable
private fun FPCheckYourEmailViewResendButton(
    model:ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>,
) {
    // The button stays enabled while a request is running. Each tap launches a separate request
    // and, later, its own alert.
    Button(
        onClick = {
            FPCheckYourEmailViewRequestResendEmail(
                model,
                alertTitle,
                alertMessage
            )
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(text = "Resend Email")
    }
}

/**
 * This is a plain function, not a composable. It launches in viewModelScope, so the request keeps
 * running if the screen leaves composition and stops only when the view model is cleared.
 */
private fun FPCheckYourEmailViewRequestResendEmail(
    model:ResetPasswordViewModel,
    alertTitle: MutableState<String>,
    alertMessage: MutableState<String>,
) {
    model.viewModelScope.launch {
        // A null result is treated as success, and any non-null value is shown as an error.
        val error = model.sendResetPasswordRequestViaEmail()

        if (error == null) {
            alertTitle.value = "Success"
            alertMessage.value = "Request has been sent!"
        } else {
            alertTitle.value = "Error"
            // If the error has no message, toString turns null into the text "null".
            alertMessage.value = error.message.toString()
        }

        // The alert opens in both branches, after both states are set, so it always shows the
        // result of this request. Its dismiss handler closes it through the same shared service.
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                dismissButtonLabel = "OK",
                dismissButtonHandler = {
                    AlertViewService.shared.close()
                },
                message = alertMessage.value,
                title = alertTitle.value,
                primaryButtonLabel = null,
            )
        )
    }
}
