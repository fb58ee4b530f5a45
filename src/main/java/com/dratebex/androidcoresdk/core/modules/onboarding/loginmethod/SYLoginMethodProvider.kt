/*
 * Login methods expose a name and a composable button that reports verification to a container and
 * a Boolean result.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.loginmethod

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

interface SYLoginMethodProvider {
    val providerName: String

    @Composable
    fun LoginButton(
        container: SYLoginMethodContainer,
        context: SYLoginMethodContext,
        scope: CoroutineScope,
        onResult: (Boolean) -> Unit,
    )

    /**
     * The default body does nothing, so implementers override it only when they have pending work.
     */
    fun cancelPending() {}
}
