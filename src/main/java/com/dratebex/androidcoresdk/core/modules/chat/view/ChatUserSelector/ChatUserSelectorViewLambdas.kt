/*
 * Provides two shared composable slots for the user selector view. One draws the default button
 * from ButtonFactory and the other shows a label with the cancel string resource. Each is created
 * once when the object starts up and is reused afterwards.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import buttons.ButtonFactory

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel

import resources.stringResource

internal object `ComposableSingletons$ChatUserSelectorViewKt` {

    internal val lambda_1: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 1681005421,
            tracked = false
        ) @Composable {
            // This call passes no arguments, so the button depends entirely on the factory's
            // defaults.
            ButtonFactory.DefaultButton()
        } as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 534449435,
            tracked = false
        ) @Composable {
            SYLabel(stringResource(R.string.text_cancelbtn))
        } as @Composable () -> Unit
}
