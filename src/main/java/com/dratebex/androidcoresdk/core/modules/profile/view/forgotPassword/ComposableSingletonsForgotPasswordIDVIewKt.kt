/*
 * Keeps the "Reset password" headline as one composable lambda, built once and used as an item in
 * a lazy list.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.forgotPassword

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * The colour and headline style come from the theme at composition time. The padding insets the
 * text by 10 dp on both the left and right.
 */
object `ComposableSingletons$ForgotPasswordIDVIewKt` {
    // Screen headline item
    internal val resetPasswordHeadline: @Composable LazyItemScope.() -> Unit = {

        Text(
            text = "Reset password",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextStyle.syTextStyleScreenHeadline()
        )
    }
}
