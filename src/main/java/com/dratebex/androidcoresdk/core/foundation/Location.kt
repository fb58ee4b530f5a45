/*
 * Holds the city, state or province, postal code and country copied from a location fragment, each
 * nullable.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.LocationFragment

class Location {
    var city: String? = null
    var stateProvince: String? = null
    var postalCode: String? = null
    var country: String? = null
    constructor(fragment: LocationFragment) {
        city = fragment.city
        stateProvince = fragment.stateProvince
        postalCode = fragment.postalCode
        country = fragment.country
    }
}
