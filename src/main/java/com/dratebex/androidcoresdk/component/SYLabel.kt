/*
 * Compose label helpers: a centered, full-width label in a theme text color, a menu row with a
 * tinted icon beside white text, and an HTML-capable text built on a classic TextView. setBoldText
 * produces markup that only renders as bold through StyledText, because Compose Text shows tags
 * literally.
 */
package com.dratebex.androidcoresdk.component

import android.text.Html
import android.text.Spanned
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

// -----------------------------------------------------------------------------------
// Public
// -----------------------------------------------------------------------------------

@Composable
fun SYLabel(
  text: String,
  color: Color? = MaterialTheme.getCustomColorScheme().text.primary,
) {
  // color is nullable; passing null or omitting it gives
  // the theme's primary text color.
  Text(
    text = text,
    modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.Center,
    style = SYTextStyle.syTextStyleLabel(color ?: MaterialTheme.getCustomColorScheme().text.primary),
  )
}

/**
 * Lays out a left-aligned row inset 15dp, holding a 24dp icon tinted with the theme's
 * icon.onAction color, a 12dp gap, then the text in fixed white whatever the theme.
 */
@Composable
fun SYMenuLabel(image: Painter, text: String) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 15.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null contentDescription makes the icon decorative for accessibility services, so the text
    // alone conveys the meaning.
    Image(
      painter = image,
      contentDescription = null,
      modifier = Modifier
        .size(24.dp)
        .clip(RectangleShape),
      colorFilter = ColorFilter.tint(MaterialTheme.getCustomColorScheme().icon.onAction)
    )

    Spacer(modifier = Modifier.width(12.dp))

    // Without fillMaxWidth the text is only as wide as its content, so it sits directly after the
    // spacer.
    Text(
      text = text,
      modifier = Modifier,
      textAlign = TextAlign.Center,
      style = SYTextStyle.syTextStyleLabel(Color.White),
    )
  }
}

/**
 * The HTML is parsed again on every recomposition, and FROM_HTML_MODE_LEGACY needs API 24 or
 * higher.
 */
@Composable
fun StyledText(
  text: String,
  color: Color = MaterialTheme.getCustomColorScheme().text.primary,
  modifier: Modifier = Modifier) {

  // Renders the HTML markup through a classic TextView
  val styledText: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

  // Factory builds the TextView once, and update reapplies the spanned text and ARGB color on the
  // first composition and whenever they change.
  AndroidView(
    factory = { context -> TextView(context) },
    modifier = modifier,
    update = { textView ->
      textView.text = styledText
      textView.setTextColor(color.toArgb())
    })
}

/**
 * 這個函數將一個字符串轉換為粗體的HTML標籤
 * 主要用途是在需要使用StyledText時，方便生成帶有粗體文字的字符串
 * 傳入字符串時，生成的是:<b>原字串</b>，為帶有html的字串，
 * 此函數須搭配SYLabel包的StyleText方法使用，否則無法顯示粗體
 * @params text 此為需要轉換為粗體的字串
 * @return 返回值為原始字串，但文字變為粗體
 */
fun setBoldText(text: String): String {
  // The text is inserted unescaped, so "Hi" becomes "<b>Hi</b>", and any markup inside text is
  // also interpreted by Html.fromHtml.
  return "<b>$text</b>"
}
