/*
 * Wraps a file fragment by copying its fields, normalizing the creation time through SYMoment and
 * turning each transcode's image fragment into an SYImage. findUrl then picks a rendition's view
 * URL by transcode type.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.FileFragment

class File(fragment: FileFragment) {
    var transcodes = ArrayList<SYImage>()
    var id: String? = null
    var fileId: String? = null
    var createdById: String? = null
    var createdAt: String? = null
    var isTeamMedia: Boolean? = null
    var contentType: String? = null
    var fileName: String? = null
    var viewUrl: String? = null
    var deletedAt: String? = null
    var notes: String? = null


    init {
        id = fragment.id
        fileId = fragment.fileId
        createdById = fragment.createdById
        // Falls back to the raw value when it can't be converted to UTC
        fragment.createdAt?.let {
            SYMoment.SYDateStringToUTCString(it)?.let {
                createdAt = it
            } ?: run {
                createdAt = it
            }
        }
        isTeamMedia = fragment.isTeamMedia
        contentType = fragment.contentType
        fileName = fragment.fileName
        viewUrl = fragment.viewUrl
        // Null transcodes and ones without an image fragment are skipped, and server order is
        // kept, which decides which match findUrl returns.
        fragment.transcodes?.let {
            for (trans in it) {
                trans?.imageFragment?.let { image -> transcodes.add(SYImage(image)) }
            }
        }
        deletedAt = fragment.deletedAt
        notes = fragment.notes
    }

    /**
     * Scans in order with exact, case-sensitive comparison and returns the first match's view URL,
     * or null when no transcode has that type.
     */
    fun findUrl(transcodeType: String): String? {
        for (trans in this.transcodes) {
            if (trans.transcodeType == transcodeType) return trans.viewUrl
        }
        return null
    }
}
