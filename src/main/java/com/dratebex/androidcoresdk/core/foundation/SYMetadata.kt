/*
 * A serializable metadata record whose nullable flags and fields can be changed after
 * construction, with a random UUID assigned by default.
 */
package com.dratebex.androidcoresdk.core.foundation

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * When decoded input has no uuid, the default runs and gives the instance a fresh random one.
 */
@Serializable
data class SYMetadata(
    var uuid: String = UUID.randomUUID().toString(),
    val description: String?,
    var displayMetaData: Boolean? = true,
    var image: String?,
    var status: String?,
    var title: String?,
    var url: String?,
    var version: String?,
    var openInWebView: Boolean? = null,
    var skipMetadata: Boolean? = null
) {
    // Serialized, but not part of the data class identity (equals/hashCode/copy)
    var requestedUrl: String? = null
}
