/*
 * Holds one shared composable lambda that draws a "Done" label in the large plain link text style;
 * the object builds it once, on first use.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.material3.SwipeToDismissBoxScope
import androidx.compose.material3.Text

object `ComposableSingletons$AddTeamMemberButtonKt` {
    internal val lambda_1: @Composable SwipeToDismissBoxScope.() -> Unit = {
        Text(
            text = "Done",
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}
