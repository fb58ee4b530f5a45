/*
 * Draws one uploaded file as a full-width row: a file-type icon and its name on the left, and an
 * options icon on the right that can be turned off. Taps on the row and on the options icon each
 * pass the same Upload to a different caller-supplied callback. The isColorPost flag picks between
 * two colour sets from the custom theme for both the name text and the options icon.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Both callbacks default to doing nothing, so callers that don't need taps can pass only the
 * upload.
 */
@Composable
fun PostcardFileView(
    upload: Upload,
    hideOptions: Boolean = false,
    onTapFileName: (Upload) -> Unit = {},
    onTapOption: (Upload) -> Unit = {},
    isColorPost: Boolean = false
) {
    val colorScheme = MaterialTheme.customColorScheme.component

    // The tap handler comes before the padding, so the whole padded area responds to taps, while
    // the clip after the padding rounds only the inner content area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple { onTapFileName(upload) }
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the icon and name all the width the options icon leaves free, so a long
        // name is cut with an ellipsis instead of pushing the options icon out.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content type is passed to the icon as an empty string.
            SYFileTypeIcon(Modifier, upload.contentType ?: "", 36)

            // A null file name shows as "Attachment".
            Text(
                text = upload.fileName ?: "Attachment",
                modifier = Modifier.padding(start = 8.dp),
                color = if (isColorPost) colorScheme.colorPostCard.commentText else colorScheme.postCard.fileText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SYTextStyle.syTextStyleBodyText()
            )
        }

        // With hideOptions set, no options icon is drawn, and tapping the row still calls
        // onTapFileName.
        if (!hideOptions) {
            // The options icon has its own tap handler, which calls onTapOption rather than
            // onTapFileName.
            Row(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The options icon is turned by 90 degrees
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(90f)
                        .minimumInteractiveComponentSize()
                        .clickableWithoutRipple { onTapOption(upload) },
                    tint = if (isColorPost) colorScheme.colorPostCard.optionsIcon else colorScheme.postCard.fileOptionsIcon
                )
            }
        }
    }
}
