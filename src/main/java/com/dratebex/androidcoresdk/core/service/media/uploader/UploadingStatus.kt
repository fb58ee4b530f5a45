/*
 * States an upload moves through, including cancellation and error.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

enum class UploadingStatus {
    pending,
    inProgress,
    completed,
    canceled,
    uploadError
}
