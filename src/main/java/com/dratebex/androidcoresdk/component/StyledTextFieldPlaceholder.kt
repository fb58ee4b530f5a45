package com.dratebex.androidcoresdk.component

import app.ui.lambda.Text
import androidx.compose.runtime.Composable
import b2.Z0_2
import n2.s_2

@Composable
internal fun StyledTextFieldPlaceholder(
    placeholder: String?,
    placeholderStyle: Z0_2,
    textAlign: Int,
    singleLine: Boolean,
    maxLines: Int
) {
    // A null placeholder shows as empty text. textAlign replaces the style's own alignment.
    Text(
        text = placeholder.orEmpty(),
        style = placeholderStyle.copy(textAlign = textAlign),
        overflow = s_2.d,
        maxLines = if (singleLine) {
            1
        } else {
            maxLines
        }
    )
}
