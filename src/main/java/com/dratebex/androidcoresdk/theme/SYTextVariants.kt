package com.dratebex.androidcoresdk.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

// The callers' namings of SYText: a tapped link goes to the given handler.

@Composable
fun SYText(text: String, style: TextStyle, isCenterAligned: Boolean, onLinkClick: (String) -> Unit) {
    SYText(
        text = text,
        textAlign = if (isCenterAligned) TextAlign.Center else TextAlign.Start,
        style = style,
        onTapUrl = onLinkClick
    )
}

@Composable
fun SYText(text: String, style: TextStyle, onClick: (String) -> Unit, onLongClick: () -> Unit) {
    SYText(text = text, style = style, onTapUrl = onClick, onLongPressGesture = onLongClick)
}

@Composable
fun SYText(text: String, style: TextStyle, onTokenClickHandler: (String) -> Unit) {
    SYText(text = text, style = style, onTapUrl = onTokenClickHandler)
}

/** color marks a colour post, whose links take the colour-post link colour. */
@Composable
fun SYText(
    text: String,
    textAlign: TextAlign,
    style: TextStyle,
    color: Boolean,
    onUrlClick: (String) -> Unit,
    onLongClick: () -> Unit
) {
    SYText(
        text = text,
        textAlign = textAlign,
        style = style,
        isColorPost = color,
        onTapUrl = onUrlClick,
        onLongPressGesture = onLongClick
    )
}
