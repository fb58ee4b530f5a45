/*
 * Upload-task callback that writes the task's string form to standard output through Kotlin's
 * print.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask

internal object UploadTaskPrinter : (FileUploadTask) -> Unit {
    override fun invoke(task: FileUploadTask) {
        print(task)
    }

}
