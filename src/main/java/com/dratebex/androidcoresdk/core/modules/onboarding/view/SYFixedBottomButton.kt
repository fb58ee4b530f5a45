/*
 * Draws a full-width bottom area that holds either caller-supplied content or a 60 dp SYButton
 * with text size 19, inside a Column padded from paddingValues. The bottom padding comes either
 * from paddingValues or from the navigation bar inset less 30 dp. In both cases it is held to at
 * least 20 dp.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton

@Composable
fun SYFixedBottomButton(
    text: String? = null,
    enabled: Boolean = true,
    useDefaultBottomPadding: Boolean? = true,
    content: @Composable (() -> Unit)? = null,
    paddingValues: PaddingValues = PaddingValues(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 20.dp),
    onClick: (() -> Unit)? = null
    ) {
    val modifier: Modifier = Modifier.fillMaxWidth()
    // This value is used only when useDefaultBottomPadding is true. It is 20 dp with the default
    // paddingValues.
    val defaultBottomPadding = paddingValues.calculateBottomPadding()
    // Null fails the == true check, so both null and false take the inset-based branch.
    val bottomPadding = if (useDefaultBottomPadding == true) {
        defaultBottomPadding
    } else {
        // Navigation bar height in dp, reduced by 30
        with(LocalDensity.current) {
            (WindowInsets.navigationBars.getBottom(this) / this.density - 30).dp
        }
    }
    // Start and end are resolved as left-to-right, so the start value of paddingValues always goes
    // on the left.
    val contentPadding = modifier.padding(
        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
        bottom = if (bottomPadding > 20.dp) bottomPadding else 20.dp
    )
    Column (modifier = contentPadding, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // When content is given, the text, enabled and onClick arguments are ignored.
        if (content != null) {
            content()
        } else {
            // Null text is shown as an empty string. If onClick is null, a tap does nothing.
            SYButton(modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
                text = text?:"",
                textSize = 19,
                onClick = { onClick?.invoke() },
                enabled = enabled)
        }
    }
}
