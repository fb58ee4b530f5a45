/*
 * Turns plain text into an AnnotatedString in which each URL matched by a regex is blue and
 * wrapped in a "url" string annotation holding that URL, so the link can be read back by tag. The
 * companion also checks email syntax against a fixed pattern and replaces a text field's text
 * while moving the caret to its end. ClickableString carries each match's text and range from the
 * regex scan to the building loop.
 */
package com.dratebex.androidcoresdk.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle

class SYAnnotatedString {

    /**
     * A link found in a string.
     *
     * @property strValue The matched substring.
     * @property range The character range within the original string where this substring is located.
     */
    data class ClickableString(val strValue: String, val range: IntRange)
    companion object {

        /***
         *
         * @str: String to parse for link, for each link found, it makes it clickable and of a different color
         *
         *
         * @return the annotated string, with each link tagged as "url"
         */
        fun annotatedString(str: String) : AnnotatedString {
            val urlRegex = Regex(pattern = "((http|ftp|https):\\/\\/([\\w_-]+(?:\\.(?:[\\w_-]+)+))([\\w.,@?^=%&:\\/~+#-]*[\\w@?^=%&\\/~+#-])?)")
            // Index in str of the first character not yet copied into the builder.
            var startPosition = 0
            val matches: List<ClickableString> = urlRegex
                .findAll(str)
                .map {
                    ClickableString(
                        strValue = it.value,
                        range = it.range
                    )
                }.toList()
            if (matches.isEmpty()) return AnnotatedString.Builder().run {
                append(str)
                toAnnotatedString()
            }
            val builder = AnnotatedString.Builder()
            matches.forEach {
                if (startPosition < it.range.first) {
                    builder.append(str.slice(IntRange(startPosition, it.range.first - 1)))
                    startPosition = it.range.first
                }
                builder.pushStringAnnotation(
                    tag = "url",
                    annotation = it.strValue
                )
                builder.withStyle(
                    style = SpanStyle(
                        color = Color.Blue
                    )
                ) {
                    builder.append(it.strValue)
                    // Moves past the link by its length: 14 - 4 + 1 = 11, so startPosition becomes
                    // 15.
                    startPosition+=(it.range.last - it.range.first + 1)
                }
                // Closes the annotation pushed above so it spans only the link text.
                builder.pop()
                // After the final match, copies any trailing text; in the example 15 < 19, so "
                // now" is appended.
                if (matches.last() == it) {
                    if (startPosition < str.length) {
                        builder.append(str.slice(IntRange(startPosition, str.length - 1)))
                    }
                }
            }
            return builder.toAnnotatedString()
        }

        @Suppress("SimplifiableReturn")
        fun isValidEmail(email: String): Boolean {
            return try {
                val pattern =
                    """^[a-zA-Z0-9]((?!\.{2})[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]){0,63}[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]@(?:(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\.)+[A-Za-z]{2,}|\[(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)])$"""
                val regex = pattern.toRegex()
                val isMatching = regex.matches(email)
                isMatching
            } catch (e: Exception) {
                val message = e.message
                print(message)
                false
            }
        }

         fun updateTextFieldValue(
            textFieldValue: MutableState<TextFieldValue>,
            updatedValue: String
        ) {
            // Collapses the selection to the end so the caret sits after the new text.
            textFieldValue.value =
                textFieldValue.value.copy(
                    text = updatedValue,
                    selection = TextRange(updatedValue.length, updatedValue.length)
                )
        }


    }

}
