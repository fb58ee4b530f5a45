/*
 * A composable RowScope content block that shows the text "Edit" in the plain text link style.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle

internal val albumButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Edit",
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}
