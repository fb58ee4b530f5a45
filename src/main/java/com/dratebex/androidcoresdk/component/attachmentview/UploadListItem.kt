/*
 * Draws one attachment as a full-width row with a file-type icon chosen from the upload's MIME
 * type and its file name. It can also show a trailing button that calls optionActionSheet. The
 * icon is looked up by resource name at runtime, so any MIME type without a matching drawable
 * falls back to a generic one.
 */
package com.dratebex.androidcoresdk.component.attachmentview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.SYMIME
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun UploadListItem(upload: Upload, hideOption: Boolean, optionActionSheet: () -> Unit) {
    val context = LocalContext.current
    val iconName = SYMIME.shared.syIconName(upload.contentType)
    // Builds the drawable name from the icon name, so an icon name x looks up file_type_x;
    // getIdentifier returns 0 when no such drawable exists.
    val id = context.resources.getIdentifier(
        "file_type_$iconName",
        "drawable", context.packageName
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // A zero id means no matching drawable, so the generic file icon is used instead.
        Image(painterResource(if (id != 0) id else R.drawable.file_type_generic), null, modifier = Modifier.size(25.dp))
        Text(
            upload.fileName ?: "Unknown",
            style = SYTextStyle.syTextStylePlainTextLink(),
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.weight(1f)
        )
        // When hideOption is true no button is drawn, so optionActionSheet can never be called
        // from this row.
        if (!hideOption) {
            Icon(Icons.Default.MoreHoriz, null, tint = MaterialTheme.customColorScheme.icon.secondary,
                modifier = Modifier.rotate(90f).clickableWithoutRipple { optionActionSheet() })
        }
    }
}
