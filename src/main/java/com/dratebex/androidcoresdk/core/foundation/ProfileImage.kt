/*
 * Holds one transcode of a user's image, filled either from raw values or from a GraphQL image
 * fragment.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ImageFragment

class ProfileImage {

    var contentType : String?
    var transcodeType : String?
    var viewUrl : String?

    constructor(contentType: String?, transcodeType: String?, viewUrl: String?) {
        this.contentType = contentType
        this.transcodeType = transcodeType
        this.viewUrl = viewUrl
    }

    /**
     * Reads the same three fields from the fragment.
     */
    constructor(fragment: ImageFragment) : this(fragment.contentType, fragment.transcodeType, fragment.viewUrl)
}
