/*
 * Holds fixed composable lambdas as object fields, so callers reuse one instance of each instead
 * of building new ones: a link-styled label for a row-scoped button, and two empty lazy-list
 * items.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view.continueWithGoogle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.SYTextStyle

// Shared composable lambdas of the Google set-password "check your email" screen.
internal object `ComposableSingletons$GoogleSetPasswordCheckEmailViewKt` {

    // Content of the resend button.
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            "Resend Verification Email",
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }

    /**
     * Renders a Spacer with a bare Modifier and no size set, so it takes no room of its own.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }

    /**
     * Has the same body as lambda-2 but is a separate instance.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier)
    }
}
