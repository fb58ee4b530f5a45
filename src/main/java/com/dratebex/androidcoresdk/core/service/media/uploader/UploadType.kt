/*
 * Lists the kinds of content an upload can be for.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

enum class UploadType {
    post,
    media,
    calendar,
    chat,
    file,
    teamPicture,
    profilePicture,
    other
}
