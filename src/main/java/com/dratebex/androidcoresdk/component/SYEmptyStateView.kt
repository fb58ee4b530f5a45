/*
 * Renders an empty-state card: a rounded, themed column that stacks an optional tinted icon, a
 * title, a plain and/or annotated description, and caller-supplied content. The icon comes either
 * from a drawable resource or from a PDF resource that SYImageLoader turns into a bitmap. That
 * bitmap lives in state remembered per PDF resource and is filled by a LaunchedEffect, so a PDF
 * icon shows only once loading has finished. Colours come from the empty-state entry of the custom
 * colour scheme, and text styles come from SYTextStyle passed through fixedScale.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYImageLoader
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Every slot is optional and shown only when non-null. If both icon parameters are given,
 * imageName wins over pdfName.
 */
@Composable
fun SYEmptyStateView(
    modifier: Modifier = Modifier,
    imageName: Int? = null,
    pdfName: Int? = null,
    title: String? = null,
    description: String? = null,
    descriptionAnnotated: AnnotatedString? = null,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null
) {
    // Keying remember on pdfName resets the bitmap to null when the resource changes, so the
    // previous PDF's icon is not shown while the new one loads.
    var pdfBitmap by remember(pdfName) { mutableStateOf<ImageBitmap?>(null) }

    // Load the PDF icon whenever the requested resource changes
    LaunchedEffect(pdfName) {
        // With a null pdfName nothing is loaded and pdfBitmap stays null. A change of pdfName
        // cancels the running load and starts a new one.
        pdfName?.let {
            pdfBitmap = SYImageLoader.shared.getPDFBitmap(pdfName)
        }
    }

    // Card, icon, title and message colours are all read from this one empty-state entry.
    val customColorScheme = MaterialTheme.customColorScheme
    val colors = customColorScheme.component.emptyState

    // The caller's modifier is chained after the built-in background and padding, so it acts
    // inside the 20/24/32/32 dp insets. For example, an extra padding(8.dp) adds to those insets
    // rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, shape = RoundedCornerShape(20.dp))
            .padding(start = 20.dp, top = 24.dp, end = 32.dp, bottom = 32.dp)
            .then(modifier)
    ) {
        // Icon, title, description and custom content stand one below the other, centred, 18dp apart.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // When both imageName and pdfName are null, no icon is drawn and nothing takes its
            // place in the spaced column.
            when {
                imageName != null -> {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(imageName),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = ColorFilter.tint(colors.cardIcon)
                        )
                    }
                }
                // Reached only when imageName is null.
                pdfName != null -> {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Until the bitmap arrives, the clipped 60dp box is empty but still
                        // reserves its space, so the text below does not shift once the icon
                        // appears.
                        pdfBitmap?.let { bitmap ->
                            Image(
                                bitmap = bitmap,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                colorFilter = ColorFilter.tint(colors.cardIcon)
                            )
                        }
                    }
                }
            }

            if (title != null) {
                Text(
                    text = title,
                    color = colors.cardTitle,
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleEmptyStateTitle().fixedScale()
                )
            }

            // The plain and annotated descriptions are independent; if both are set, both render,
            // plain first, in the same colour and style.
            if (description != null) {
                Text(
                    text = description,
                    color = colors.cardMessage,
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleEmptyStateDescription().fixedScale()
                )
            }

            if (descriptionAnnotated != null) {
                Text(
                    text = descriptionAnnotated,
                    color = colors.cardMessage,
                    textAlign = TextAlign.Center,
                    style = SYTextStyle.syTextStyleEmptyStateDescription().fixedScale()
                )
            }

            // Caller content is placed last, below all text, and gets the same centring and 18dp
            // spacing.
            if (content != null) {
                content()
            }
        }
    }
}
