/*
 * Holds two shared button-row lambdas for the main onboarding screen, labelled Log In and Create
 * Account. Both use the onboarding label style, with colours taken from the onboarding section of
 * the theme's custom colour scheme. Log In uses loginButtonText and Create Account uses
 * caButtonText.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.runtime.Composable
import app.ui.lambda.Text
import app.ui.lambda.ThemeLocals
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import lambdas.wrapLambda
import scope.ButtonRowScope

@Suppress("ktlint:standard:function-naming")
@androidx.compose.runtime.Immutable
object `ComposableSingletons$OnboardingViewKt` {
    internal var lambda_1: @Composable ButtonRowScope.() -> Unit =
        wrapLambda(
            610042377,
            false,
        ) {
            // The colour lookup sits inside the lambda body, so it runs again each time this
            // content composes rather than once when the object is set up.
            Text(
                text = "Log In",
                style = SYTextStyle.syTextStyleOnboardingLabel(ThemeLocals.getCustomColorScheme().component.onboarding.loginButtonText),
            )
        }
    internal var lambda_2: @Composable ButtonRowScope.() -> Unit =
        wrapLambda(
            1363481906,
            false,
        ) {
            Text(
                "Create Account",
                style = SYTextStyle.syTextStyleOnboardingLabel(ThemeLocals.getCustomColorScheme().component.onboarding.caButtonText),
            )
        }
}
