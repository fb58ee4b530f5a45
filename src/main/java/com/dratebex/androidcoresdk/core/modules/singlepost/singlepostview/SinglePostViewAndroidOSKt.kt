package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.androidcoresdk.theme.SYTextStyle

// Content of the text button that loads earlier comments
internal val loadPreviousCommentsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Load previous comments...",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}
