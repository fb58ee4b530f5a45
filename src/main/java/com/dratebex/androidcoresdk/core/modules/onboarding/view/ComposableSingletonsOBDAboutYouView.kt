/*
 * Holds three shared composable lambdas for an about-you onboarding screen. Two are button-row
 * bodies showing the labels OK and Cancel. The third is a Date of Birth title, padded 24dp from
 * the start and 20dp from the top, in the top-bar title style. Each is created once through
 * wrapLambda with its own fixed integer key and false.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lambda.Text
import com.dratebex.androidcoresdk.theme.SYTextStyle
import lambdas.wrapLambda
import scope.ButtonRowScope

@Suppress("ktlint:standard:function-naming")
@androidx.compose.runtime.Immutable
object `ComposableSingletons$OBDAboutYouViewKt` {
    internal var lambda_1: @Composable ButtonRowScope.() -> Unit =
        wrapLambda(
            184250756,
            false,
        ) {
            Text("OK")
        }
    internal var lambda_2: @Composable ButtonRowScope.() -> Unit =
        wrapLambda(
            307671379,
            false,
        ) {
            Text("Cancel")
        }
    /**
     * This lambda has no receiver, unlike the two button-row lambdas above, so it can be passed
     * where a plain composable slot is expected.
     */
    internal var lambda_3: @Composable () -> Unit =
        wrapLambda(
            -656107305,
            false,
        ) {
            Text(
                text = "Date of Birth",
                modifier = Modifier.Companion.padding(start = 24.dp, top = 20.dp),
                style = SYTextStyle.syTextStyleTopBarTitle(),
            )
        }
}
