package com.dratebex.androidcoresdk.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle

// A text drawn in the link style, for buttons that read as links.
@Composable
fun SYLinkText(text: String) {
    Text(text, style = SYTextStyle.syTextStylePlainTextLink())
}
