/*
 * Keeps shared composable lambdas for the friend invitation list: a review prompt, a spacer, and
 * four content slots that draw nothing. Each is built once as a field of the object.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.getThemeColor
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import widgets.spacer

object `ComposableSingletons$AddTeamMemberViaFriendViewKt` {
    /**
     * The color comes from getThemeColor, not from the custom color scheme that the email view's
     * matching prompt uses.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Review your recipient list and send out invitations to add members",
            style = SYTextStyle.syTextStyleLabel(),
            color = getThemeColor(MaterialTheme)
        )
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        spacer(Modifier)
    }

    // Empty content slots.
    internal val lambda_3: @Composable () -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable () -> Unit = {}
}
