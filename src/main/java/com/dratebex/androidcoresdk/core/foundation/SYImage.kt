package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ImageFragment

/** One transcode of a file: its type (e.g. "feedLarge") and the URL to view it. */
class SYImage(fragment: ImageFragment) {
    var transcodeType: String? = fragment.transcodeType
    var viewUrl: String? = fragment.viewUrl
}
