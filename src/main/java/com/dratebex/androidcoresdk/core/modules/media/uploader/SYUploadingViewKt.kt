/*
 * Renders a compact preview tile for one file upload task, with a small corner button and an
 * upload progress indicator. SYUploadingView chooses the tile body from the task's MIME type.
 * Image and video tasks get a 50dp square thumbnail with a progress circle, and all other tasks
 * get a 130 by 50dp labelled card with a progress bar along the bottom. Both bodies read the
 * task's fields directly and hide their indicator when progress equals exactly 1f. The caller
 * receives taps through three callbacks, and each one is handed back the same task.
 */
package com.dratebex.androidcoresdk.core.modules.media.uploader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import android.content.Context
import android.util.Log
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.SYProgressBar
import com.dratebex.androidcoresdk.component.SYProgressCircle
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.SYMIME
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.Progress
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SYUploadingView(
    task: FileUploadTask,
    onClick: (FileUploadTask) -> Unit = {},
    onCloseButtonTouch: (FileUploadTask) -> Unit = {},
    onInfoButtonTouch: (FileUploadTask) -> Unit = {}
) {
    val context = LocalContext.current
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.clickableWithoutRipple {
            onClick(task)
        }
    ) {
        // These are substring matches, so "image/png" and "video/mp4" both take the thumbnail
        // path. A null mimeType makes the comparison false and falls through to the file card.
        if (task.mimeType?.contains("image") == true) {
            PhotoVideoUploadingView(task, context)
        } else if (task.mimeType?.contains("video") == true) {
            PhotoVideoUploadingView(task, context)
        } else {
            FileUploadingView(task)
        }
        // Small round button pinned to the top-end corner, shifted slightly outside the content
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(13.dp)
                .offset(x = 4.dp, y = (-4).dp)
                .clip(CircleShape)
                .background(MaterialTheme.getCustomColorScheme().interactive.tertiary)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.x),
                contentDescription = null,
                tint = MaterialTheme.getCustomColorScheme().interactive.onTertiary,
                modifier = Modifier
                    .size(8.dp)
                    .clickableWithoutRipple {
                        // The same button acts as an info button on a failed upload and as a close
                        // button otherwise. The choice is made at tap time from the task's current
                        // status. Only the 8dp icon is clickable, not the whole 13dp circle.
                        if (task.uploadStatus == UploadingStatus.uploadError) {
                            onInfoButtonTouch(task)
                        } else {
                            onCloseButtonTouch(task)
                        }
                    })
        }
    }
}

@Composable
private fun FileUploadingView(task: FileUploadTask) {
    // A null MIME type falls back to the shared default, so the file-type icon always receives a
    // value.
    val mimeType = task.mimeType ?: SYMIME.shared.defaultMimeType
    Box(
        modifier = Modifier
            .size(width = 130.dp, height = 50.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.getCustomColorScheme().border.primary,
                RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
             SYFileTypeIcon(
                 Modifier,
                 fileType = mimeType,
                 size = 20
             )
            // A null file name shows as empty text, and long names are cut to one line with an
            // ellipsis.
            Text(
                text = task.fileName ?: "",
                style = SYTextStyle.syTextStyleFileUploadLabel(),
                color = MaterialTheme.getCustomColorScheme().interactive.onTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // This box is drawn over the icon and label row and aligned to the bottom, so the bar sits
        // along the card's lower edge.
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
        ) {
            // Only an exact 1f hides the bar. For example, 0.99f or a value above 1f still draws
            // it. When the bar is hidden, the progress value is only logged.
            if (task.uploadingProgress == 1f) {
                Log.d("FileUploadTask", "PostingToolbarView: ${task.uploadingProgress}")
            } else {
                SYProgressBar(
                    progress = task.uploadingProgress,
                    color = MaterialTheme.getCustomColorScheme().component.progressBar.indicator
                )
            }
        }
    }
}

@Composable
private fun PhotoVideoUploadingView(
    task: FileUploadTask,
    context: Context
) {
    // The state is keyed on the same fields as the effect below. A change in any of them replaces
    // the state with a fresh null, so no thumbnail shows until the effect assigns one.
    val thumbImage = remember(task.uploadFromShared, task.thumbImage, task.fileUri, task.mimeType) {
        mutableStateOf<Any?>(null)
    }

    // Keyed on the task's source fields, this runs again when a different task is passed to the
    // same slot, so the thumbnail is reloaded.
    LaunchedEffect(task.uploadFromShared, task.thumbImage, task.fileUri, task.mimeType) {
        // Shared uploads build an image request from the task's thumbImage string, using an empty
        // string when it is null. Local uploads use a frame taken from the video or, for other
        // types, the file URI itself.
        thumbImage.value = if (task.uploadFromShared) {
            SYAPI.imageRequest(context, task.thumbImage ?: "")
        } else {
            // This check needs "video/" with the slash, which is stricter than the "video" test
            // that routed the task here. A mimeType containing "video" but not "video/" therefore
            // uses the file URI as the image model.
            if (task.mimeType?.contains("video/") == true) task.getThumbnailFromVideo() else task.fileUri
        }
    }

    Box(
        modifier = Modifier
            .size(50.dp)
            .clip(RoundedCornerShape(8.dp))
    ) {
        SYImageView(
            asyncImageModel = thumbImage.value,
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
        ) {
            // As in the file card, only progress exactly equal to 1f removes the circle. Any other
            // value is wrapped in Progress and drawn over the thumbnail.
            if (task.uploadingProgress == 1f) {
                Log.d("FileUploadTask", "PostingToolbarView: ${task.uploadingProgress}")
            } else {
                SYProgressCircle(
                    progress = Progress(task.uploadingProgress),
                    radius = 17.5f,
                    color = MaterialTheme.getCustomColorScheme().component.progressBar.indicator
                )
            }
        }
    }
}
