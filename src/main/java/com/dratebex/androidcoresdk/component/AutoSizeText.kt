/*
 * Draws text that keeps shrinking its font until it fits the space it is given. The text stays
 * hidden until a layout pass no longer overflows, so it is never shown at a size that does not
 * fit.
 */
package com.dratebex.androidcoresdk.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AutoSizeText(
  text: String,
  style: TextStyle,
  modifier: Modifier = Modifier,
  maxLines: Int = 1,
  maxLength: Int? = null,
) {
  var shrunkFontSize by remember { mutableStateOf(style.fontSize) }
  var readyToDraw by remember { mutableStateOf(false) }

  // When the text changes, the previous effect is disposed, which resets the font to the style
  // size and hides the text again so the new text is fitted starting from full size.
  DisposableEffect(text) {
    onDispose {
      shrunkFontSize = style.fontSize
      readyToDraw = false
    }
  }

  BoxWithConstraints(
    modifier = modifier
  ) {
    var textToDisplay = text
    val color = style.color
    maxLength?.let {
      // For example, a maxLength of 5 turns "Hello world" into "Hello…".
      if (textToDisplay.length > maxLength) {
        textToDisplay = textToDisplay.substring(0, maxLength) + "…"
      }
    }
    // With maxLines set to 1, wrapping is turned off, so text that is too long shows up as width
    // overflow.
    Text(
      text = textToDisplay,
      modifier = Modifier.drawWithContent {
        if (readyToDraw) {
          drawContent()
        }
      },
      color = color,
      maxLines = maxLines,
      softWrap = maxLines != 1,
      onTextLayout = { textLayoutResult ->
        // Shrink the font by 10% on each overflowing layout pass until the text fits
        if (shrunkFontSize.isSpecified && (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight)) {
          // Each overflow triggers another layout at the smaller size, so 20sp becomes 18sp and
          // then 16.2sp. An unspecified font size is never shrunk and is drawn right away.
          shrunkFontSize *= 0.9f
        } else {
          readyToDraw = true
        }
      },
      style = style.copy(fontSize = shrunkFontSize),
    )
  }
}
