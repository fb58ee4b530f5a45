/*
 * Holds three fixed chat-settings labels as composable lambdas with a `RowScope` receiver, so a
 * caller can pass them straight into a row-based button's content slot. Each label fills the full
 * row width with 10 dp of padding on both sides and is start-aligned in the large plain-text link
 * style.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

// Text button contents of the chat settings screen.
internal object ComposableSingletonsChatSettingView {
    /**
     * These are values on an object, so each lambda is created once and the same instance is
     * handed to every caller.
     */
    internal val addPeopleLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Add people",
            Modifier.fillMaxWidth(1.0f).padding(start = 10.dp, end = 10.dp),
            textAlign = TextAlign.Start,
            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
        )
    }

    internal val leaveChatLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Leave Chat",
            Modifier.fillMaxWidth(1.0f).padding(start = 10.dp, end = 10.dp),
            textAlign = TextAlign.Start,
            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
        )
    }

    /**
     * The only label that passes a color to the style is this one, which uses the theme's
     * destructive interactive color to set the delete action apart.
     */
    internal val deleteChatLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Delete Chat",
            Modifier.fillMaxWidth(1.0f).padding(start = 10.dp, end = 10.dp),
            textAlign = TextAlign.Start,
            style = SYTextStyle.syTextStylePlainTextLinkLarge(
                MaterialTheme.customColorScheme.interactive.destructive
            ),
        )
    }
}
