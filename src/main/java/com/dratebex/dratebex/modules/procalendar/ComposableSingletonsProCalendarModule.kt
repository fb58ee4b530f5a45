/*
 * Holds three composable lambdas created once and reused: an 18 dp edit icon tinted with the
 * theme's primary icon color, an "Edit" text label, and an empty block.
 */
package com.dratebex.dratebex.modules.procalendar

import E0.RowScope
import W1.painterResource
import app.ui.lambda.Icon
import app.ui.lambda.MaterialTheme
import app.ui.lambda.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R
import n2.TextAlign
import q2.dp

internal object ComposableSingletonsProCalendarModule {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.edit_icon),
            null,
            Modifier.size(18.dp),
            MaterialTheme.customColorScheme.icon.primary
        )
    }
    /**
     * Its RowScope receiver means it can only be invoked where a RowScope is in scope, such as a
     * Row's content.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text("Edit", textAlign = TextAlign.h, style = SYTextStyle.syTextStylePlainTextLinkLarge())
    }
    /**
     * Renders nothing, for slots that require a composable but should stay blank.
     */
    val lambda3: @Composable () -> Unit = {}
}
