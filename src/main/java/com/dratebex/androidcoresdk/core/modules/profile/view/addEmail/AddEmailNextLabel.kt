/*
 * Shows the fixed text "Next" in the large plain link text style.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.addEmail

import androidx.compose.foundation.layout.RowScope

import androidx.compose.runtime.Composable

import androidx.compose.material3.Text

import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * It needs a RowScope receiver, so it is called from Row content.
 */
@Composable
fun RowScope.AddEmailNextLabel() =
    Text(
        text = "Next",
        style = SYTextStyle.syTextStylePlainTextLinkLarge()
    )
