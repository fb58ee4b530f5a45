/*
 * Keeps one stored composable lambda that draws the filled Share icon. Its content description is
 * null, so the icon carries no accessibility label of its own.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SYWebViewKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-259198613, false) @Composable {
            Icon(Icons.Filled.Share, null)
        } as Function2<Composer, Int, Unit>
}
