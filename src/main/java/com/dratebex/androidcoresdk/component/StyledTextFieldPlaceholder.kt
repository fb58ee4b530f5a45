/*
 * Shows placeholder text in the given style and alignment, and cuts text that does not fit with an
 * ellipsis.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun StyledTextFieldPlaceholder(
    placeholder: String?,
    placeholderStyle: TextStyle,
    textAlign: TextAlign,
    singleLine: Boolean,
    maxLines: Int
) {
    // A null placeholder becomes an empty String, and copy overrides only the style's textAlign.
    Text(
        text = placeholder.orEmpty(),
        style = placeholderStyle.copy(textAlign = textAlign),
        overflow = TextOverflow.Ellipsis,
        maxLines = if (singleLine) {
            1
        } else {
            maxLines
        }
    )
}
