/*
 * Holds a button and a cancel label as composable lambdas on a singleton, each created once and
 * reused by every caller.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import controls.ButtonFactory

object `ComposableSingletons$TeamSelectorForChatKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ButtonFactory.Button()
    }

    /**
     * The label text is read from resources when the lambda is composed.
     */
    internal val lambda_2: @Composable () -> Unit = {
        SYLabel(stringResource(R.string.text_cancelbtn))
    }
}
