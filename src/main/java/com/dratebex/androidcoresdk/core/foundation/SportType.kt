/*
 * Maps a SportTypeFragment to non-null fields, using -1 for a missing id and "Untitled" for a
 * missing name.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.SportTypeFragment

class SportType {
    var id: Int
    var name: String

    constructor(fragment: SportTypeFragment) {
        this.id = fragment.id ?: -1
        this.name = fragment.name ?: "Untitled"
    }
}
