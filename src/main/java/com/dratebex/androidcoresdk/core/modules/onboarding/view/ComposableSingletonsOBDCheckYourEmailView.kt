/*
 * Holds three shared composable lambdas for a check-your-email onboarding screen. One is a
 * button-row body whose only content is a Resend Verification Email link, padded 10dp on every
 * side in the large plain-link style. The other two are lazy-list item bodies that each place an
 * ItemSpacer. Each is created once through wrapLambda with a fixed key.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.lambda.Text
import com.dratebex.androidcoresdk.theme.SYTextStyle
import lambdas.wrapLambda
import scope.ButtonRowScope
import spacing.ItemSpacer

@Suppress("ktlint:standard:function-naming")
@androidx.compose.runtime.Immutable
object `ComposableSingletons$OBDCheckYourEmailViewKt` {
    internal var lambda_1: @Composable ButtonRowScope.() -> Unit =
        wrapLambda(
            -1351853652,
            false,
        ) {
            Text(
                text = "Resend Verification Email",
                modifier = Modifier.Companion.padding(10.dp),
                style = SYTextStyle.syTextStylePlainTextLinkLarge(),
            )
        }
    /**
     * lambda_2 and lambda_3 have identical bodies, an ItemSpacer given a bare Modifier, but they
     * get different keys and remain separate objects.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        wrapLambda(
            -2138327484,
            false,
        ) {
            ItemSpacer(Modifier.Companion)
        }
    internal var lambda_3: @Composable LazyItemScope.() -> Unit =
        wrapLambda(
            231800448,
            false,
        ) {
            ItemSpacer(Modifier.Companion)
        }
}
