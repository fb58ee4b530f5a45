/*
 * Provides one stored composable lambda that draws an empty 52 by 4 dp Spacer. The Spacer only
 * takes up space and draws nothing itself.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$SYModalBottomSheetKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(676167602, false) @Composable {
            Spacer(
                modifier = Modifier.size(
                    width = 52.dp,
                    height = 4.dp,
                ),
            )
        } as Function2<Composer, Int, Unit>
}
