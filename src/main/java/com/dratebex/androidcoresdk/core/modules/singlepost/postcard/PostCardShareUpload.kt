/*
 * Downloads an upload's file through the shared media service and opens the system share chooser
 * for it.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService

internal suspend fun shareUpload(upload: Upload, context: Context) {
    val uri: Uri
    val intent: Intent

    // A missing id or file name becomes an empty string, and a null download result skips sharing
    // without notice.
    MediaService.shared.downloadUploadFile(
        upload.id ?: "",
        upload.fileName ?: ""
    )?.let {
        try {
            // The authority is the package name plus ".provider", so a matching FileProvider must
            // be declared or getUriForFile throws.
            uri =
                FileProvider.getUriForFile(context, "${context.packageName}.provider", it)

            intent = Intent().apply {
                action = Intent.ACTION_SEND
                setDataAndType(uri, upload.contentType)
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TITLE, "Share media")
                // Assigning the flag replaces any others and lets the receiving app read the
                // content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            context.startActivity(
                Intent.createChooser(
                    intent,
                    "Share media"
                )
            )
        } catch (e: Exception) {
            // Failures building the URI or starting the chooser are only printed, with nothing
            // shown to the user.
            print(e.message)
        }
    }
}
