/*
 * Keeps one shared lazy-list item lambda, created once through wrapLambda with a fixed key, that
 * places an ItemSpacer whose modifier sets a minimum height of 60dp while leaving the maximum
 * height open.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lambdas.wrapLambda
import spacing.ItemSpacer

@Suppress("ktlint:standard:function-naming")
@androidx.compose.runtime.Immutable
object `ComposableSingletons$OBDTeamPlayerViewKt` {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        wrapLambda(
            945849732,
            false,
        ) {
            ItemSpacer(Modifier.Companion.heightIn(min = 60.dp))
        }
}
