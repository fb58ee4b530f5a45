package com.dratebex.androidcoresdk.component

import C0.l_2
import app.ui.lambda.Ib_2
import app.ui.lambda.Pb_2
import androidx.compose.runtime.Composable

@Composable
internal fun StyledTextFieldDecoration(
    isError: Boolean,
    interactionSource: l_2,
    colors: Ib_2
) {
    // The first argument is always true; the others pass through unchanged.
    Pb_2.b(
        true,
        isError,
        interactionSource,
        colors
    )
}
