/*
 * Holds a media item's id, content type and URL as plain strings.
 */
package com.dratebex.dratebex.modules.promedia.downloadmanager

data class MediaInfo(
    val id: String,
    val contentType: String,
    val mediaUrl: String,
)
