/*
 * Renders one row for a file upload: a generic file icon, then the file name filling the remaining
 * width, then a trailing control chosen by upload status. A completed upload shows an optional
 * more-options icon that calls optionActionSheet. Any other status hands the task to
 * SYUploadingView, whose close and info taps are forwarded to onUploadingCancel and to
 * onInfoButtonTouch with the same task.
 */
package com.dratebex.androidcoresdk.component.attachmentview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.media.uploader.SYUploadingView
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * optionActionSheet has no default, so callers must pass it; the other callbacks default to doing
 * nothing.
 */
@Composable
fun UploadingListItem(
    task: FileUploadTask,
    hideOption: Boolean = false,
    optionActionSheet: () -> Unit,
    onUploadingCancel: () -> Unit = {},
    onInfoButtonTouch: (FileUploadTask) -> Unit = { _ -> }
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.file_type_generic),
            contentDescription = null,
            modifier = Modifier.size(25.dp)
        )
        // Weight 1f gives the name all space left after the fixed 25dp icon and the trailing
        // control, which pushes that control to the row's end; a null fileName shows "Unknown".
        Text(
            modifier = Modifier.weight(1f),
            text = task.fileName ?: "Unknown",
            color = MaterialTheme.primaryTextColor,
            style = SYTextStyle.syTextStylePlainTextLink()
        )

        // Only the completed status is checked; every other UploadingStatus value falls through to
        // the uploading view.
        if (task.uploadStatus == UploadingStatus.completed) {
            // With hideOption true, a completed row shows no trailing control at all.
            if (!hideOption) {
                // The vertical three-dot icon is rotated 90 degrees so it reads as horizontal, and
                // tapping it gives no ripple.
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    modifier = Modifier.rotate(90f).clickableWithoutRipple { optionActionSheet() },
                    tint = MaterialTheme.customColorScheme.icon.secondary
                )
            }
        } else {
            SYUploadingView(
                task = task,
                onCloseButtonTouch = { onUploadingCancel() },
                onInfoButtonTouch = { onInfoButtonTouch(task) }
            )
        }
    }
}
