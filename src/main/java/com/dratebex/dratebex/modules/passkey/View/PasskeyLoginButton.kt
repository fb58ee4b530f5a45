/*
 * Renders a text button that starts passkey sign-in through the view model. It mirrors the model's
 * in-progress flag in two places: the button's enabled state and an optional loading callback
 * supplied by the caller.
 */
package com.dratebex.dratebex.modules.passkey.View

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R

@Composable
fun PasskeyLoginButton(
    vm: PasskeyViewModel,
    showLoading: ((Boolean) -> Unit)? = null,
    ) {
    // Read during composition so that the click handler can pass startSignIn the context of the
    // hosting screen.
    val context = LocalContext.current

    // Reports the sign-in progress to the caller whenever it changes
    LaunchedEffect(vm.isAuthenticationInProgress) {
        // The effect also runs on first composition, so the caller receives the initial value. It
        // restarts only when the flag differs from the previous key, and with no callback nothing
        // is reported.
        showLoading?.invoke(vm.isAuthenticationInProgress)
    }

    SYTextButton(
        enabled = !vm.isAuthenticationInProgress,
        onClick = {
            vm.startSignIn(context)
        }
        ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.key_16),
                contentDescription = null,
                tint = MaterialTheme.customColorScheme.icon.action
            )

            Spacer(Modifier.width(8.dp))

            Text("Sign in with Passkey",
                color = MaterialTheme.customColorScheme.text.action,
                style = SYTextSize.syFontSizeLarge(FontWeight.SemiBold),
            )
        }

    }
}
