/*
 * Builds a comment from a CommentFragment by copying its fields, resolving the author through the
 * shared SYCache and converting the creation date with SYMoment.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.CommentFragment

class Comment {
    var id: String?

    var createdAt : String? = null

    var message: String?

    var isOwner: Boolean?

    var moreComment: Boolean?

    var createdBy: User? = null

    constructor(fragment: CommentFragment) {
        this.id = fragment.id
        this.message = fragment.message
        this.isOwner = fragment.isOwner
        this.moreComment = fragment.moreComments

        // createdBy stays null when the fragment has no author; otherwise the whole fragment is
        // handed to the cache lookup.
        if (fragment.createdBy != null) {
            this.createdBy = SYCache.shared.getUserFrom(fragment)
        }
        // Prefer the UTC form of the date, keep the raw value if it can't be converted
        fragment.createdAt?.let { date ->
            this.createdAt = SYMoment.SYDateStringToUTCString(date) ?: date
        }
    }
}
