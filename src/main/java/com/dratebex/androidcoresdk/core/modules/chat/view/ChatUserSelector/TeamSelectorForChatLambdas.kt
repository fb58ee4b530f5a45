/*
 * Provides two shared composable slots for the team selector: the default button from
 * ButtonFactory and a label using the cancel string resource. Both are created once with the
 * object and then reused. They match the pair in the user selector view.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import buttons.ButtonFactory

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel

import resources.stringResource

internal object `ComposableSingletons$TeamSelectorForChatKt` {

    internal val lambda_1: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -1565444244,
            tracked = false
        ) @Composable {
            ButtonFactory.DefaultButton()
        } as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 933986074,
            tracked = false
        ) @Composable {
            SYLabel(stringResource(R.string.text_cancelbtn))
        } as @Composable () -> Unit
}
