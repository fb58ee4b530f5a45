/*
 * Renders Compose text that underlines detected links, can bold the first case-insensitive match
 * of a search term, and sends taps either to a link callback or to a general tap callback. SYText
 * first shows the plain text. An effect keyed on the text and the highlight term then gets links
 * from SYURLDetector, styles them with createAnnotatedString, layers the highlight on top with
 * createHighlightedString, and stores the result in state. The layout result captured from Text is
 * what maps a tap position back to a character and its "url" annotation.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.SYURLDetector
import com.dratebex.androidcoresdk.utils.isValidEmail
import com.dratebex.androidcoresdk.utils.isValidPhoneNumber

@Composable
fun SYText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = SYTextStyle.syTextStyleBodyText(MaterialTheme.getCustomColorScheme().text.primary),
    linkColor: Color = MaterialTheme.getCustomColorScheme().text.action,
    colorPostLinkColor: Color = MaterialTheme.getCustomColorScheme().component.colorPostCard.message,
    isColorPost: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    highlightedString: String? = null,
    onTap: () -> Unit = {},
    onTapUrl: ((String) -> Unit)? = {},
    onLongPressGesture: () -> Unit = {}
) {
    // Starts as the unstyled text so something renders right away; the effect replaces it once the
    // styled string is built.
    var annotatedString by remember { mutableStateOf(AnnotatedString(text)) }

    // Updated by onTextLayout after each layout; while it is still null, taps do nothing.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Using LaunchedEffect to perform the computation asynchronously
    LaunchedEffect(text, highlightedString) {
        val urls = SYURLDetector.detectURLs(text)
        val mainAnnotatedString = createAnnotatedString(
            text = text,
            isColorPost = isColorPost,
            colorPostLinkColor = colorPostLinkColor,
            linkColor = linkColor,
            urls = urls

        )
        // This local shadows the parameter; a null term yields null, so the elvis below falls back
        // to the link-styled string.
        val highlightedString = highlightedString?.let {
            createHighlightedString(
                string = it,
                text = text,
                mainAnnotatedString = mainAnnotatedString
            )
        }
        annotatedString = highlightedString ?: mainAnnotatedString
    }

    // Keyed on Unit, so the detector is installed once; it reads annotatedString and
    // textLayoutResult through their remembered state holders.
    val pressIndicator = Modifier.pointerInput(Unit) {
        detectTapGestures(
            onLongPress = { offset ->
                onLongPressGesture()
            },
            onTap = { offset ->
                val position = textLayoutResult?.multiParagraph?.getOffsetForPosition(offset)
                if (position != null) {
                    // Looks for annotations covering exactly the tapped character offset and takes
                    // the first one.
                    val url = annotatedString.getStringAnnotations("url", position, position).firstOrNull()

                    if (url == null) {
                        onTap()
                    } else {
                        // When onTapUrl is null, a tap on a link does nothing and onTap is not
                        // called either.
                        onTapUrl?.invoke(url.item)
                    }
                }
            }
        )
    }

    Text(
        text = annotatedString,
        modifier = pressIndicator.then(modifier),
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = softWrap,
        overflow = overflow,
        onTextLayout = {
            textLayoutResult = it
        },
    )
}

/**
 * Builds the link-styled string by walking the text once, with each search starting after the
 * previous link. The Int in each pair is ignored. A URL listed out of order, or one not found,
 * stays plain text. Example: for "see a.com now" with [("a.com", 0)], the builder appends "see ",
 * then "a.com" underlined and annotated at 4..9, then " now".
 */
private fun createAnnotatedString(
    text: String,
    isColorPost: Boolean,
    colorPostLinkColor: Color,
    linkColor: Color,
    urls: List<Pair<String, Int>>? = null,
): AnnotatedString {
    try {
        val annotatedString = buildAnnotatedString {
            var remainingText = text

            urls?.forEach { (url, _) ->
                val urlIndex = remainingText.indexOf(url)
                if (urlIndex != -1) {
                    val beforeUrl = remainingText.substring(0, urlIndex)
                    append(beforeUrl)

                    val mainLink = if (isColorPost) colorPostLinkColor else linkColor
                    val style =
                        SpanStyle(color = mainLink, textDecoration = TextDecoration.Underline)
                    val pushedStyle = pushStyle(style)

                    append(url)
                    pop(pushedStyle)

                    // The offsets come from the builder's total length after the append, so they
                    // match positions in the full text rather than in remainingText.
                    val start = length - url.length
                    val end = length
                    addStringAnnotation(
                        tag = "url",
                        annotation = url,
                        start = start,
                        end = end
                    )

                    // Remove the processed URL from the remainingText
                    remainingText = remainingText.substring(urlIndex + url.length)
                }
            }

            // Append any remaining text after the last URL
            append(text = remainingText)
        }


        return annotatedString
    } catch (e: Exception) {
        // Any exception during building drops all link styling and annotations and returns the
        // plain text.
        return AnnotatedString(text)
    }
}

/**
 * Adds bold to only the first case-insensitive occurrence and keeps the existing link styles and
 * annotations. A blank or absent term returns mainAnnotatedString unchanged. Example: the term
 * "NOW" in "see a.com now" is found at 10, so 10..13 is bolded.
 */
private fun createHighlightedString(
    string: String?,
    text: String,
    mainAnnotatedString: AnnotatedString
): AnnotatedString? {
    // Conditional highlighted string, only create this when needed.
    if (string != null && string.isNotBlank() && text.contains(string, ignoreCase = true)) {
        val lower = mainAnnotatedString.text.indexOf(string, ignoreCase = true)

        // Guards the case where the term is not found in the built string's text, even though it
        // was found in text.
        if (lower == -1) return mainAnnotatedString

        val builder = AnnotatedString.Builder(mainAnnotatedString)
        val highlightWeight = FontWeight.Bold
        val style = SpanStyle(fontWeight = highlightWeight)

        builder.addStyle(style, lower, lower + string.length)
        val highlightedString = builder.toAnnotatedString()
        return highlightedString
    }
    return mainAnnotatedString
}

private fun formattedDescription(text: String): String {
    return when {
        text.isValidEmail() -> ""
        text.isValidPhoneNumber() -> ""
        else -> ""
    }
}
