/*
 * Shows the fixed text "Forgot Password?" in the large plain link text style.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composable

import androidx.compose.material3.Text

import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * As a RowScope extension, it can be called only inside a Row's content.
 */
@Composable
fun RowScope.AddEmailForgotPasswordLabel() =
    Text(
        text = "Forgot Password?",
        style = SYTextStyle.syTextStylePlainTextLinkLarge()
    )
