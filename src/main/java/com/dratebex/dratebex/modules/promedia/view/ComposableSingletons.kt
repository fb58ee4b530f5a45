package com.dratebex.dratebex.modules.promedia.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syWhite
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * Retry button label
 */
internal val retryLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Tap here to retry.", color = syColor.syWhite, textDecoration = TextDecoration.Underline,
        style = SYTextStyle.syTextStylePlainTextLinkLarge(),
    )
}
