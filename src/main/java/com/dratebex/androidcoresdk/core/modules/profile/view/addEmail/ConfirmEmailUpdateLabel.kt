/*
 * Shows the fixed text "Update" in the large plain link text style.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composable

import androidx.compose.material3.Text

import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * It uses the same SYTextStyle call as the Next and Forgot Password labels, so all three look
 * alike.
 */
@Composable
fun RowScope.ConfirmEmailUpdateLabel() =
    Text(
        text = "Update",
        style = SYTextStyle.syTextStylePlainTextLinkLarge()
    )
