/*
 * Keeps composable lambdas as fields of a singleton, so each one is built once on first use of the
 * object and then shared by every caller that passes it as content.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import controls.ButtonFactory
import androidx.compose.ui.res.stringResource
import app.clock.widget.TextFactory
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor

object `ComposableSingletons$MemberSelectorForChatKt` {

    internal val lambda_1: @Composable () -> Unit = {
        ButtonFactory.Button()
    }

    /**
     * A lazy-list item that shows a fixed message with the info-message style in the monza color.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        TextFactory.Text(
            text = "Cannot create a chat without any participants.",
            style = SYTextStyle.syTextStyleInfoMessage(color = syColor.syMonza),
        )
    }

    /**
     * The start and cancel labels read their text from string resources each time they are
     * composed.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SYLabel(stringResource(R.string.text_startbtn))
    }

    internal val lambda_4: @Composable () -> Unit = {
        SYLabel(stringResource(R.string.text_cancelbtn))
    }
}
