/*
 * Bundles an alert view's settings into one immutable value: title text and style, message,
 * optional composable slots for content, buttons and footer, the labels and click handlers of
 * three buttons, and a button color.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

/**
 * Every field has a default, so callers pass only what they set, and the generated copy() derives
 * variants that change a single field.
 */
data class SYAlertViewConfiguration(
    val modifier: Modifier = Modifier,
    val title: String? = null,
    val titleStyle: TextStyle = SYTextStyle.syTextStyleInfoMessage(FontWeight.Bold),
    val message: String? = null,
    val customContent: (@Composable () -> Unit)? = null,
    val customButtons: (@Composable () -> Unit)? = null,
    val primaryButtonLabel: String? = null,
    val secondaryButtonLabel: String? = null,
    val primaryButtonHandler: (() -> Unit)? = null,
    val secondaryButtonHandler: (() -> Unit)? = null,
    val dismissButtonLabel: String? = null,
    val dismissButtonHandler: (() -> Unit)? = null,
    val buttonColor: Color = Color.Transparent,
    val footerContent: (@Composable () -> Unit)? = null
)
