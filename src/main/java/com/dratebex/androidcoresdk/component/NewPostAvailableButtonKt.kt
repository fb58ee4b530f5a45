/*
 * Holds one reusable composable lambda for a row slot. It draws the "Show New Posts" label in
 * semi-bold custom large text, using the theme's interactive onPrimary color.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

object `ComposableSingletons$NewPostAvailableButtonKt` {
    /**
     * The lambda takes a RowScope receiver, so it fits a row-scoped content slot. It never uses
     * that scope.
     */
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1699291742, false) @Composable { _: RowScope ->
            Text(
                "Show New Posts",
                style = SYTextStyle.syTextStyleCustomLargeText(
                    FontWeight.SemiBold,
                    color = MaterialTheme.customColorScheme.interactive.onPrimary,
                ),
            )
        } as Function3<RowScope, Composer, Int, Unit>
}
