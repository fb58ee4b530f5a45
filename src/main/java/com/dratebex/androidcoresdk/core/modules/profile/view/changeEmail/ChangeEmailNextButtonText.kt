/*
 * Renders the fixed "Next" label in the large plain link text style, for use inside a row such as
 * a button.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.changeEmail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle

@Composable
fun RowScope.ChangeEmailNextButtonText() {
    Text(
        text = "Next",
        style = SYTextStyle.syTextStylePlainTextLinkLarge()
    )
}
