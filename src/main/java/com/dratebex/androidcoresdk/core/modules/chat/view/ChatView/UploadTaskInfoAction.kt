/*
 * Upload-task callback that passes the task it receives straight to onInfoButtonTouch and does
 * nothing else.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask

internal object UploadTaskInfoAction : (FileUploadTask) -> Unit {
    override fun invoke(task: FileUploadTask) {
        onInfoButtonTouch(task)
    }

}
