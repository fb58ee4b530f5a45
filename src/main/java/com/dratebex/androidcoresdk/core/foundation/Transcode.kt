/*
 * Copies each field of a GraphQL image fragment into a mutable Transcode, one property per field,
 * with no conversion or defaults, so absent values stay null.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ImageFragment

class Transcode {
    var id: String?
    var contentType: String?
    var viewUrl: String?
    var signedUrl: String?
    var fileSize: Int?
    var width: Int?
    var height: Int?
    var durationInMs: Int?
    var transcodeType: String?

    constructor(fragment: ImageFragment) {
        id = fragment.id
        contentType = fragment.contentType
        viewUrl = fragment.viewUrl
        signedUrl = fragment.signedUrl
        fileSize = fragment.fileSize
        width = fragment.width
        height = fragment.height
        durationInMs = fragment.durationInMs
        transcodeType = fragment.transcodeType
    }

    companion object

}
