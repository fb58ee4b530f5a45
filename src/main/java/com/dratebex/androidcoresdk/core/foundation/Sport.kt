/*
 * Maps a SportFragment into a Sport, copying id and name and turning each non-null
 * SportTypeFragment into a SportType; a null types list leaves types empty.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.SportFragment

public class Sport {

    var id: Int?  = null
    var name: String? = null
    var types = ArrayList<SportType>()

    constructor(fragment: SportFragment) {
        id = fragment.id
        name = fragment.name
        fragment.types?.mapNotNull { it?.sportTypeFragment }
            ?.forEach { typeFragment ->
                types.add(SportType(typeFragment))
            }
    }
}
