package com.dratebex.androidcoresdk.core.modules.profile.view.changePassword

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

// Content of the "Forgot Password?" text button
internal val forgotPasswordButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Forgot Password?",
        style = SYTextStyle.syTextStylePlainTextLinkLarge()
    )
}

// Content of the "Next" text button, tinted with the theme's action color
internal val nextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Next",
        style = SYTextStyle.syTextStylePlainTextLinkLarge(MaterialTheme.customColorScheme.text.action)
    )
}
