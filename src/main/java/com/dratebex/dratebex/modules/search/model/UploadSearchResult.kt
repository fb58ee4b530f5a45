/*
 * Holds one upload search hit, copying the fragment's metadata and converting its compact image
 * transcodes into Transcode objects. In init, a null id, file name, content type, creation time,
 * team id or team name becomes an empty string, while the creator's full name stays nullable.
 */
package com.dratebex.dratebex.modules.search.model

import com.dratebex.androidcoresdk.core.foundation.Transcode
import com.dratebex.app.api.graphql.fragment.UploadSearchResultFragment
import com.dratebex.dratebex.modules.search.api.extensions.fromCompact

class UploadSearchResult(
    fragment: UploadSearchResultFragment
) {
    var id:                  String? = fragment.id
    var fileName:            String? = fragment.fileName
    var contentType:         String? = fragment.contentType
    var createdAt:           String? = fragment.createdAt
    var createdByFullName:   String? = fragment.createdByFullName
    var teamId:              String? = fragment.teamId
    var teamName:            String? = fragment.teamName
    /**
     * There is no initializer here because init always assigns this property.
     */
    var transcodes:          List<Transcode?>?

    init {
        this.id                    = fragment.id ?: ""
        this.fileName              = fragment.fileName ?: ""
        this.contentType           = fragment.contentType ?: ""
        this.createdAt             = fragment.createdAt ?: ""
        this.createdByFullName     = fragment.createdByFullName
        this.teamId                = fragment.teamId ?: ""
        this.teamName              = fragment.teamName ?: ""
        // A null list stays null, and each null entry stays null in its position, so indexes match
        // the fragment's list: [x, null] becomes [Transcode, null].
        this.transcodes            = fragment.transcodes?.map { transcode ->
            if (transcode == null) null else Transcode.fromCompact(transcode.compactImageFragment)
        }
    }
}
