/*
 * Keeps shared composable lambdas for the email invitation screen: swipe-box labels "Done" and
 * "Edit", and list items for a 32 dp gap, a review prompt and a spacer. As fields of an object,
 * each lambda is created once and then reused.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import androidx.compose.material3.SwipeToDismissBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import widgets.spacer

object `ComposableSingletons$AddTeamMemberViaEmailViewKt` {
    internal val lambda_1: @Composable SwipeToDismissBoxScope.() -> Unit = {
        Text(
            text = "Done",
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }

    /**
     * Fixed 32 dp square gap, unlike lambda_4, which passes a bare Modifier and so adds no size of
     * its own.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        spacer(Modifier.size(32.dp))
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Review your recipient list and send out invitations to add members",
            style = SYTextStyle.syTextStyleLabel(MaterialTheme.getCustomColorScheme().text.primary)
        )
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        spacer(Modifier)
    }

    /**
     * Unlike lambda_1, this sets the text color explicitly, using the scheme's action color.
     */
    internal val lambda_5: @Composable SwipeToDismissBoxScope.() -> Unit = {
        Text(
            text = "Edit",
            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
            color = MaterialTheme.getCustomColorScheme().text.action
        )
    }
}
