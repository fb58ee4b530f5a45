/*
 * Holds two list-item content lambdas for the Android OS user selector. Each is built once, the
 * first time the object is used, and is then shared rather than recreated. Neither body draws
 * anything.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ChatUserSelectorAndroidOSKt` {

    internal val lambda_1: @Composable LazyItemScope.() -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 1705390818,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                // Renders nothing.
            }
        ) as @Composable LazyItemScope.() -> Unit

    /**
     * Matches lambda_1 except for its fixed key, and it is also an empty placeholder for item
     * content.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = androidx.compose.runtime.internal
        .composableLambdaInstance(
            key = 841137099,
            tracked = false,
            block = @Composable fun LazyItemScope.() {
                // Renders nothing.
            }
        ) as @Composable LazyItemScope.() -> Unit
}
