/*
 * Holds a cover image's content type, transcode type and view URL, given either directly or taken
 * from an ImageFragment.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ImageFragment

class CoverImage {

    var contentType : String?
    var transcodeType : String?
    var viewUrl : String?

    constructor(contentType: String?, transcodeType: String?, viewUrl: String?) {
        this.contentType = contentType
        this.transcodeType = transcodeType
        this.viewUrl = viewUrl
    }

    /**
     * Delegates to the primary constructor, so both paths set the same three fields.
     */
    constructor(fragment: ImageFragment) : this(fragment.contentType, fragment.transcodeType, fragment.viewUrl)
}
