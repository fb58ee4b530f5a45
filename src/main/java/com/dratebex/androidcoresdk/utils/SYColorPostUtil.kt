package com.dratebex.androidcoresdk.utils

import android.content.res.Configuration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor

/** Color posts: white text on a colour; short texts are large and centred, longer ones smaller and start-aligned. */
class SYColorPostUtil {
    companion object {
        val shared = SYColorPostUtil()
    }

    /** Texts longer than this are no longer shown large and centred. */
    val characterLimit = 120

    /** The colour as a post stores it, e.g. 0xFF275FC3 gives "#275FC3". */
    fun getColorHexValue(color: Long): String = String.format("#%06X", color and 0xFFFFFF)

    /** The text's size does not follow the system font scale: a colour post keeps its layout. */
    fun colorPostFont(text: String, configuration: Configuration): TextStyle {
        val size = if (text.length > characterLimit) 17 else 22
        return SYTextStyle.syTextStyleColorPostEditor(syColor.syWhite)
            .copy(fontSize = (size / configuration.fontScale).sp, fontWeight = FontWeight.Bold)
    }

    fun colorPostTextAlignment(text: String): TextAlign =
        if (text.length > characterLimit) TextAlign.Start else TextAlign.Center
}
