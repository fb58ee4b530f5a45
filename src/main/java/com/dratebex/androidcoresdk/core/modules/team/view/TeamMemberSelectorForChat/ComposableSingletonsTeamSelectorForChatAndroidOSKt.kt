/*
 * Supplies lazy-list items for a team and group selector as composable lambdas held by a
 * singleton, so each is created once and reused. Two items render nothing. The other two each draw
 * a section header: a caption with 20 dp padding, then a divider whose color comes from the
 * current theme locals.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.material3.Divider
import app.ui.lambda.ThemeLocals
import app.clock.widget.TextFactory
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

object `ComposableSingletons$TeamSelectorForChatAndroidOSKt` {
    // Item that renders no content.
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {

    }

    // Item that renders no content.
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    }

    /**
     * Here the tertiary text color is passed to Text as its own color argument, and the style is
     * built with its defaults.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        TextFactory.Text(
            text = "TEAMS",
            modifier = Modifier.padding(20.dp),
            style = SYTextStyle.syTextStyleTeamSection(),
            color = ThemeLocals.getCustomColorScheme().text.tertiary,
        )
        Divider(
            color = CalendarUtils.GetDividerPrimaryColor(ThemeLocals),
        )
    }

    /**
     * Unlike the TEAMS header, this one passes the tertiary color into the style instead of
     * passing it to Text.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        TextFactory.Text(
            text = "GROUPS",
            modifier = Modifier.padding(20.dp),
            style = SYTextStyle.syTextStyleTeamSection(ThemeLocals.getCustomColorScheme().text.tertiary),
        )
        Divider(
            color = CalendarUtils.GetDividerPrimaryColor(ThemeLocals),
        )
    }
}
