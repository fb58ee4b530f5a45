/*
 * Holds two composable lambdas as fields of one object, so each is built once and every use shares
 * the same instance. The first is a row-scoped, link-styled label that reads "Resend Verification
 * Email". The second is a lazy-list item that draws a spacer.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.ui.Modifier
import spacing.SpacerKt

/**
 * The label reads its colour and text style from the theme each time it composes.
 */
object `ComposableSingletons$FPCheckYourEmailViewKt` {
    // Label of the resend text button
    internal val lambda_1: @Composable RowScope.() -> Unit = {

        Text(
            text = "Resend Verification Email",
            color = MaterialTheme.customColorScheme.text.action,
            style = SYTextStyle.syTextStylePlainTextLinkXL(),
        )
    }

    // Spacer item of the list
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {

        SpacerKt.spacer(currentComposer, Modifier)
    }
}
