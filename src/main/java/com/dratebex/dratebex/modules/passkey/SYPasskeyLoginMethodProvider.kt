/*
 * Shows the passkey login button in the onboarding flow, but only in the sign-in context. It uses
 * the view model owned by the module that set theModule. Each time LoginButton composes, it points
 * that view model at the current container and clears any earlier progress and error state before
 * drawing.
 */
package com.dratebex.dratebex.modules.passkey

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContainer
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodContext
import com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod.SYLoginMethodProvider
import com.dratebex.dratebex.modules.passkey.View.PasskeyLoginButton
import com.dratebex.dratebex.modules.passkey.View.PasskeyViewModel
import kotlinx.coroutines.CoroutineScope

class SYPasskeyLoginMethodProvider: SYLoginMethodProvider {

    /**
     * SYPasskeyModule sets this in its init. While it is null, LoginButton draws nothing.
     */
    var theModule: SYPasskeyModule? = null

    override val providerName: String
        get() = "Passkey"

    @Composable
    override fun LoginButton(
        container: SYLoginMethodContainer,
        context: SYLoginMethodContext,
        coroutineScope: CoroutineScope,
        showLoading: (Boolean) -> Unit
    ) {
        // Passkey login is only offered in the sign-in context
        if (context != SYLoginMethodContext.SignIn) return

        // Draws nothing if the module could not build a view model, which happens when no
        // application context was available.
        val viewModel = theModule?.passkeyViewModel ?: return
        viewModel.loginMethodContainer = container
        // Runs on every composition, so a stale spinner or error from an earlier attempt never
        // carries over.
        viewModel.isAuthenticationInProgress = false
        viewModel.authenticationError = null
        PasskeyLoginButton(vm = viewModel, showLoading = showLoading)
    }
}
