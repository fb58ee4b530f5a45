/*
 * Supplies the Save label for a row-scoped button slot, styled as a large plain text link in the
 * custom scheme's action text colour.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

import androidx.compose.foundation.layout.RowScope

internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Save",
        style = SYTextStyle.syTextStylePlainTextLinkLarge(),
        color = MaterialTheme.getCustomColorScheme().text.action,
    )
}
