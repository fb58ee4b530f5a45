package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R

object `ComposableSingletons$SingleMenuItemSelectorKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-953110638, false) @Composable {
            // The text comes from a string resource, so it follows the device locale, unlike the
            // hard-coded English labels in the other components.
            SYLabel(
                text = stringResource(R.string.text_cancelbtn),
            )
        } as Function2<Composer, Int, Unit>
}
