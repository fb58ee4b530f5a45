/*
 * Supplies four shared composable pieces for the member selector: a default button, an error line
 * for a list item, and start and cancel labels. Each is built once when the object starts up and
 * is reused after that. Only the error line is a LazyItemScope extension, so it is the only one
 * meant to sit inside a lazy list. The other three take no receiver.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import buttons.ButtonFactory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

import resources.stringResource
import app.clock.widget.TextFactory
import app.ui.lambda.ThemeLocals

internal object `ComposableSingletons$MemberSelectorForChatKt` {

    internal val lambda_1: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 1053875981,
            tracked = false
        ) @Composable {
            ButtonFactory.DefaultButton()
        } as @Composable () -> Unit

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -1373364803,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                // The message is a fixed English string, while the labels read string resources.
                // It uses the info-message style, recoloured with the theme's destructive
                // interactive colour, which sets the empty-participant case apart from normal
                // text.
                TextFactory.Text(
                    text = "Cannot create a chat without any participants.",
                    style = SYTextStyle.syTextStyleInfoMessage(
                        color = ThemeLocals.customColorScheme.interactive.destructive
                    )
                )
            }
        ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_3: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -1193041989,
            tracked = false
        ) @Composable {
            SYLabel(stringResource(R.string.text_startbtn))
        } as @Composable () -> Unit

    internal val lambda_4: @Composable () -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -1726356814,
            tracked = false
        ) @Composable {
            SYLabel(stringResource(R.string.text_cancelbtn))
        } as @Composable () -> Unit
}
