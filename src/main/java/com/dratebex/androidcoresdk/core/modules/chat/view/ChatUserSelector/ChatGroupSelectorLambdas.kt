/*
 * Holds two list-item content lambdas for the group selector. Each is built once, the first time
 * the object is used, and is shared after that. Both bodies are empty, so an item given either one
 * shows nothing.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ChatGroupSelectorKt` {

    /**
     * The cast turns the runtime's lambda object into the plain item-content type that
     * LazyItemScope callers expect.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -879906096,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                // Renders nothing.
            }
        ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = -1300927111,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                // Renders nothing.
            }
        ) as @Composable LazyItemScope.() -> Unit
}
