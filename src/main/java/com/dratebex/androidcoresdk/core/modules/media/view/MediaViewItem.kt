/*
 * Wraps an optional upload and album for one media entry, holding them in Compose state so
 * composables that read them are tracked.
 */
package com.dratebex.androidcoresdk.core.modules.media.view

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import java.util.UUID

class MediaViewItem(
    upload: Upload?,
    album: Album? = null,
    var uploadingTask: FileUploadTask? = null,
    var action: String? = null,
) {
    // 状态管理为 Compose 状态
    private val uploadState = mutableStateOf(upload)
    private val albumState = mutableStateOf(album)

    val upload: Upload? get() = uploadState.value
    val album: Album? get() = albumState.value

    /**
     * A new random id is made for each instance, so two items wrapping the same upload still get
     * different ids.
     */
    val id = UUID.randomUUID().toString()
}
